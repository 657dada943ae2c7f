package app.snippets;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;
import af.shizuku.manager.database.ScriptSnippetRoom;
import af.shizuku.manager.management.DialogActionClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bridge.ResourceHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists saved script snippets and lets the user add, edit, run and delete them.
 */
public final class ScriptingFragment extends Fragment {
    /**
     * Action codes 0, 1 and 2 line up with the adapter's run, edit and delete parameters. Swapping
     * them rewires the row gestures.
     */
    public final ScriptSnippetAdapter adapter = new ScriptSnippetAdapter(new ScriptRoomAction(this, 0), new ScriptRoomAction(this, 1), new ScriptRoomAction(this, 2));
    public EmptyStateView emptyState;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ResourceHolder layoutRecyclerViewWithEmptyBinding = ResourceHolder.inflate(layoutInflater, viewGroup);
        RecyclerView recyclerView = (RecyclerView) layoutRecyclerViewWithEmptyBinding.tertiary;
        emptyState = (EmptyStateView) layoutRecyclerViewWithEmptyBinding.secondary;
        ((ImageView) emptyState.binding.icon).setImageResource(R.drawable.ic_code_24);
        ((TextView) emptyState.binding.title).setText(getString(R.string.scripting_empty_title));
        ((TextView) emptyState.binding.description).setText(getString(R.string.scripting_empty_description));
        EmptyStateView.Binding buttonBinding = emptyState.binding;
        ((MaterialButton) buttonBinding.action).setText(R.string.scripting_add);
        ((MaterialButton) buttonBinding.action).setVisibility(View.VISIBLE);
        EmptyStateView.Binding stateBinding = emptyState.binding;
        CharSequence text = ((MaterialButton) stateBinding.action).getText();
        if (text != null && text.length() != 0) {
            ((MaterialButton) stateBinding.action).setVisibility(View.VISIBLE);
        }
        ScriptFragmentAction addAction = new ScriptFragmentAction(0, this);
        ((MaterialButton) emptyState.binding.action).setOnClickListener(new DialogActionClickListener(5, addAction));
        PreferenceHandler insetsHandler = new PreferenceHandler(0);
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, insetsHandler);
        recyclerView.setAdapter(this.adapter);
        // Tied to the view lifecycle, so the menu provider is removed when the view is destroyed
        // and is not added twice on recreation.
        requireActivity().addMenuProvider(new ScriptMenuProvider(0, this), getViewLifecycleOwner());
        // The snippet sync runs in the view's lifecycle scope and stops with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnippetSyncSuspend(this, layoutRecyclerViewWithEmptyBinding, 1));
        return (LinearLayout) layoutRecyclerViewWithEmptyBinding.primary;
    }

    /**
     * Opens the add dialog when the snippet is null; otherwise opens the edit dialog prefilled
     * with its title and script. Returns without a dialog when detached.
     */
    public final void showEditDialog(ScriptSnippetRoom scriptSnippetRoom) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // 16dp in pixels, truncated. At density 2.75 this is 44 px, and halfPadding is 22.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        EditText editText = new EditText(context);
        // 1 is a plain single-line text field for the title.
        editText.setInputType(1);
        editText.setHint(getString(R.string.scripting_title_hint));
        if (scriptSnippetRoom != null) {
            editText.setText(scriptSnippetRoom.title);
        }
        EditText editText2 = new EditText(context);
        // 131073 is TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_MULTI_LINE, so scripts may span several
        // lines.
        editText2.setInputType(131073);
        editText2.setTypeface(Typeface.MONOSPACE);
        editText2.setHint(getString(R.string.scripting_script_hint));
        editText2.setMinLines(4);
        if (scriptSnippetRoom != null) {
            editText2.setText(scriptSnippetRoom.script);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        int halfPadding = padding / 2;
        linearLayout.setPadding(padding, halfPadding, padding, 0);
        linearLayout.addView(editText);
        // Full width, with height wrapping the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = halfPadding;
        linearLayout.addView(editText2, layoutParams);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(scriptSnippetRoom == null ? R.string.scripting_add : R.string.scripting_edit);
        builder.setView(linearLayout);
        // Both fields and the snippet go to the OK listener; the snippet is null when adding.
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(editText, editText2, context, this, scriptSnippetRoom));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
