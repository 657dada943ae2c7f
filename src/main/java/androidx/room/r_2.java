/*
 * Pairs a string b with a boolean a, both fixed at construction.
 */
package androidx.room;

public final class r_2 {
    public final boolean a;
    public final String b;

    public r_2(String text, boolean flag) {
        this.a = flag;
        this.b = text;
    }
}
