/*
 * Tells whether the Play Store installed the app by comparing the platform's reported installer
 * package name with the store's package name.
 */
package com.ralrivel.stackbounce.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInstallVerify {
    private static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

    private static String getInstallerPackageName(Context context) {
        String installerPackageName = "";
        try {
            String mPackageName = context.getPackageName();
            final PackageManager pm = context.getPackageManager();
            // From API 30 the installer comes from getInstallSourceInfo, and older versions use
            // the earlier PackageManager call; a NameNotFoundException leaves the empty string.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                installerPackageName = pm.getInstallSourceInfo(mPackageName).getInstallingPackageName();
            else
                installerPackageName = pm.getInstallerPackageName(mPackageName);
        } catch (PackageManager.NameNotFoundException ignore) {}
        return installerPackageName;
    }

    public static boolean isInstalledViaGooglePlay(Context context) {
        // The constant is the receiver of equals, so a null installer name yields false instead of
        // throwing.
        return GOOGLE_PLAY_PACKAGE_NAME.equals(getInstallerPackageName(context));
    }

}
