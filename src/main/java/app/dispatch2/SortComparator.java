/*
 * Compares values of many different types, with kind fixing both the expected type and the
 * ordering, so mixing element types throws ClassCastException. Kind 0 compares names lower-cased
 * with Locale.ROOT, so case never changes the order. Kinds 1, 2, 6 and the default sort ascending
 * by an int value, kind 4 sorts by elevation, highest first, and kind 5 uses natural order. Kind 7
 * applies a tiered rule across several fields.
 */
package app.dispatch2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

// Several comparators in one class, selected by kind.
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int kind = this.kind;
        int result = 1;
        switch (kind) {
            case 0: {
                String name = ((NamedItem) o).name;
                Locale locale = Locale.ROOT;
                return zf.e_2.b(name.toLowerCase(locale), ((NamedItem) o2).name.toLowerCase(locale));
            }
            case 1:
                // Ascending by first element; for example, [3] against [5] gives -2.
                return ((int[]) o)[0] - ((int[]) o2)[0];
            case 2: {
                f5.e_2 first = (f5.e_2) o;
                f5.e_2 second = (f5.e_2) o2;
                return first.e - second.e;
            }
            case 3:
                return zf.e_2.b(((fe.h_2) o).a, ((fe.h_2) o2).a);
            case 4: {
                View view = (View) o;
                View view2 = (View) o2;
                WeakHashMap viewTags = d6.s0_2.a;
                float z = d6.k0_2.g(view);
                float z2 = d6.k0_2.g(view2);
                // Higher elevation sorts first.
                if (z > z2)
                    return -1;
                return z < z2 ? 1 : 0;
            }
            case 5:
                return ((Comparable) o).compareTo((Comparable) o2);
            case 6:
                return ((o7.o_2) o).a - ((o7.o_2) o2).a;
            case 7: {
                o7.w_2 task = (o7.w_2) o;
                o7.w_2 task2 = (o7.w_2) o2;
                // Entries with a non-null d sort before those with a null d. If both or neither
                // have one, entries whose a is true come first. Ties then fall to b in descending
                // order and then to c in ascending order. For example, b values 5 and 3 give 3 - 5
                // = -2, so the entry with 5 sorts first.
                RecyclerView view = task.d;
                if ((view == null ? 1 : 0) != (task2.d == null ? 1 : 0)) {
                    if (view == null) {
                        return result;
                    }
                } else {
                    boolean immediate = task.a;
                    if (immediate == task2.a) {
                        result = task2.b - task.b;
                        if (result != 0) {
                            return result;
                        }
                        result = task.c - task2.c;
                        if (result != 0) {
                            return result;
                        }
                        return 0;
                    }
                    if (!immediate) {
                        return result;
                    }
                }
                return -1;
            }
            case 8: {
                ((e9.e_2) o2).getClass();
                Integer value = 2;
                ((e9.e_2) o).getClass();
                return zf.e_2.b(value, value);
            }
            case 9:
                o2.getClass();
                throw new ClassCastException();
            default:
                // Ascending by top edge, so views higher on screen sort first.
                return ((View) o).getTop() - ((View) o2).getTop();
        }
    }
}
