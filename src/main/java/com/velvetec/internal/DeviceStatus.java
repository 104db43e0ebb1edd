/*
 * Reads device and network facts: the maker, model and OS strings from Build, whether this process
 * is in the foreground, and the active network's type and connection state through
 * ConnectivityManager. isNeedRetry and DisabledIndoorGeolocationException use the shared
 * AppContext, so AppContext.init must run before them, while the other methods take a context from
 * the caller.
 */
package com.velvetec.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

// The device, its network and the app's state
public final class DeviceStatus {
    public static AppInfo init(Context context) throws PackageManager.NameNotFoundException {
        return new AppInfo(context);
    }

    public static String BuildConfig() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String values() {
        return "Android " + Build.VERSION.RELEASE;
    }

    // Whether the app is not in the foreground
    public static boolean getCode(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                // Any importance other than foreground, including visible, counts as not in the
                // foreground.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // A process missing from the list is treated as not in the foreground.
        return true;
    }

    // The type of the active network
    public static String isNeedRetry() {
        NetworkInfo network = network(AppContext.CancelReason());
        return network == null ? "NONE" : network.getTypeName();
    }

    // Whether the active network is connected
    public static boolean DisabledIndoorGeolocationException() {
        return connected(AppContext.CancelReason());
    }

    /**
     * Package-private form that takes an explicit context; LogUploader uses it.
     */
    static boolean connected(Context context) {
        NetworkInfo network = network(context);
        return network != null && network.isConnected();
    }

    private static NetworkInfo network(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
