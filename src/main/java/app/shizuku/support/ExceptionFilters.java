package app.shizuku.support;

import java.util.Collections;
import java.util.List;

/**
 * The exceptions IconHelper.isIgnoredException treats as ignored: class names, and class-name
 * prefixes of stack frames. The tree names no entries, so both are empty.
 */
public final class ExceptionFilters {
    public static final List<String> ignoredClassNames = Collections.emptyList();
    public static final List<String> ignoredPrefixes = Collections.emptyList();

    private ExceptionFilters() {}
}
