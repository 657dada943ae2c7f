package af.shizuku.manager.starter;

import af.shizuku.manager.ShizukuApplication;

/** The command a computer runs through adb to start the server from this app's files. */
public final class StarterCommands {

    private StarterCommands() {}

    public static String getCommand() {
        String packageName = ShizukuApplication.appContext != null ? ShizukuApplication.appContext.getPackageName() : "af.shizuku.manager";
        return "adb shell sh /storage/emulated/0/Android/data/" + packageName + "/start.sh";
    }
}
