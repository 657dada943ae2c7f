/*
 * Chooses one value for the app's locale from a map keyed by locale names. It tries language plus
 * country, then language alone, then a language prefix, then "en", then "default", then any key.
 */
package app.shizuku.support;

import java.util.LinkedHashMap;
import java.util.Locale;

import dhizuku.AppPreferences;

public final class LocalizedMap extends LinkedHashMap<String, String> {
    public final String resolve() {
        Locale locale = AppPreferences.getLocale();
        if (size() > 0) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            Locale locale2 = new Locale(language, country);
            for (String str : keySet()) {
                // Keys may use '-' or '_', so a "pt-BR" key matches locale pt_BR. A locale with no
                // country prints as its language alone, e.g. "pt".
                if (locale2.toString().equals(str.replace('-', '_'))) {
                    return (String) get(str);
                }
            }
            Locale locale3 = new Locale(language);
            for (String str2 : keySet()) {
                if (locale3.toString().equals(str2)) {
                    return (String) get(str2);
                }
            }
            for (String str3 : keySet()) {
                // Takes the first match in insertion order, e.g. language "pt" returns "pt-PT" if
                // it was added before "pt-BR".
                if (str3.startsWith(locale3.toString())) {
                    return (String) get(str3);
                }
            }
            if (containsKey("en")) {
                return (String) get("en");
            }
            if (containsKey("default")) {
                return (String) get("default");
            }
            for (String str4 : keySet()) {
                // "overwrite_default" is skipped even as a last resort, so an empty map, or one
                // holding only that key, yields null.
                if (!"overwrite_default".equals(str4)) {
                    return (String) get(str4);
                }
            }
        }
        return null;
    }
}
