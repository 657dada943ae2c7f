package pages;

import android.view.View;

/** The views of page_onboarding_longpress: the root and its six switches. */
public final class LongPressPageBinding {
    public final View root;
    public final View appInfo;
    public final View dhizuku;
    public final View enhancedApi;
    public final View hideFromList;
    public final View openApp;
    public final View togglePermission;

    public LongPressPageBinding(View root, View appInfo, View dhizuku, View enhancedApi, View hideFromList, View openApp, View togglePermission) {
        this.root = root;
        this.appInfo = appInfo;
        this.dhizuku = dhizuku;
        this.enhancedApi = enhancedApi;
        this.hideFromList = hideFromList;
        this.openApp = openApp;
        this.togglePermission = togglePermission;
    }
}
