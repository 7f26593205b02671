/*
 * Reads versionCode through ExternalCall.context, so MainActivity must have been created first; a
 * failed package lookup prints its stack trace and gives 0.
 */
package main.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import main.ExternalCall;

public class Utils {
    /** The app's versionCode, as the package manager reports it. */
    public static int getVersionCode() {
        Context context = ExternalCall.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
