package app.context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.topjohnwu.superuser.f_2;

import timber.log.Timber;

/**
 * Writes a file where the app cannot write itself (/data/local/tmp): the bytes are staged in a
 * temporary file, then copied to the path and given the mode in the root shell.
 */
public final class TmpFileWriter {
    private TmpFileWriter() {}

    /** True when the file was copied and its mode set. */
    public static boolean write(byte[] bytes, String path, String mode) {
        File staged;
        try {
            staged = File.createTempFile("bridge", null);
            Files.write(staged.toPath(), bytes);
        } catch (IOException e) {
            Timber.Forest.e(e, "TmpFileWriter: staging failed");
            return false;
        }
        try {
            return f_2.c("cp \"" + staged.getAbsolutePath() + "\" \"" + path + "\" && chmod " + mode + " \"" + path + "\"")
                    .exec().getCode() == 0;
        } finally {
            staged.delete();
        }
    }
}
