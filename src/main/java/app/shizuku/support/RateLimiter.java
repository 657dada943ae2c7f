/*
 * Suppresses repeats of the same key and exception text within five minutes. It keeps a shared
 * map, capped at 200 pairs between calls, of the time each pair was last allowed.
 */
package app.shizuku.support;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RateLimiter {
    public static final RateLimiter INSTANCE = new RateLimiter();
    public static final LinkedHashMap recentRequests = new LinkedHashMap();

    public final synchronized boolean allow(String key, String exception) {
        StringBuilder sb = new StringBuilder(key);
        // The NUL separator keeps ("ab","c") and ("a","bc") as different entries.
        sb.append((char) 0);
        sb.append(exception);
        String string = sb.toString();
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkedHashMap linkedHashMap = recentRequests;
        Long l = (Long) linkedHashMap.get(string);
        // A denied call leaves the stored time unchanged, so the five minutes run from the last
        // allowed call. For example: allowed at 0, denied at 4 min, allowed again at 5 min.
        if (l != null && jCurrentTimeMillis - l.longValue() < 300000) {
            return false;
        }
        linkedHashMap.put(string, Long.valueOf(jCurrentTimeMillis));
        // put on an existing key keeps its old position in the map, so the first entry need not be
        // the oldest and every entry is scanned.
        if (linkedHashMap.size() > 200) {
            // Evict the entry with the oldest timestamp.
            Iterator it = linkedHashMap.entrySet().iterator();
            Object next = null;
            if (it.hasNext()) {
                next = it.next();
                if (it.hasNext()) {
                    long jLongValue = ((Number) ((Map.Entry) next).getValue()).longValue();
                    do {
                        Object next2 = it.next();
                        long jLongValue2 = ((Number) ((Map.Entry) next2).getValue()).longValue();
                        if (jLongValue > jLongValue2) {
                            next = next2;
                            jLongValue = jLongValue2;
                        }
                    } while (it.hasNext());
                }
            }
            Map.Entry entry = (Map.Entry) next;
            String str = entry != null ? (String) entry.getKey() : null;
            if (str != null) {
                linkedHashMap.remove(str);
            }
        }
        return true;
    }
}
