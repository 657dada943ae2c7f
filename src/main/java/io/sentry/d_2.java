/*
 * Gathers static helpers for several jobs: reading a JSON number from Gson's JsonReader under a
 * numeric policy id, adjusting letter case, one-step hash combining, string concatenation, closing
 * a resource, and writing a map value through an ObjectWriter. For numbers, a chooses the parsing
 * route and hands decimal text to b, which applies the reader's strictness to NaN and infinity.
 * Both wrap parse failures in JsonParseException naming the reader's previous path. t funnels
 * every failure, checked or not, through sneakyThrow, so its signature needs no throws clause.
 */
package io.sentry;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class d_2 {

    /** Reads the next number from the reader in the way selected by the given policy id. */
    public static Number a(int id, JsonReader reader) throws IOException {
        // Id 1 gives a Double, 2 keeps the text in a LazilyParsedNumber parsed on demand, 3 gives
        // a Long or a Double, and any other id gives a BigDecimal.
        switch (id) {
            case 1: {
                return reader.nextDouble();
            }
            case 2: {
                return new LazilyParsedNumber(reader.nextString());
            }
            case 3: {
                // A long where possible, otherwise a double
                String string = reader.nextString();
                Number value;
                // Examples: "12" becomes Long 12; "1.5" goes to b and becomes 1.5; "1e3" has no
                // dot, fails Long.parseLong and becomes 1000.0; "9223372036854775808" overflows a
                // long and becomes a Double near 9.22e18.
                if (string.indexOf('.') >= 0) {
                    value = b(string, reader);
                } else {
                    try {
                        value = Long.parseLong(string);
                    } catch (NumberFormatException e) {
                        value = b(string, reader);
                    }
                }
                return value;
            }
            default: {
                String string = reader.nextString();
                try {
                    // Any NumberFormatException from Gson's limit-checked BigDecimal parse is
                    // wrapped with the text and path, as in b.
                    return NumberLimits.parseBigDecimal(string);
                } catch (NumberFormatException e) {
                    throw new JsonParseException(
                            new StringBuilder("Cannot parse ").append(string).append("; at path ")
                                    .append(reader.getPreviousPath()).toString(),
                            e
                    );
                }
            }
        }
    }

    public static Double b(String string, JsonReader reader) throws MalformedJsonException {
        try {
            // Besides plain decimals, Double.valueOf accepts surrounding whitespace, a trailing f
            // or d and hexadecimal floats, so such text also passes.
            Double value = Double.valueOf(string);
            // Double.valueOf accepts "NaN" and "Infinity". Those values pass only when strictness
            // is LENIENT; otherwise a MalformedJsonException is thrown.
            if ((value.isInfinite() || value.isNaN()) && reader.getStrictness() != Strictness.LENIENT) {
                throw new MalformedJsonException("JSON forbids NaN and infinities: " + value + "; at path "
                        + reader.getPreviousPath());
            }
            return value;
        } catch (NumberFormatException e) {
            throw new JsonParseException(
                    new StringBuilder("Cannot parse ").append(string).append("; at path ")
                            .append(reader.getPreviousPath()).toString(),
                    e
            );
        }
    }

    /** Inserts the separator before every upper-case character except a leading one. */
    public static String c(String string, char separator) {
        StringBuilder builder = new StringBuilder();
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char charAt = string.charAt(i);
            // The check uses the builder rather than the index, so only a leading upper-case
            // letter gets no separator: "fooBarBaz" with '_' gives "foo_Bar_Baz", and "URL" gives
            // "U_R_L". Letter case is left unchanged.
            if (Character.isUpperCase(charAt) && builder.length() != 0) {
                builder.append(separator);
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    /** Upper-cases the first letter of the string, if it is not upper case already. */
    public static String d(String string) {
        int length = string.length();
        int i = 0;
        while (i < length) {
            char charAt = string.charAt(i);
            // Leading non-letters are skipped and only the first letter is examined: "_name"
            // becomes "_Name", while "Abc", "123" and "" come back unchanged.
            if (!Character.isLetter(charAt)) {
                i++;
                continue;
            }
            if (!Character.isUpperCase(charAt)) {
                char toUpperCase = Character.toUpperCase(charAt);
                if (i == 0) {
                    return toUpperCase + string.substring(1);
                }
                return string.substring(0, i) + toUpperCase + string.substring(i + 1);
            }
            break;
        }
        return string;
    }

    public static float e(float value, float offset, float scale, float base) {
        // Linear remapping: e(5, 1, 2, 10) is (5 - 1) * 2 + 10 = 18.
        return (value - offset) * scale + base;
    }

    public static int f(int hash, float value, int multiplier) {
        // One step of a running hash, shared by f to j: the value's hash plus the running hash,
        // times the multiplier. For example, g(3, 7, 31) is (3 + 7) * 31 = 310. Overflow wraps as
        // int arithmetic, and argument order differs between these methods.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int g(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int h(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int i(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static int j(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static ClassCastException k(Iterator iterator) {
        // Takes the next element and dereferences it, so an exhausted iterator or a null element
        // fails here; otherwise a fresh ClassCastException is returned for the caller to throw.
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static String l(int value, String prefix) {
        // l(5, "id") yields "id5": the prefix comes first although it is the second argument.
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String m(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String n(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String o(StringBuilder builder, float value, char suffix) {
        // The caller's builder is changed in place, so the result includes its earlier content and
        // the builder keeps the appended text; o to r differ only in the value's type.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String p(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String q(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String r(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Releases the resource in the way its type requires. */
    public static void t(AutoCloseable closeable) {
        try {
            // A non-null argument always matches this check, so it is released through its own
            // close() and the method returns.
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int i = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (i == 0) {
                                    service.shutdownNow();
                                    i = 1;
                                }
                            }
                        }
                        if (i != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            // A null argument matches none of the checks and ends here with
            // IllegalArgumentException.
            if (!(closeable instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) closeable).release();
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from close(), leaves unchanged. sneakyThrow
            // always throws, and this throw statement only satisfies Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    public static void u(HashMap map, String key, ObjectWriter writer, String name, ILogger logger)
            throws IOException {
        // The value is read under key but written under name; a missing key yields null, which is
        // still passed to the writer.
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    public static void v(ConcurrentHashMap map, String key, ObjectWriter writer, String name, ILogger logger)
            throws IOException {
        // Unlike u, a null key makes ConcurrentHashMap.get throw NullPointerException.
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    public static String x(String first, String second, String third) {
        // Gives the same text as n, except that a null first argument yields text starting with
        // "null" here, while n's StringBuilder constructor throws NullPointerException.
        return first + second + third;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so it never fails and the
        // original throwable propagates as is.
        throw (T) thrown;
    }
}
