/*
 * Suspend blocks that run with a context, chosen by kind. Kinds 0 and 1 show an error toast. Kind
 * 2 shows an SSL error dialog on the nearest activity, or a toast when there is none. Kind 3
 * copies four bundled assets into /data/local/tmp with set file modes. invoke creates a fresh
 * instance of the same kind through create and runs its body. Kinds 0 and 1 return Unit whatever
 * the body gives, while 2 and 3 pass the body's result back, so kind 3 yields the su path on
 * success and null otherwise.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ActionClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import app.context.TmpFileWriter;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import coroutine.ArityLambdaSimple;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function2;
import app.shizuku.api.ShizukuPermissions;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class ShizukuSetupCoroutine extends ArityLambdaSimple implements Function2<Object, Object, Object> {
    // Selects which suspend block this instance runs.
    public final int kind;
    public final Context context;

    public ShizukuSetupCoroutine(Context context, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ShizukuSetupCoroutine coroutine = (ShizukuSetupCoroutine) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ShizukuSetupCoroutine coroutine2 = (ShizukuSetupCoroutine) create(obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((ShizukuSetupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShizukuSetupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                Toast.makeText(this.context, R.string.settings_update_app_database_error, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                Toast.makeText(this.context, "Failed: Device Owner privileges required", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                // Unwrap the context until an Activity is found.
                Context current = this.context;
                Activity activity;
                while (true) {
                    // Walks the wrapper chain, stopping with no activity at the first context that
                    // is not a ContextWrapper; a ContextThemeWrapper around an Activity is
                    // unwrapped once and the Activity is found.
                    if (!(current instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (current instanceof Activity) {
                        activity = (Activity) current;
                        break;
                    }
                    current = ((ContextWrapper) current).getBaseContext();
                }
                // A dialog is only shown on a found activity that is not finishing; otherwise the
                // same message appears as a toast, themed through a ContextThemeWrapper around the
                // original context.
                if (activity == null || activity.isFinishing()) {
                    Toast.makeText(new ContextThemeWrapper(this.context, R.style.AppTheme), R.string.adb_error_ssl_message, Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.adb_error_ssl_title);
                    builder.setMessage(R.string.adb_error_ssl_message);
                    builder.setPositiveButton(R.string.adb_error_ssl_button_reset, new ActionClickListener(8, activity));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // Returns the shown dialog rather than Unit, and invoke passes it through for
                    // kind 2.
                    return builder.show();
                }
            default:
                ResultKt.throwOnFailure(result);
                // A ping that throws counts as the binder being down, so nothing is deployed and
                // null is returned.
                boolean binderAlive = false;
                try {
                    binderAlive = ShizukuPermissions.pingBinder();
                } catch (Exception ignored) {
                }
                if (binderAlive) {
                    // Asset name paired with the file mode it is written with.
                    List files = CollectionsKt.listOf(new Pair[]{new Pair("su", "755"), new Pair("rish", "755"), new Pair("plus", "755"), new Pair("rish_shizuku.dex", "444")});
                    try {
                        Iterator iterator = files.iterator();
                        while (iterator.hasNext()) {
                            Pair pair = (Pair) iterator.next();
                            String name = (String) pair.getFirst();
                            String mode = (String) pair.getSecond();
                            // Each asset is read fully into memory before anything is written for
                            // it.
                            InputStream input = this.context.getAssets().open(name);
                            byte[] bytes;
                            try {
                                // Initial capacity is 8192 bytes or the stream's available()
                                // estimate if larger; a 20000-byte asset whose stream reports all
                                // of it starts with a 20000-byte buffer.
                                ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
                                byte[] buffer = new byte[8192];
                                // read returns -1 at end of stream, which ends the loop; a return
                                // of 0 just reads again.
                                for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                                    output.write(buffer, 0, read);
                                }
                                bytes = output.toByteArray();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(input, th);
                                }
                            }
                            input.close();
                            // The first failed write stops the loop and returns null, while files
                            // already written stay; if rish fails, su remains in place.
                            if (!TmpFileWriter.write(bytes, "/data/local/tmp/" + name, mode)) {
                                Timber.Forest.w("deployBridgeToTmp: failed to write /data/local/tmp/" + name);
                                return null;
                            }
                        }
                        // The su path is returned only after all four files have been written.
                        return "/data/local/tmp/su";
                    } catch (Exception e) {
                        // Asset and I/O errors are logged and fall through to return null.
                        Timber.Forest.e(e, "deployBridgeToTmp failed");
                    }
                }
                return null;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ShizukuSetupCoroutine(this.context, continuation, 0);
            case 1:
                return new ShizukuSetupCoroutine(this.context, continuation, 1);
            case 2:
                return new ShizukuSetupCoroutine(this.context, continuation, 2);
            default:
                return new ShizukuSetupCoroutine(this.context, continuation, 3);
        }
    }
}
