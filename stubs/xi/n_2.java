/*
 * Small working replacement for the app maker's simple-menu library (xi.n_2: the single-choice
 * menu's state): only what app.dispatch2.PageAdapter reads of it.
 */
package xi;

public class n_2 {
    /** The entries shown, one row each; null shows none. */
    public CharSequence[] l;
    /** The index of the checked entry. */
    public int m = -1;
    /** The mode: 1 lets rows wrap to any number of lines, others keep one line. */
    public int h;
    /** Per mode, the row paddings in px; c[h][0] is the horizontal padding. */
    public int[][] c = {{0}, {0}};
}
