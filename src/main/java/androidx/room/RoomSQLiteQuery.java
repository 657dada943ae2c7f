/*
 * Holds an SQL string plus up to capacity positional arguments, then binds them onto another
 * program. Each setter records a type code for a 1-based index in bindingTypes and stores the
 * value in the matching typed array. bindTo replays indices 1 through argCount onto the target
 * program. Instances are pooled in the static queryPool keyed by capacity: acquire takes one out,
 * the caller binds and runs it, and release puts it back. clearBindings resets the types and drops
 * strings, blobs and the SQL.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Shared pool keyed by capacity, and every access locks on the map itself. A release whose
     * capacity is already present replaces the instance pooled under that key.
     */
    public static final TreeMap queryPool = new TreeMap();
    public final double[] doubleBindings;
    public final byte[][] blobBindings;
    /**
     * Type code per argument index: 1 null, 2 long, 3 double, 4 string, 5 blob. A code of 0, which
     * is what a new instance starts with, makes bindTo skip that index.
     */
    public final int[] bindingTypes;
    /**
     * Number of arguments in the current use, which for a pooled instance may be smaller than
     * capacity.
     */
    public int argCount;
    public final long[] longBindings;
    public volatile String e;
    public final int capacity;
    public final String[] stringBindings;

    public RoomSQLiteQuery(int capacity) {
        this.capacity = capacity;
        // Each array gets one extra slot because argument indices start at 1, so slot 0 is never
        // bound.
        int size = capacity + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.doubleBindings = new double[size];
        this.stringBindings = new String[size];
        this.blobBindings = new byte[size][];
    }

    // Reuses the smallest pooled query that fits, or creates a new one.
    public static final RoomSQLiteQuery acquire(String query, int argumentCount) {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // ceilingEntry picks the smallest capacity that is at least argumentCount. For
            // example, with pooled capacities 2 and 8, a request for 3 gets the 8.
            Map.Entry entry = treeMap.ceilingEntry(Integer.valueOf(argumentCount));
            if (entry != null) {
                // The entry is removed while the lock is held, so no two callers receive the same
                // instance.
                treeMap.remove(entry.getKey());
                RoomSQLiteQuery pooled = (RoomSQLiteQuery) entry.getValue();
                pooled.e = query;
                pooled.argCount = argumentCount;
                return pooled;
            }
        }
        // A new instance is built outside the lock and sized exactly to argumentCount.
        RoomSQLiteQuery created = new RoomSQLiteQuery(argumentCount);
        created.e = query;
        created.argCount = argumentCount;
        return created;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram writer2) {
        // With argCount 0 or less the loop is skipped and nothing is bound.
        int count = this.argCount;
        if (1 <= count) {
            int index = 1;
            while (true) {
                // Example: argCount 2 with types 2 and 4 calls bindLong(1, ...) and then
                // bindString(2, ...).
                int type = this.bindingTypes[index];
                if (type == 1) {
                    writer2.bindNull(index);
                } else if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                byte[] blob = this.blobBindings[index];
                                if (blob == null) {
                                    // An index marked as a blob or a string that holds null throws
                                    // here instead of binding.
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                writer2.bindBlob(index, blob);
                            }
                        } else {
                            String value = this.stringBindings[index];
                            if (value == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            writer2.bindString(index, value);
                        }
                    } else {
                        writer2.bindDouble(index, this.doubleBindings[index]);
                    }
                } else {
                    writer2.bindLong(index, this.longBindings[index]);
                }
                // The loop stops once index equals argCount, so higher slots still holding values
                // from an earlier use are not bound.
                if (index == count) {
                    return;
                } else {
                    index++;
                }
            }
        }
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.bindingTypes[index] = 5;
        this.blobBindings[index] = value;
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.bindingTypes[index] = 3;
        this.doubleBindings[index] = value;
    }

    @Override
    public final void bindLong(int index, long value) {
        this.bindingTypes[index] = 2;
        this.longBindings[index] = value;
    }

    @Override
    public final void bindNull(int index) {
        this.bindingTypes[index] = 1;
    }

    @Override
    public final void bindString(int index, String value) {
        this.bindingTypes[index] = 4;
        this.stringBindings[index] = value;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int getArgCount() {
        return this.argCount;
    }

    @Override
    public final void clearBindings() {
        // Marking every slot as null means stale long and double values are never read, which is
        // why those two arrays are left as they are.
        Arrays.fill(this.bindingTypes, 1);
        Arrays.fill(this.stringBindings, null);
        Arrays.fill(this.blobBindings, null);
        // After this, getSql throws until acquire sets a new SQL string.
        this.e = null;
    }

    @Override
    public final String getSql() {
        String str = this.e;
        if (str != null) {
            return str;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final void release() {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Trims the pool down to 10 entries once it grows past 15, dropping the largest first.
            if (treeMap.size() > 15) {
                // Example: with 16 entries, 6 are removed starting from the largest key, which
                // leaves 10.
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int remaining = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = remaining;
                }
            }
        }
    }
}
