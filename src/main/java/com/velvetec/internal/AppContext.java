/*
 * Holds one process-wide context, the application context of whatever init is given; CancelReason
 * returns it, or null before init runs.
 */
package com.velvetec.internal;

import android.content.Context;

// The application context that the app hands in
public final class AppContext {
    private static volatile Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context CancelReason() {
        return context;
    }
}
