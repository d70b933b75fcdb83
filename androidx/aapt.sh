#!/usr/bin/env bash
# Makes com.talrira.home.R (and the R of each AAR package) from src/main/res merged with the AARs'
# res/, by Debian's aapt against its framework-res.apk; packs the resources for Robolectric with
# the example host's manifest (the library's activity and the host's).
set -eu
aars=$1 target=$2
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
for d in "$aars"/res/*/; do res+=(-S "${d%/}"); done
extra=$(cat "$aars"/res/*.package | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" --extra-packages "$extra" -J "$target/generated-sources/r"
aapt package -f --auto-add-overlay -M example/AndroidManifest.xml -I "$framework" \
  "${res[@]}" -F "$target/resources.ap_"
