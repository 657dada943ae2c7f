/*
 * Small working replacement for the app maker's simple-menu library (xi.d_2: its layout ids):
 * the menu row is the platform's single-choice row, whose android.R.id.text1 is a CheckedTextView.
 */
package xi;

public final class d_2 {
    public static final int simple_menu_item = android.R.layout.simple_list_item_single_choice;

    private d_2() {}
}
