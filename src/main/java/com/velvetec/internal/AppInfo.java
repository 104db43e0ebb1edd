/*
 * Captures the package name and its version name once, at construction, and joins them for output.
 */
package com.velvetec.internal;

import android.content.Context;
import android.content.pm.PackageManager;

// The app that uses the library
public final class AppInfo {
    private final String packageName;
    private final String versionName;

    AppInfo(Context context) throws PackageManager.NameNotFoundException {
        this.packageName = context.getPackageName();
        this.versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }

    /**
     * Joins them with one space, so package a.b at version 2.1 gives "a.b 2.1".
     */
    public String values() {
        return packageName + " " + versionName;
    }
}
