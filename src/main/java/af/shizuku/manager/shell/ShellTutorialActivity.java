package af.shizuku.manager.shell;

import af.shizuku.manager.R;

import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The shell tutorial: tells what rish is, and copies the rish files of the app's assets into the
 * folder the user picks (filePickerLauncher), from where a terminal app runs them.
 */
public final class ShellTutorialActivity extends AppCompatActivity {
    public final ActivityResultLauncher<Uri> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), this::export);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.rish_description);
        setContentView(text);
    }

    private void export(Uri tree) {
        if (tree == null) return;
        try {
            Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            for (String name : new String[]{"rish", "rish_shizuku.dex"}) {
                Uri file = DocumentsContract.createDocument(getContentResolver(), folder, "application/octet-stream", name);
                try (InputStream in = getAssets().open(name); OutputStream out = getContentResolver().openOutputStream(file)) {
                    in.transferTo(out);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
