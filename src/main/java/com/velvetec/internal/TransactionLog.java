/*
 * Sends each message to android.util.Log under TAG and, when enabled, appends it as a line to the
 * current transaction's file through FileStore. BuildConfig(boolean, String) sets the switch and
 * the transaction id that later appends use; until it turns logging on, nothing reaches a file.
 */
package com.velvetec.internal;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.MessageFormat;

// The library's log: to android.util.Log and to the log file of the transaction being logged
public final class TransactionLog {
    // The log file of a transaction is this prefix and its id
    static final String FILE_PREFIX = "geocomplypvslog_";
    static final String TAG = "PVS";
    private static boolean enabled;
    private static String transactionId;

    public static synchronized void BuildConfig(boolean enabled, String transactionId) {
        TransactionLog.enabled = enabled;
        TransactionLog.transactionId = transactionId;
    }

    public static void getCode(String message) {
        Log.i(TAG, message);
        append(message);
    }

    public static void BuildConfig(String message) {
        Log.e(TAG, message);
        append(message);
    }

    public static void CancelReason(Throwable thrown, String pattern, Object[] args) {
        // Uses MessageFormat, so the pattern "{0} took {1} ms" with args x and 5 gives "x took 5
        // ms"; single quotes in the pattern act as escapes.
        String message = MessageFormat.format(pattern, args);
        Log.e(TAG, message, thrown);
        append(message);
    }

    /**
     * Shares the class lock with append, so a read does not interleave with an append made through
     * this class.
     */
    public static synchronized String[] valueOf(Context context, String fileName) throws IOException {
        return FileStore.BuildConfig(context, fileName);
    }

    private static synchronized void append(String line) {
        Context context = AppContext.CancelReason();
        if (enabled && context != null) {
            try {
                FileStore.write(context, FILE_PREFIX + transactionId, Context.MODE_APPEND, line);
            } catch (IOException e) {
                // A failed write is logged here, not thrown to the caller.
                Log.e(TAG, "Could not write the log of transaction " + transactionId, e);
            }
        }
    }
}
