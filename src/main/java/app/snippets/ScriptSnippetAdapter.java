package app.snippets;

import af.shizuku.manager.R;
import af.shizuku.manager.database.ScriptSnippetRoom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.bridge.ViewModelHolder;

import errors.ErrorLogger;

import java.util.Iterator;

import kotlin.text.StringsKt;

/**
 * List adapter for script snippets. Rows are diffed with ItemDiffCallback, and each row forwards
 * run, edit and delete to the three callbacks given at construction.
 */
public final class ScriptSnippetAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
    public final ScriptRoomAction onDelete;
    public final ScriptRoomAction onEdit;
    public final ScriptRoomAction onRun;

    /**
     * Argument order matters: run, edit, delete, matching the holder's constructor.
     */
    public ScriptSnippetAdapter(ScriptRoomAction scriptRoomAction, ScriptRoomAction scriptRoomAction2, ScriptRoomAction scriptRoomAction3) {
        super(diffCallback);
        this.onRun = scriptRoomAction;
        this.onEdit = scriptRoomAction2;
        this.onDelete = scriptRoomAction3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ScriptSnippetViewHolder holder = (ScriptSnippetViewHolder) baseViewHolder;
        ScriptSnippetRoom item = (ScriptSnippetRoom) getCurrentList().get(i);
        ViewModelHolder viewModelHolder = holder.binding;
        View root = (LinearLayout) viewModelHolder.first;
        ((TextView) viewModelHolder.fourth).setText(item.title);
        // The preview shows only the first line of the script.
        Iterator<String> lines = StringsKt.lineSequence(item.script).iterator();
        // An empty script yields no line, so the preview falls back to an empty string instead of
        // null.
        String firstLine = (String) (lines.hasNext() ? lines.next() : null);
        ((TextView) viewModelHolder.third).setText(firstLine == null ? "" : firstLine);
        ((ImageButton) viewModelHolder.second).setOnClickListener(new ScriptClickListener(holder, item, 0));
        root.setOnClickListener(new ScriptClickListener(holder, item, 1));
        root.setOnLongClickListener(new ScriptLongClickListener(holder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        int viewType = ScriptSnippetViewHolder.viewType;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_script_snippet, parent, false);
        // missingId is advanced just before each lookup, so the failure message names the first
        // view the layout lacks.
        int missingId = R.id.icon;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon)) != null) {
            missingId = R.id.run_button;
            ImageButton runButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.run_button);
            if (runButton != null) {
                missingId = R.id.script_preview;
                TextView previewView = (TextView) ViewBindings.findChildViewById(inflate, R.id.script_preview);
                if (previewView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (titleView != null) {
                        return new ScriptSnippetViewHolder(new ViewModelHolder((LinearLayout) inflate, runButton, previewView, titleView), this.onRun, this.onEdit, this.onDelete);
                    }
                }
            }
        }
        ErrorLogger.log("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
