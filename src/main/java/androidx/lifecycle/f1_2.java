package androidx.lifecycle;

/**
 * A five-slot holder that R8 merged several small classes into; its callers read the slots d, e,
 * f, g_2 and h as what they put there: the automation sheet's binding (HomeClickListener2 kind 0:
 * action text, button group, extras text, extras layout, sheet root) and the wireless-ADB card's
 * binding (HomeViewHolderFactory: button1, button2, button3, icon, text1). As the app picker's
 * search listener (AppPickerLoader) it holds the query ref, the picker, its adapter, the
 * selected-only ref and the empty text.
 */
public final class f1_2 implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public Object d;
    public Object e;
    public Object f;
    public Object g_2;
    public Object h;

    public f1_2() {
    }

    /** An empty holder whose slots the caller fills. */
    public f1_2(int unused) {
    }

    public f1_2(Object d, Object e, Object f, Object g_2, Object h) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g_2 = g_2;
        this.h = h;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ((kotlin.jvm.internal.Ref.ObjectRef) d).element = newText;
        app.dispatch2.AppPickerAdapter adapter = (app.dispatch2.AppPickerAdapter) f;
        adapter.filter(newText, ((kotlin.jvm.internal.Ref.BooleanRef) g_2).element);
        ((android.view.View) h).setVisibility(adapter.getItemCount() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        return true;
    }
}
