// From io/sentry/d_2.java: s and w are library helpers merged in by R8 that cannot compile: s formats units.LongText, the box of an unidentified Long-backed Kotlin value class (absent from the tree, no caller), and w wraps the composer in compose.ComposerHandle, Compose's SkippableUpdater value class, whose box Java cannot construct (no caller).
import androidx.compose.runtime.Composer;
import compose.ComposerHandle;
import kotlin.jvm.functions.Function3;
import units.LongText;

    public static void s(long value, StringBuilder builder, String suffix) {
        builder.append((Object) LongText.format(value));
        builder.append(suffix);
    }

    public static void w(Composer composer, Function3 block, Composer argument,
                         Integer value, int changed) {
        block.invoke(new ComposerHandle(composer), argument, value);
        // The replaceable group is started only after the block has run.
        composer.startReplaceableGroup(changed);
    }

