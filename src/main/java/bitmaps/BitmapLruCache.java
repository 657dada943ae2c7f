package bitmaps;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache of at most maxSize units. Mode 1 counts a bitmap by its size in KB,
 * any other mode counts entries. Reads and writes hold lock; size is the current total.
 */
public final class BitmapLruCache {
    public final Object lock = new Object();
    public final int mode;
    public int maxSize;
    public int size;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);

    public BitmapLruCache(int maxSize, int mode) {
        this.maxSize = maxSize;
        this.mode = mode;
    }

    private int sizeOf(Object value) {
        if (mode == 1 && value instanceof Bitmap) {
            return ((Bitmap) value).getByteCount() / 1024;
        }
        return 1;
    }

    public Object get(Object key) {
        synchronized (lock) {
            return map.get(key);
        }
    }

    public Object put(Object key, Object value) {
        Object previous;
        synchronized (lock) {
            size += sizeOf(value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
        trimToSize(maxSize);
        return previous;
    }

    /** Drops the least recently used entries until the total is at most maxSize; -1 empties it. */
    public void trimToSize(int maxSize) {
        synchronized (lock) {
            Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
            while (size > maxSize && it.hasNext()) {
                Map.Entry<Object, Object> eldest = it.next();
                size -= sizeOf(eldest.getValue());
                it.remove();
            }
            if (map.isEmpty()) {
                size = 0;
            }
        }
    }
}
