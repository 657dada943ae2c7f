package af.shizuku.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android would: the launcher activity from the manifest, then each activity it starts. */
public final class Launcher {

    private Launcher() {}

    /** The launcher activity's intent, resolved through the package manager from the manifest. */
    public static Intent launcherIntent() {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        // An activity-alias (the launcher icon) starts its target activity.
        android.content.pm.ActivityInfo info = found.get(0).activityInfo;
        return intent.setClassName(app, info.targetActivity != null ? info.targetActivity : info.name);
    }

    /** Starts the launcher and follows the activities it starts; returns the one left showing. */
    public static Activity start() {
        return follow(launcherIntent());
    }

    /** Starts the activity of the intent and follows the activities it starts. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        Activity shown = null;
        ShadowApplication app = Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        while (intent != null) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                Activity activity = controller.get();
                if (!activity.isFinishing() || shown == null) shown = activity;
                intent = app.getNextStartedActivity();
                if (intent == null) intent = Shadows.shadowOf(activity).getNextStartedActivity();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shown;
    }

    /** Idles the main looper until the condition holds, for work that finishes on other threads. */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The text of every text view on the screen (shown and inside the window), in layout order. */
    public static List<String> screenText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The shown view with the given text, once the window is laid out on a tall screen. */
    public static View find(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(0, 0);
        root.layout(0, 0, 1080, 4000);
        return withText(root, text);
    }

    /** The shown view under the given one whose text is the given one. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
