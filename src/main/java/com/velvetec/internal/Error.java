/*
 * Opens and closes error transactions and uploads the log file kept for each one. BuildConfig
 * creates a random id, marks it pending and queues a task that stores an 18-slot metadata record
 * and trims older logs. values later writes the real error details under the record's placeholder
 * keys, forgets the id and queues pushLogs, which uploads the log with its record through
 * LogUploader. Every other helper is reached by a ClassTable.find lookup and a reflective call;
 * the target's exceptions are unwrapped and rethrown unchecked through sneakyThrow. The order of
 * calls matters: pruning and upload both skip ids still in pendingIds, so a transaction's files
 * are only handled after values has called forgetId.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are shared with the background tasks they submit. BuildConfig is synchronized, and the
 * anonymous tasks read this instance's pendingIds and serverUrl through the static accessors
 * getPendingIds and getServerUrl, passing Error.this.
 */
public final class Error {
    // Counters that drive the opaque branch conditions
    static int stateA = 1;
    /**
     * Each update takes a non-negative sum modulo 128, so both counters stay in 0..127. stateB
     * starts at zero and stateA at one. The parity of the stepped sum picks the branch a method
     * takes.
     */
    static int stateB;
    private final int fixedValue;
    /**
     * Ids opened by BuildConfig and not yet removed by forgetId. Log and metadata files whose id
     * is in this list are skipped both by the pruning step and by the upload step, so a
     * transaction's files stay untouched while it is open.
     */
    List<String> pendingIds;
    /**
     * Upload endpoint set by the most recent BuildConfig call, with a decoded default when the
     * given url is empty. It stays null until the first BuildConfig call. TextUtils.isEmpty treats
     * null like an empty string, so pushLogs then takes its no-upload path.
     */
    String serverUrl;
    /**
     * Source table for decode. Each decode call copies params[1] characters starting at params[0]
     * out of this array, so those offsets must fit inside it.
     */
    private static char[] encodedChars = {};

    /**
     * Hands out the live list itself rather than a copy, so the tasks that call it see ids added
     * or removed after they were created. It is static so the anonymous task classes can reach it
     * through Error.this.
     */
    static List getPendingIds(Error error) {
        int i = stateB + 49;
        stateA = i % 128;
        boolean z = i % 2 == 0;
        // The same list object the instance keeps. A later add in BuildConfig or remove in
        // forgetId changes what a caller holding this reference sees.
        List<String> list = error.pendingIds;
        if (z) {
            Object obj = null;
            obj.hashCode();
            return list;
        }
        return list;
    }

    /**
     * Returns the url from the latest BuildConfig call. The upload task reads it once for the
     * emptiness check and again for the upload itself, so a BuildConfig call in between can change
     * where a log is sent.
     */
    static String getServerUrl(Error error) {
        int i = stateB + 19;
        stateA = i % 128;
        // Plain read of the instance field; nothing here guards it against a concurrent
        // BuildConfig, which writes it under the instance lock.
        String url = error.serverUrl;
        int i2 = stateB + 5;
        stateA = i2 % 128;
        return url;
    }

    /**
     * Used only by the upload task to pass the stored url through appendSuffixIfMissing before
     * LogUploader.upload. The caller reaches it only after checking the url is not empty, so the
     * contains calls inside do not see a null.
     */
    static String ensureSuffix(String url) {
        int i = stateB + 41;
        stateA = i % 128;
        // The result of appendSuffixIfMissing is returned unchanged; the counter updates around
        // the call do not affect the url.
        String appendSuffixIfMissing = appendSuffixIfMissing(url);
        int i2 = stateA + 49;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 61 / 0;
        }
        return appendSuffixIfMissing;
    }

    /**
     * A new instance has an empty pending list and a null serverUrl. Nothing can be uploaded until
     * BuildConfig has stored a url.
     */
    public Error() {
        this.fixedValue = 14;
        // The list starts empty; BuildConfig appends to it and forgetId removes from it, and no
        // other code in this class writes it.
        this.pendingIds = new ArrayList();
    }

    /**
     * Opens a transaction and returns its new id without waiting for the background work it
     * queues. The caller must later pass the same id to values, which is the only place that
     * removes it from pendingIds. Until then the transaction's files are never uploaded or pruned.
     * The method is synchronized, so two openings on one instance cannot interleave their writes
     * to pendingIds and serverUrl.
     */
    public final synchronized String BuildConfig(String userId, String clientInfo, String url) {
        try {
            int i = stateA + 121;
            stateB = i % 128;
            if (i % 2 == 0) {
                // A random UUID string is the transaction id. It contains hyphens but no
                // underscore, and the later split("_")[1] on file names depends on that to recover
                // the id whole.
                final String transactionId = UUID.randomUUID().toString();
                // Marking the id pending before the task is submitted keeps that task's own
                // pruning loop, and any pushLogs run, away from this transaction's files.
                this.pendingIds.add(transactionId);
                // Each call overwrites the shared url, so the most recent opening decides the
                // endpoint for every log that is uploaded afterwards.
                this.serverUrl = url;
                // TextUtils.isEmpty is true for null as well as for an empty string, and in either
                // case the url is replaced by a decoded default.
                if (TextUtils.isEmpty(url)) {
                    int i2 = stateA + 101;
                    stateB = i2 % 128;
                    int[] keyData = {0, 0, 0, 0};
                    Object[] result = new Object[1];
                    // decode returns its string through the one-slot result array. intern then
                    // returns the canonical shared instance of that string.
                    decode("", keyData, true, result);
                    this.serverUrl = ((String) result[0]).intern();
                }
                try {
                    // args[0] is the boolean and args[1] the id, in the order of the looked-up
                    // static BuildConfig(boolean, String). Its return value is ignored.
                    Object[] args = new Object[2];
                    args[1] = transactionId;
                    args[0] = true;
                    ((Class) com.velvetec.client.ClassTable.find(55
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 10569 - View.resolveSize(0, 0),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 55036)))
                            .getMethod("BuildConfig", boolean.class, String.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing getCause passes the target's own exception on. Lookup failures
                    // such as NoSuchMethodException have no cause and are rethrown as they are.
                    // Every reflective call in this class handles errors this way.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // String.valueOf turns the id into text before concat. The message goes to a
                // static getCode(String) found by lookup, and its result is discarded.
                String startMessage = "Start PVS transaction:".concat(String.valueOf(transactionId));
                try {
                    Object[] args = {startMessage};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int first = 56 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int second = 10569 - View.MeasureSpec.getSize(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) com.velvetec.client.ClassTable.find(first, second,
                            (char) (55036 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("getCode", String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The formatter uses Dates.LOCALE and is pinned to UTC, so the timestamp in
                // fields[4] does not depend on the device's time zone setting.
                SimpleDateFormat format = new SimpleDateFormat("",
                        com.velvetec.core.Dates.LOCALE);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Object context;
                // A static no-argument CancelReason supplies the object passed on as the Context.
                // This class fetches it afresh at each use rather than caching it, here and inside
                // every task.
                try {
                    context = ((Class) com.velvetec.client.ClassTable.find(49
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 11089,
                            (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object appInfo;
                try {
                    Object[] args = {context};
                    // init takes that context and returns an object whose values() result becomes
                    // fields[13].
                    appInfo = ((Class) com.velvetec.client.ClassTable.find(Drawable.resolveOpacity(0, 0) + 62,
                            TextUtils.indexOf("", "", 0, 0) + 11027, (char) (Color.rgb(0, 0, 0) + 16807790)))
                            .getMethod("init", Context.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object appInfoText;
                try {
                    int first = Color.blue(0) + 32;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Unlike the static calls around it, values is invoked on appInfo as the
                    // receiver. If init returned null, invoke throws NullPointerException, which
                    // is rethrown unchanged.
                    appInfoText = ((Class) com.velvetec.client.ClassTable.find(first,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2936,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30273)))
                            .getMethod("values", null).invoke(appInfo, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The array is the metadata record. Slot 0 holds the id, 1 the user, 2 the client
                // info, 3 a fixed platform and version label, 4 the UTC time, 8 the device, 9 the
                // OS and 13 the app info. The other slots hold placeholder texts that match the
                // keys storeMetadata writes later, and pushLogs passes all 18 slots to upload in
                // this order.
                String[] fields = new String[18];
                fields[0] = transactionId;
                String user;
                // A null userId becomes the USER_NA placeholder. That text is also the key
                // storeMetadata writes for the user slot.
                if (userId == null) {
                    int i2 = stateB + 65;
                    stateA = i2 % 128;
                    if (i2 % 2 == 0) {
                        user = "USER_NA";
                        int i3 = 73 / 0;
                    } else {
                        user = "USER_NA";
                    }
                } else {
                    user = userId;
                }
                fields[1] = user;
                // clientInfo is stored as given, with no null check; a null simply fills slot 2
                // with null.
                fields[2] = clientInfo;
                fields[3] = "Android 2.13.0";
                // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the current
                // time is boxed with Long.valueOf before formatting.
                fields[4] = format.format(Long.valueOf(System.currentTimeMillis()));
                fields[5] = "";
                fields[6] = "CLOUD_PROJECT_NA";
                fields[7] = "TIMEOUT_NA";
                // device has the static type Object, so it is stored through an Object[] view of
                // the array. The array is still a String[] at run time, so a result that is not a
                // String throws ArrayStoreException.
                Object device;
                try {
                    int first = (android.os.Process.myPid() >> 22) + 62;
                    float length = PointF.length(0.0F, 0.0F);
                    device = ((Class) com.velvetec.client.ClassTable.find(first,
                            11027 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (Drawable.resolveOpacity(0, 0) + 30574))).getMethod("BuildConfig", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((Object[]) fields)[8] = device;
                Object osVersion;
                try {
                    // The OS text comes from a static values() on a second looked-up class. It is
                    // stored the same way as the device text, and the same String requirement
                    // applies.
                    osVersion = ((Class) com.velvetec.client.ClassTable.find(62 - Color.blue(0),
                            TextUtils.indexOf("", '0', 0, 0) + 11028,
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30574))).getMethod("values", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((Object[]) fields)[9] = osVersion;
                int[] keyData = {0, 0, 0, 0};
                Object[] result = new Object[1];
                // Decoded with reverse false, unlike the default url above. storeMetadata makes
                // the same decode call to get its error-code key, so this slot's text and that key
                // are equal.
                decode("", keyData, false, result);
                fields[10] = ((String) result[0]).intern();
                // MSG_NA, the placeholders in slots 6, 7 and 14 to 17, and USER_NA are the exact
                // key strings storeMetadata uses, which links each slot to the value written for
                // it later.
                fields[11] = "MSG_NA";
                fields[12] = "";
                ((Object[]) fields)[13] = appInfoText;
                fields[14] = "ERROR_SUB_CATEGORY_NA";
                fields[15] = "APP_STATUS_NA";
                fields[16] = "CONNECTION_TYPE_NA";
                fields[17] = "CONNECTION_STATUS_NA";
                // The task receives fields as its params and is handed to TaskRunner under a
                // thread name built from this instance's toString. Nothing here waits for its
                // result before the id is returned.
                TaskRunner.getInstance().submit(new VelveTecClient<String>(fields) {
                    @Override
                    public final VelveTecClient.Result run() {
                        try {
                            Object appContext;
                            try {
                                // Each task run fetches its own context. If none is available, the
                                // task skips both storing and pruning and returns null.
                                appContext = ((Class) com.velvetec.client.ClassTable.find(48
                                        - TextUtils.lastIndexOf("", '0', 0), 11088 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("CancelReason", null)
                                        .invoke(null, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            if (appContext != null) {
                                // Store the metadata of this transaction
                                try {
                                    Object metadataContext;
                                    try {
                                        metadataContext = ((Class) com.velvetec.client.ClassTable.find(TextUtils.getTrimmedLength("")
                                                + 49, (ViewConfiguration.getTapTimeout() >> 16) + 11089,
                                                (char) (android.os.Process.myPid() >> 22)))
                                                .getMethod("CancelReason", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // The metadata name is the metadata prefix followed by the id.
                                    // storeMetadata, pushLogs and CancelReason all rebuild this
                                    // exact name from the id.
                                    String metadataName = new StringBuilder("geocomplypvsmetadata_").append(transactionId)
                                            .toString();
                                    try {
                                        // A static valueOf(Context, String, String[]) receives the
                                        // context, the record name and params, the 18-slot array
                                        // given to the constructor. An Exception from this step is
                                        // swallowed so the pruning below still runs.
                                        Object[] args = {metadataContext, metadataName, params};
                                        ((Class) com.velvetec.client.ClassTable.find(53
                                                - TextUtils.lastIndexOf("", '0', 0, 0),
                                                9819 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                (char) (5590 - TextUtils.getOffsetBefore("", 0))))
                                                .getMethod("valueOf", Context.class, String.class, String[].class)
                                                .invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception ignored) {
                                }
                                // Keep at most ten older logs, dropping the oldest ones
                                try {
                                    Context filesContext;
                                    try {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int first = 50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int second = 11089 - View.resolveSize(0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        filesContext = (Context) ((Class) com.velvetec.client.ClassTable.find(first,
                                                second, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                                .getMethod("CancelReason", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // listFiles returns null when the files directory cannot be
                                    // listed. In that case the null check skips pruning and the
                                    // task returns null.
                                    File[] listFiles = filesContext.getFilesDir().listFiles();
                                    if (listFiles != null) {
                                        // The set holds one entry per candidate log in its natural
                                        // ordering. Its first element is the one dropped when
                                        // there are too many.
                                        TreeSet treeSet = new TreeSet<>();
                                        for (File file : listFiles) {
                                            String name = file.getName();
                                            // Only log files whose id is not pending are
                                            // candidates, so this transaction and any other open
                                            // one are never pruned. The id is the part after the
                                            // prefix's single underscore. For example, a name made
                                            // of the log prefix and 3f2a-9c yields 3f2a-9c.
                                            if (name.contains("geocomplypvslog_")
                                                    && !Error.getPendingIds(Error.this).contains(name.split("_")[1])) {
                                                Object logFile;
                                                try {
                                                    Object[] args = {name};
                                                    int first = View.resolveSize(0, 0) + 75;
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    // A looked-up class is built through its String
                                                    // constructor from the bare file name. The cast
                                                    // below requires the result to be a File, and its
                                                    // compareTo decides the set order. Entries that
                                                    // compare equal are kept only once.
                                                    logFile = ((Class) com.velvetec.client.ClassTable.find(first,
                                                            9640 - (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1),
                                                            (char) (Color.blue(0) + 23714)))
                                                            .getDeclaredConstructor(String.class).newInstance(args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                treeSet.add(logFile);
                                            }
                                        }
                                        // With 13 candidates, the loop runs three times. It drops
                                        // the first three entries in set order and leaves 10. With
                                        // 10 or fewer candidates it does not run at all.
                                        while (treeSet.size() > 10) {
                                            // first() on the sorted set gives the lowest entry;
                                            // only its name is used, to build both file names.
                                            File oldest = (File) treeSet.first();
                                            String oldestName = oldest.getName();
                                            Object deleteContext;
                                            try {
                                                deleteContext = ((Class) com.velvetec.client.ClassTable.find(49
                                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                        -16766127 - Color.rgb(0, 0, 0),
                                                        (char) (MotionEvent.axisFromString("") + 1)))
                                                        .getMethod("CancelReason", null).invoke(null, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            try {
                                                // The static valueOf(Context, String) is called with
                                                // the log's name. The same call is then made with
                                                // the matching metadata name, so a pruned log does
                                                // not leave its record behind.
                                                Object[] args = {deleteContext, oldestName};
                                                int first = MotionEvent.axisFromString("") + 55;
                                                int second = TextUtils.indexOf("", '0') + 9820;
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                ((Class) com.velvetec.client.ClassTable.find(first, second,
                                                        (char) ((complexToFloat > 0.0F ? 1
                                                        : complexToFloat == 0.0F ? 0 : -1) + 5590)))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            Object metadataContext;
                                            try {
                                                int first = Gravity.getAbsoluteGravity(0, 0) + 49;
                                                float minVolume = AudioTrack.getMinVolume();
                                                metadataContext = ((Class) com.velvetec.client.ClassTable.find(first,
                                                        11089 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                        (char) Drawable.resolveOpacity(0, 0)))
                                                        .getMethod("CancelReason", null).invoke(null, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // The record's name comes from swapping the log prefix
                                            // for the metadata prefix, so both files keep the same
                                            // id suffix.
                                            String metadataName = oldestName.replace("geocomplypvslog_",
                                                    "geocomplypvsmetadata_");
                                            try {
                                                Object[] args = {metadataContext, metadataName};
                                                int first = 54 - ExpandableListView.getPackedPositionType(0L);
                                                int second = Color.rgb(0, 0, 0) + 16787035;
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                ((Class) com.velvetec.client.ClassTable.find(first, second,
                                                        (char) (5591
                                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // Removing the entry lets the size check move toward
                                            // ten. A failure in either call above throws out of
                                            // the loop to the catch instead of looping again.
                                            treeSet.remove(oldest);
                                        }
                                    }
                                    // Reached after pruning whether or not anything was dropped.
                                    // The task's result is always null.
                                    return null;
                                } catch (Exception e) {
                                    // Any Exception during pruning ends the task; its message is
                                    // read and discarded, and the method falls through to return
                                    // null.
                                    e.getMessage();
                                }
                            }
                            return null;
                        } catch (Throwable t) {
                            // Errors and any other Throwable leave run unchanged through
                            // sneakyThrow, without being wrapped.
                            throw sneakyThrow(t);
                        }
                    }
                }.setThreadName(new StringBuilder("storePvsMetadata@").append(toString()).toString()));
                // The id goes back to the caller, who must pass it to values to close the
                // transaction.
                return transactionId;
            }
            String transactionId = UUID.randomUUID().toString();
            this.pendingIds.add(transactionId);
            this.serverUrl = url;
            TextUtils.isEmpty(url);
            throw null;
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls leave BuildConfig as they are, not
            // wrapped, because sneakyThrow hides them from the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes a transaction's closing details into its metadata record, one key and value per call
     * to a static BuildConfig(Context, String, String, String). If no context is available it
     * returns without logging or writing. An Exception during the writes is reported to a logger
     * and stops the remaining writes. The end message is still logged after that.
     */
    private static void storeMetadata(int errorCode, String errorMessage, long errorValue, String transactionId,
            long cloudProject, float timeout, String errorDetail, String errorSubCategory, boolean inBackground,
            String connectionType, boolean connected) {
        try {
            int i = stateB + 53;
            stateA = i % 128;
            Object context;
            if (i % 2 == 0) {
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    context = ((Class) com.velvetec.client.ClassTable.find((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 48,
                            11089 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int i2 = 7 / 0;
                if (context == null) {
                    int i3 = stateB + 57;
                    stateA = i3 % 128;
                    return;
                }
            } else {
                try {
                    context = ((Class) com.velvetec.client.ClassTable.find(49
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            11089 - KeyEvent.keyCodeFromString(""),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("CancelReason", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Without a context, nothing is stored, and neither the store message nor the end
                // message is logged.
                if (context == null) {
                    int i2 = stateB + 57;
                    stateA = i2 % 128;
                    return;
                }
            }
            int i2 = stateA + 17;
            stateB = i2 % 128;
            // Logs which transaction is being stored before any write, so a failure logged later
            // can be matched to its id.
            String storeMessage = "Store error code for PVS transaction:".concat(String.valueOf(transactionId));
            try {
                Object[] args = {storeMessage};
                int first = TextUtils.indexOf("", '0') + 56;
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) com.velvetec.client.ClassTable.find(first,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10568,
                        (char) (55036 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                        .getMethod("getCode", String.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                // The same name BuildConfig's task used for the record, rebuilt from the id.
                String metadataName = "geocomplypvsmetadata_".concat(String.valueOf(transactionId));
                int[] keyData = {0, 0, 0, 0};
                Object[] result = new Object[1];
                decode("", keyData, false, result);
                // This key is decoded with the same arguments BuildConfig used for fields[10], so
                // the error code is filed under that slot's text.
                String errorCodeKey = ((String) result[0]).intern();
                // Numbers are turned into text with String.valueOf before writing. For example,
                // errorCode 503 gives "503" and a timeout of 2.5f gives "2.5".
                String errorCodeText = String.valueOf(errorCode);
                try {
                    // The four arguments are the context, the record name, the key and the value,
                    // in the order of the looked-up signature. Every write below has this shape.
                    Object[] args = {context, metadataName, errorCodeKey, errorCodeText};
                    int first = -16777162 - Color.rgb(0, 0, 0);
                    int second = 9819 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) com.velvetec.client.ClassTable.find(first, second,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5589)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // errorMessage is filed under MSG_NA, the placeholder BuildConfig put in slot
                    // 11.
                    Object[] args = {context, metadataName, "MSG_NA", errorMessage};
                    ((Class) com.velvetec.client.ClassTable.find(102 - AndroidCharacter.getMirror('0'),
                            KeyEvent.normalizeMetaState(0) + 9819,
                            (char) ((android.os.Process.myPid() >> 22) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // errorValue is converted with String.valueOf(long); a negative value keeps its
                // minus sign.
                String errorValueText = String.valueOf(errorValue);
                try {
                    // The key literal here is the same text as fields[5] and fields[12]. The
                    // errorDetail write below uses the same literal again.
                    Object[] args = {context, metadataName, "", errorValueText};
                    ((Class) com.velvetec.client.ClassTable.find(54
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            Drawable.resolveOpacity(0, 0) + 9819,
                            (char) (5590 - View.MeasureSpec.getMode(0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    Object[] args = {context, metadataName, "", errorDetail};
                    ((Class) com.velvetec.client.ClassTable.find(53
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 9819,
                            (char) (5589 - TextUtils.lastIndexOf("", '0', 0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String cloudProjectText = String.valueOf(cloudProject);
                try {
                    // cloudProject goes under CLOUD_PROJECT_NA, the placeholder in slot 6.
                    Object[] args = {context, metadataName, "CLOUD_PROJECT_NA", cloudProjectText};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class) com.velvetec.client.ClassTable.find(54
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            ImageFormat.getBitsPerPixel(0) + 9820, (char) (5590 - Color.alpha(0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String timeoutText = String.valueOf(timeout);
                try {
                    // The float timeout, converted with String.valueOf(float), goes under
                    // TIMEOUT_NA, the placeholder in slot 7.
                    Object[] args = {context, metadataName, "TIMEOUT_NA", timeoutText};
                    ((Class) com.velvetec.client.ClassTable.find((KeyEvent.getMaxKeyCode() >> 16) + 54,
                            9819 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (View.getDefaultSize(0, 0) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // This key matches fields[1] only when BuildConfig got a null userId and
                    // stored the USER_NA placeholder; otherwise slot 1 holds the real user id.
                    Object[] args = {context, metadataName, "USER_NA", ""};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) com.velvetec.client.ClassTable.find(54
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)
                            + 9819, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 5591)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // errorSubCategory goes under ERROR_SUB_CATEGORY_NA, the placeholder in slot
                    // 14.
                    Object[] args = {context, metadataName, "ERROR_SUB_CATEGORY_NA", errorSubCategory};
                    ((Class) com.velvetec.client.ClassTable.find(54
                            - (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9819,
                            (char) (5590 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                boolean appStatus;
                // appStatus is the inverse of inBackground: an app in the foreground gives "true"
                // and one in the background gives "false", under APP_STATUS_NA in slot 15.
                if (!inBackground) {
                    appStatus = true;
                } else {
                    int i4 = stateB + 55;
                    stateA = i4 % 128;
                    appStatus = false;
                }
                String appStatusText = String.valueOf(appStatus);
                try {
                    Object[] args = {context, metadataName, "APP_STATUS_NA", appStatusText};
                    ((Class) com.velvetec.client.ClassTable.find(53 - android.os.Process.getGidForName(""),
                            9819 - Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 5591)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // connectionType is written as passed under CONNECTION_TYPE_NA, slot 16. The
                    // connected flag follows as "true" or "false" under CONNECTION_STATUS_NA, slot
                    // 17.
                    Object[] args = {context, metadataName, "CONNECTION_TYPE_NA", connectionType};
                    ((Class) com.velvetec.client.ClassTable.find(54
                            - ExpandableListView.getPackedPositionGroup(0L), 9819 - KeyEvent.getDeadChar(0, 0),
                            (char) (5590 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String connectedText = String.valueOf(connected);
                try {
                    Object[] args = {context, metadataName, "CONNECTION_STATUS_NA", connectedText};
                    int first = 54 - View.combineMeasuredStates(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    ((Class) com.velvetec.client.ClassTable.find(first,
                            9818 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Exception e) {
                // Only an Exception reaches here. An Error from a write goes to the outer catch
                // and sneakyThrow instead, which also skips the end message.
                Object[] messageArgs = {e.getMessage()};
                try {
                    // The exception, a message template with a {0} slot and the argument array
                    // holding its message go to a static CancelReason(Throwable, String,
                    // Object[]).
                    Object[] args = {e, "An exception occurred while parsing error code to string. Details: {0}",
                            messageArgs};
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) com.velvetec.client.ClassTable.find((maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1) + 54,
                            10570 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (55035 - ExpandableListView.getPackedPositionGroup(0L))))
                            .getMethod("CancelReason", Throwable.class, String.class, Object[].class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Logged after the writes whether they all succeeded or one failed and was reported
            // above.
            String endMessage = "End PVS transaction ".concat(String.valueOf(transactionId));
            try {
                Object[] args = {endMessage};
                ((Class) com.velvetec.client.ClassTable.find((ViewConfiguration.getScrollDefaultDelay() >> 16)
                        + 55, 10568 - android.os.Process.getGidForName(""),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55035)))
                        .getMethod("getCode", String.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int i4 = stateB + 57;
            stateA = i4 % 128;
        } catch (Throwable t) {
            // Unwrapped target exceptions and Errors leave the method as they are.
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes the pending mark from one id, so pruning and pushLogs may then act on its files.
     */
    private void forgetId(String transactionId) {
        int i = stateB + 43;
        stateA = i % 128;
        // ArrayList.remove(Object) drops the first equal entry and does nothing when the id is
        // absent, so calling this twice for one id has no extra effect.
        this.pendingIds.remove(transactionId);
        int i2 = stateA + 107;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Queues a background pass over a file listing taken by the caller. The pass uploads this
     * transaction's log with its record once both exist and the id is closed, and it removes
     * half-pairs. Nothing is queued when no context is available. Files created after the listing
     * was taken are not seen by this pass.
     */
    private void pushLogs(File[] folderFiles, String transactionId) {
        try {
            int i = stateB + 83;
            stateA = i % 128;
            Object appContext;
            try {
                appContext = ((Class) com.velvetec.client.ClassTable.find(49 - (ViewConfiguration.getTouchSlop() >> 8),
                        11089 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // A missing context means no task is built or submitted. The counter update below
            // still runs.
            if (appContext != null) {
                // params holds the transaction id as its only element. Inside run, file names are
                // matched against params[0] by substring.
                VelveTecClient client = new VelveTecClient<String>(transactionId) {
                    // Set through setFiles before the task is submitted; run reads it and never
                    // changes it.
                    private File[] logFiles;

                    @Override
                    public final VelveTecClient.Result run() {
                        try {
                            Context context;
                            try {
                                try {
                                    int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 49;
                                    int second = (android.os.Process.myPid() >> 22) + 11089;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    context = (Context) ((Class) com.velvetec.client.ClassTable.find(first, second,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("CancelReason", null).invoke(null, null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            } catch (Exception e) {
                                // If fetching the context throws an Exception, the task gives up
                                // and returns null. Errors are still rethrown by the outer catch.
                                return null;
                            }
                            int index;
                            File[] files;
                            int length;
                            try {
                                File[] candidates = logFiles;
                                int matching;
                                if (candidates != null) {
                                    int candidateCount = candidates.length;
                                    matching = 0;
                                    for (int j = 0; j < candidateCount; j++) {
                                        String name = candidates[j].getName();
                                        if (name.contains(params[0]) && name.contains("geocomplypvs")) {
                                            matching++;
                                        }
                                    }
                                } else {
                                    matching = 0;
                                }
                                if (matching != 0) {
                                    int half = matching / 2;
                                }
                                // If the listing was null, files.length throws
                                // NullPointerException. The catch turns that into returning null,
                                // so an unlistable directory ends the task.
                                files = logFiles;
                                length = files.length;
                                index = 0;
                            } catch (Exception e) {
                                return null;
                            }
                            for (; index < length; index++) {
                                String name;
                                String fileId;
                                String metadataName;
                                boolean hasMetadata;
                                try {
                                    File file = files[index];
                                    // A file is considered only if its name contains the id
                                    // anywhere. The next check then keeps only names that contain
                                    // the log prefix.
                                    if (!file.getName().contains(params[0])) {
                                        continue;
                                    }
                                    name = file.getName();
                                    if (!name.contains("geocomplypvslog_")) {
                                        continue;
                                    }
                                    // The id sits after the prefix's single underscore. A log
                                    // named with the prefix and 3f2a-9c gives fileId 3f2a-9c and
                                    // the record name built from the metadata prefix and 3f2a-9c.
                                    fileId = name.split("_")[1];
                                    metadataName = "geocomplypvsmetadata_".concat(String.valueOf(fileId));
                                    try {
                                        Object[] args = {context, metadataName};
                                        int first = (ViewConfiguration.getScrollBarSize() >> 8) + 54;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // A static CancelReason(Context, String) that returns a
                                        // boolean acts as the existence check throughout this
                                        // loop. Here it checks the record, and next the log
                                        // itself.
                                        hasMetadata = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                9818 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1),
                                                (char) (ImageFormat.getBitsPerPixel(0) + 5591)))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception e) {
                                    // Any Exception while reading a name or checking the record
                                    // stops the whole task, not just this file.
                                    return null;
                                }
                                // When the record is missing, the upload block is skipped and the
                                // loop goes straight to the orphan cleanup below.
                                if (hasMetadata) {
                                    try {
                                        boolean hasLog;
                                        try {
                                            Object[] args = {context, name};
                                            int first = 54 - TextUtils.getOffsetBefore("", 0);
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            hasLog = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                    (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 9818,
                                                    (char) (5590 - View.MeasureSpec.getSize(0))))
                                                    .getMethod("CancelReason", Context.class, String.class)
                                                    .invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        // Upload needs the log to exist and the id to be closed. A
                                        // pending id falls through to the cleanup checks below.
                                        // Those checks leave a complete pair alone, so an open
                                        // transaction keeps both files.
                                        if (hasLog && !Error.getPendingIds(Error.this).contains(fileId)) {
                                            Exception failure = null;
                                            String[] logLines;
                                            try {
                                                Object[] args = {context, name};
                                                // The log is read as an array of lines through a
                                                // static valueOf(Context, String), and the array is
                                                // passed to upload as the last argument.
                                                logLines = (String[]) ((Class) com.velvetec.client.ClassTable.find((ViewConfiguration.getTapTimeout()
                                                        >> 16) + 55, 10569 - TextUtils.getCapsMode("", 0, 0),
                                                        (char) (55035 - TextUtils.getOffsetAfter("", 0))))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            String[] metadata;
                                            try {
                                                Object[] args = {context, metadataName};
                                                // The record comes back as a String array in the
                                                // slot order BuildConfig wrote, with slot 0 holding
                                                // the id.
                                                metadata = (String[]) ((Class) com.velvetec.client.ClassTable.find((ViewConfiguration.getMaximumFlingVelocity()
                                                        >> 16) + 54, 9818 - TextUtils.indexOf("", '0'),
                                                        (char) (5590 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                                        .getMethod("BuildConfig", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // Without a url nothing can be sent, so the pair is
                                            // either kept for later or removed here.
                                            if (TextUtils.isEmpty(Error.getServerUrl(Error.this))) {
                                                TextUtils.isEmpty(Error.getServerUrl(Error.this));
                                                // The pair is kept when the record has at least 14
                                                // entries or when its first entry, the id, is still
                                                // pending. Otherwise both files are removed; a null
                                                // record is removed too. For example, an 18-entry
                                                // record is kept, while a 5-entry record with a
                                                // closed id is removed.
                                                if (metadata != null && (metadata.length >= 14
                                                        || Error.getPendingIds(Error.this).contains(metadata[0]))) {
                                                    continue;
                                                }
                                                try {
                                                    // The same valueOf(Context, String) used in pruning
                                                    // is applied to the log and then to the record, so
                                                    // neither is left without the other.
                                                    Object[] args = {context, name};
                                                    ((Class) com.velvetec.client.ClassTable.find(TextUtils.indexOf("", '0', 0)
                                                            + 55, 9819 - (android.os.Process.myTid() >> 22),
                                                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                                            + 5590)))
                                                            .getMethod("valueOf", Context.class, String.class)
                                                            .invoke(null, args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                try {
                                                    Object[] args = {context, metadataName};
                                                    int first = 54 - TextUtils.indexOf("", "", 0);
                                                    float pointLength = PointF.length(0.0F, 0.0F);
                                                    ((Class) com.velvetec.client.ClassTable.find(first,
                                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)
                                                            + 9819, (char) (5590 - View.getDefaultSize(0, 0))))
                                                            .getMethod("valueOf", Context.class, String.class)
                                                            .invoke(null, args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                // The loop moves to the next file after the no-url
                                                // handling, whether the pair was kept or removed.
                                                continue;
                                            }
                                            // All 18 record entries are passed by position in the
                                            // order BuildConfig filled them. A shorter record
                                            // throws ArrayIndexOutOfBoundsException, and a null
                                            // one throws NullPointerException. Either ends the
                                            // task through the catch that returns null. A new
                                            // LogUploader is built for each file, with the context
                                            // and a null second argument.
                                            String response = new LogUploader(context, null)
                                                    .upload(Error.ensureSuffix(Error.getServerUrl(Error.this)),
                                                    metadata[0], metadata[1], metadata[2], metadata[3], metadata[4],
                                                    metadata[5], metadata[6], metadata[7], metadata[8], metadata[9],
                                                    metadata[10], metadata[11], metadata[12], metadata[13],
                                                    metadata[14], metadata[15], metadata[16], metadata[17], logLines);
                                            // A null response keeps both files, so a later
                                            // pushLogs call can try again.
                                            if (response == null) {
                                                continue;
                                            }
                                            try {
                                                try {
                                                    // Keep the files when the upload failed for lack of a connection
                                                    if (new JSONObject(response).optInt("code", -1)
                                                            == com.velvetec.client.Error.NETWORK_CONNECTION.getCode()) {
                                                        continue;
                                                    }
                                                } catch (JSONException e) {
                                                    // A response that is not JSON is printed and then
                                                    // treated as success, so the files are removed
                                                    // below.
                                                    e.printStackTrace();
                                                }
                                            } catch (Exception e) {
                                                // Any other Exception while reading the response is
                                                // kept in failure and reported, and the files are
                                                // left in place.
                                                failure = e;
                                            }
                                            // On success the log is removed first and then its
                                            // record, both through valueOf(Context, String).
                                            if (failure == null) {
                                                try {
                                                    try {
                                                        Object[] args = {context, name};
                                                        long packedPositionForChild = ExpandableListView
                                                                .getPackedPositionForChild(0, 0);
                                                        ((Class) com.velvetec.client.ClassTable.find(53
                                                                - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1),
                                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9819,
                                                                (char) (5589 - android.os.Process.getGidForName(""))))
                                                                .getMethod("valueOf", Context.class, String.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable t) {
                                                        Throwable cause = t.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw t;
                                                    }
                                                    try {
                                                        Object[] args = {context, metadataName};
                                                        ((Class) com.velvetec.client.ClassTable.find(54
                                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 9819,
                                                                (char) (ExpandableListView.getPackedPositionChild(0L)
                                                                + 5591)))
                                                                .getMethod("valueOf", Context.class, String.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable t) {
                                                        Throwable cause = t.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw t;
                                                    }
                                                    // Both files are gone, so the later cleanup checks
                                                    // are skipped for this name.
                                                    continue;
                                                } catch (Exception e) {
                                                    // A failed removal is recorded and reported in the
                                                    // same way as a failed response check.
                                                    failure = e;
                                                }
                                            }
                                            // failure is never null at this point. Either the
                                            // response check or a removal threw. Its toString goes
                                            // to a static BuildConfig(String) logger, and the loop
                                            // moves on, keeping any file not yet removed.
                                            String failureText = failure.toString();
                                            try {
                                                Object[] args = {failureText};
                                                int first = 55 - View.resolveSizeAndState(0, 0, 0);
                                                int second = Drawable.resolveOpacity(0, 0) + 10569;
                                                long packedPositionForChild = ExpandableListView
                                                        .getPackedPositionForChild(0, 0);
                                                ((Class) com.velvetec.client.ClassTable.find(first, second,
                                                        (char) (55034 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1))))
                                                        .getMethod("BuildConfig", String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            continue;
                                        }
                                    } catch (Exception e) {
                                        // An Exception in the existence checks, the reads or the
                                        // upload call ends the whole task with null.
                                        return null;
                                    }
                                }
                                // Remove a log without metadata
                                try {
                                    // Reached when the pair was not uploaded: the record is
                                    // missing, the log is missing, or the id is still pending. A
                                    // log with no record is removed here, since the upload step
                                    // needs both files.
                                    boolean metadataExists;
                                    try {
                                        Object[] args = {context, metadataName};
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int first = 55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        int second = TextUtils.getOffsetAfter("", 0) + 9819;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        metadataExists = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                second, (char) (5591 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    if (!metadataExists) {
                                        boolean logExists;
                                        try {
                                            Object[] args = {context, name};
                                            int first = 54 - (KeyEvent.getMaxKeyCode() >> 16);
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            logExists = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                    (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 9818,
                                                    (char) (5590 - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1))))
                                                    .getMethod("CancelReason", Context.class, String.class)
                                                    .invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        // Both checks use the same existence call, one with the
                                        // record name and one with the log name. The log is
                                        // removed only when the record check failed and the log
                                        // check succeeded.
                                        if (logExists) {
                                            try {
                                                Object[] args = {context, name};
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                long packedPositionForGroup = ExpandableListView
                                                        .getPackedPositionForGroup(0);
                                                ((Class) com.velvetec.client.ClassTable.find((uptimeMillis < 0L ? -1
                                                        : uptimeMillis == 0L ? 0 : 1) + 53,
                                                        9820 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                        (char) ((packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1) + 5590)))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // After removing an orphan log, the remaining checks
                                            // are skipped for this name.
                                            continue;
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                // Remove metadata without a log
                                try {
                                    // The reverse case: a record whose log is gone is removed. A
                                    // pending transaction's complete pair passes both this check
                                    // and the one above untouched.
                                    boolean metadataExists;
                                    try {
                                        Object[] args = {context, metadataName};
                                        int first = 53 - TextUtils.lastIndexOf("", '0', 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        metadataExists = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                9820 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (char) (5590 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1))))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    if (metadataExists) {
                                        boolean logExists;
                                        try {
                                            Object[] args = {context, name};
                                            int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 54;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            logExists = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first,
                                                    9820 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                    (char) (Color.argb(0, 0, 0, 0) + 5590)))
                                                    .getMethod("CancelReason", Context.class, String.class)
                                                    .invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        if (!logExists) {
                                            try {
                                                Object[] args = {context, metadataName};
                                                ((Class) com.velvetec.client.ClassTable.find(KeyEvent.getDeadChar(0, 0)
                                                        + 54, 9818 - android.os.Process.getGidForName(""),
                                                        (char) (5590 - Gravity.getAbsoluteGravity(0, 0))))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // The orphan record has been removed, so the loop
                                            // moves to the next file.
                                            continue;
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                try {
                                    if (!Error.getPendingIds(Error.this).contains(fileId)
                                            || !name.contains("geocomplypvslog_")) {
                                        boolean logExists;
                                        try {
                                            Object[] args = {context, name};
                                            logExists = (Boolean) ((Class) com.velvetec.client.ClassTable.find((ViewConfiguration.getDoubleTapTimeout()
                                                    >> 16) + 54, TextUtils.lastIndexOf("", '0', 0) + 9820,
                                                    (char) (5590 - Color.argb(0, 0, 0, 0))))
                                                    .getMethod("CancelReason", Context.class, String.class)
                                                    .invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        if (!logExists) {
                                            name.contains("geocomplypvslog_");
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                            }
                            // Every file was either processed or skipped; the task's result is
                            // always null.
                            return null;
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    // Stores the listing and returns the same task so the builder calls can be
                    // chained. It must run before submit because run reads logFiles.
                    final VelveTecClient setFiles(File[] logFiles) {
                        this.logFiles = logFiles;
                        return this;
                    }
                }.setFiles(folderFiles).setThreadName(new StringBuilder("PushPvsLog@").append(toString()).toString())
                        .setTimeout(30000);
                // The task carries the thread name built from this instance's toString and the
                // 30000 given to setTimeout.
                TaskRunner.getInstance().submit(client);
            }
            int i2 = stateA + 41;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes a transaction's log and record by name through the same valueOf(Context, String)
     * used elsewhere for dropping files. It does nothing when no context is available. Being
     * static, it cannot touch any instance's pendingIds, so the id stays pending until values
     * closes it on the instance that opened it.
     */
    public static void CancelReason(String transactionId) {
        try {
            int i = stateB + 115;
            stateA = i % 128;
            if (i % 2 != 0) {
                Object context;
                try {
                    int first = 49 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    context = ((Class) com.velvetec.client.ClassTable.find(first,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11088,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("CancelReason", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (context != null) {
                    // Both names are rebuilt from the id with the same prefixes BuildConfig and
                    // pushLogs use, so they name the same files.
                    String logName = "geocomplypvslog_".concat(String.valueOf(transactionId));
                    try {
                        Object[] args = {context, logName};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        ((Class) com.velvetec.client.ClassTable.find((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 53,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 9819,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5590)))
                                .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The record is removed after the log. If removing the log throws, the record
                    // is left in place and the exception leaves the method.
                    String metadataName = "geocomplypvsmetadata_".concat(String.valueOf(transactionId));
                    try {
                        Object[] args = {context, metadataName};
                        int first = 54 - Color.alpha(0);
                        int second = View.resolveSize(0, 0) + 9819;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ((Class) com.velvetec.client.ClassTable.find(first, second,
                                (char) (5591 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int i2 = stateB + 85;
                    stateA = i2 % 128;
                }
                return;
            }
            try {
                float minVolume = AudioTrack.getMinVolume();
                ((Class) com.velvetec.client.ClassTable.find((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                        + 49, TextUtils.indexOf("", "", 0, 0) + 11089, (char) (android.os.Process.myPid() >> 22)))
                        .getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            throw null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Closes a transaction. It logs a summary, gathers the app state, writes the error details,
     * forgets the id and queues the upload. The order is needed: storeMetadata completes the
     * record before anything is sent, and forgetId has to come before pushLogs, because the upload
     * task skips any id still pending.
     */
    public final void values(int errorCode, String errorMessage, long errorValue, String transactionId,
            long cloudProject, float timeout, String errorDetail, String errorSubCategory) {
        try {
            // The summary joins the three values with ", " after the builder's starting text. For
            // example, code 7, message "timeout" and value 42 give "7, timeout, 42" at the end.
            String summary = new StringBuilder("").append(errorCode).append(", ").append(errorMessage).append(", ")
                    .append(errorValue).toString();
            try {
                Object[] args = {summary};
                ((Class) com.velvetec.client.ClassTable.find(TextUtils.lastIndexOf("", '0', 0) + 56,
                        10569 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (android.os.Process.getGidForName("") + 55036))).getMethod("getCode", String.class)
                        .invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Object context;
            try {
                context = ((Class) com.velvetec.client.ClassTable.find(49
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16), ImageFormat.getBitsPerPixel(0) + 11090,
                        (char) ExpandableListView.getPackedPositionType(0L))).getMethod("CancelReason", null)
                        .invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean inBackground;
            try {
                Object[] args = {context};
                // The Boolean result is unboxed into a primitive. A null result throws
                // NullPointerException, which leaves the method through sneakyThrow before
                // anything is stored.
                inBackground = (Boolean) ((Class) com.velvetec.client.ClassTable.find((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 62, 11027 - Drawable.resolveOpacity(0, 0), (char) (30574 - TextUtils.indexOf("", ""))))
                        .getMethod("getCode", Context.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            String connectionType;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The connection type comes back as a String from a static isNeedRetry() and is
                // stored as it is under CONNECTION_TYPE_NA.
                connectionType = (String) ((Class) com.velvetec.client.ClassTable.find((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 63, 11027 - Color.green(0),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30574))).getMethod("isNeedRetry", null)
                        .invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean connected;
            try {
                int first = 62 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = TextUtils.indexOf("", '0', 0) + 11028;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The connected flag comes from a static DisabledIndoorGeolocationException(),
                // cast to Boolean and unboxed, so a null result also throws.
                connected = (Boolean) ((Class) com.velvetec.client.ClassTable.find(first, second,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30573)))
                        .getMethod("DisabledIndoorGeolocationException", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // All details are written before the id is forgotten, so once the record can be
            // uploaded it already holds the closing values.
            storeMetadata(errorCode, errorMessage, errorValue, transactionId, cloudProject, timeout, errorDetail,
                    errorSubCategory, inBackground, connectionType, connected);
            // Removing the id here is what allows the upload task queued next to process this
            // transaction's files.
            forgetId(transactionId);
            Context filesContext;
            try {
                // The files directory is listed now, at call time, and that listing is what the
                // upload task walks.
                filesContext = (Context) ((Class) com.velvetec.client.ClassTable.find(49
                        - KeyEvent.keyCodeFromString(""), 11088 - TextUtils.lastIndexOf("", '0'),
                        (char) View.resolveSizeAndState(0, 0, 0))).getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (filesContext != null) {
                int i = stateB + 19;
                stateA = i % 128;
                // listFiles may return null. pushLogs passes that on, and its task then ends
                // without uploading.
                pushLogs(filesContext.getFilesDir().listFiles(), transactionId);
            }
            int i = stateB + 115;
            stateA = i % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns url with one of two suffix texts appended when it lacks the marker text. It picks
     * the variant by whether url already contains '?'. A url that already has the marker comes
     * back unchanged, and a null url throws NullPointerException from contains.
     */
    static String appendSuffixIfMissing(String url) {
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 == 0) {
            url.contains("");
            throw null;
        }
        if (!url.contains("")) {
            // The '?' test separates a url that already carries a query from one that does not, so
            // each gets its own suffix text.
            if (url.contains("?")) {
                url = new StringBuilder().append(url).append("").toString();
                int i2 = stateA + 3;
                stateB = i2 % 128;
            } else {
                url = new StringBuilder().append(url).append("").toString();
            }
        }
        int i2 = stateA + 23;
        stateB = i2 % 128;
        // The same string is returned whether or not a suffix was added.
        return url;
    }

    // Decodes a string from the encoded character table
    private static void decode(String bits, int[] params, boolean reverse, Object[] out)
            throws UnsupportedEncodingException {
        // A null bits skips the bit-merging step. Otherwise ISO-8859-1 turns each character into
        // exactly one byte, and bits must be at least params[1] long or the loop reads past the
        // byte array.
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        String result;
        // DecodeState.index is a shared static counter used by every loop below, so the whole
        // transformation runs while holding DecodeState.LOCK.
        synchronized (DecodeState.LOCK) {
            // params holds the start offset, length, shift and rotation in that order. params[2]
            // is read again further down as the amount to subtract.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = Error.encodedChars;
            char[] chars = new char[length];
            // start plus length must lie within encodedChars, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (bitBytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    if (bitBytes[DecodeState.index] == 1) {
                        // Each output is twice the table char, plus the bit, minus the previous
                        // output. For example, chars 10 and 20 with bits 1 and 0 give 21, then 40
                        // - 21 = 19.
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    // Each output feeds the next step, so the merge has to run front to back.
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab": "ab" moves to positions 3..4 and "cde" to 0..2. rotation must not exceed
            // length, or the copies go out of range.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal happens after rotation, so rotating "abcde" by 2 and then reversing gives
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char. For example, char 100 with shift 3 becomes 97.
            // The subtraction is not range-checked, so a result below zero wraps around as a char.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            // The String is built inside the lock, while chars is still private to this call.
            result = new String(chars);
        }
        // Callers read the result from out[0]. The one-slot array is how this void method returns
        // its value.
        out[0] = result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any Throwable, checked or
        // not, is thrown as it is. Callers write throw sneakyThrow(t) so the compiler sees the
        // path end, although the method never actually returns.
        throw (T) thrown;
    }
}
