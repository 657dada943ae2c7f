package locale;

import java.util.Locale;

/** The locale the app is shown in: the one the user chose, or the system's. */
public final class LocaleState {

    private LocaleState() {}

    /** The system locale at the app's start. */
    public static Locale systemLocale = Locale.getDefault();
    /** The chosen locale; systemLocale until one is chosen. */
    public static Locale currentLocale = systemLocale;
}
