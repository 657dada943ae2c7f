package app.shizuku.support;

import java.util.Collections;
import java.util.List;

/**
 * Exceptions that IconHelper.isIgnoredException treats as ignored: exact class names, and class-name
 * prefixes matched against the stack frames. The first commit does not say which entries they held,
 * so both lists are empty.
 */
public final class ExceptionFilters {

    public static final List<String> ignoredClassNames = Collections.emptyList();
    public static final List<String> ignoredPrefixes = Collections.emptyList();

    private ExceptionFilters() {}
}
