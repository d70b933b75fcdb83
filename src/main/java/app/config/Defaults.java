/*
 * Shared defaults: a fallback locale code, UTF-8, and a pattern that matches only non-empty
 * strings of ASCII letters, digits, underscore and hyphen.
 */
package app.config;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.Regex;

public final class Defaults {

    public static final String defaultLocale = "en";
    public static final Charset charset = Charsets.UTF_8;
    public static final Regex languagePattern = new Regex("^[a-zA-Z0-9_-]+$");
}
