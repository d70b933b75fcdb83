#!/usr/bin/env bash
# Unzips each AAR's classes.jar (and libs/*.jar) into classes/, and its res/ into res/<name>/ with
# the package of its R in res/<name>.package, for aapt. aapt 1 rejects aapt2's <id name="x"/> and
# API 29 lacks android:lStar, so both are rewritten.
set -eu
target=$1
cd "$target"
rm -rf res tmp && mkdir -p classes res tmp
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf tmp/* && unzip -q -o "$aar" -d tmp
  [ -f tmp/classes.jar ] && unzip -q -o tmp/classes.jar -d classes
  for j in tmp/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes; done
  [ -s tmp/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' tmp/AndroidManifest.xml | head -1 > "res/$name.package"
  if [ -s tmp/R.txt ] && [ -d tmp/res ]; then
    mv tmp/res "res/$name"
    find "res/$name" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/android:lStar/d' {} +
  fi
done
rm -rf tmp
