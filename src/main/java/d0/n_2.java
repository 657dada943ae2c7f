package d0;

/** One entry of a checkbox list: its key (b) and whether it is checked (d). */
public final class n_2 {
    public final String b;
    public boolean d;

    public n_2(String b, boolean d) {
        this.b = b;
        this.d = d;
    }
}
