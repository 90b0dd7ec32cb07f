/*
 * Reads the manifest version name and version code of the app's own package; the code is looked up
 * through BusinessContext.context, and the name through the caller's context.
 */
package com.evlavik.business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evlavik.business.config.BusinessContext;

/**
 * The app's version from its manifest.
 */
public class VersionUtil {

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode() {
        return packageInfo(BusinessContext.context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is always the calling app's own, so the checked exception is
            // rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
