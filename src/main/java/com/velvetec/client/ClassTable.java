/*
 * Maps three numbers (an int group, an int id and a char kind) to one of six library classes,
 * checking the rows in table order.
 */
package com.velvetec.client;

import com.velvetec.internal.AppContext;
import com.velvetec.internal.AppInfo;
import com.velvetec.internal.DeviceStatus;
import com.velvetec.internal.FileStore;
import com.velvetec.internal.LogFile;
import com.velvetec.internal.TransactionLog;

public final class ClassTable {
    // The classes that the library looks up by their three numbers
    private static final Object[][] CLASSES = {
            {55, 10569, (char) 55035, TransactionLog.class},
            {49, 11089, (char) 0, AppContext.class},
            {62, 11027, (char) 30574, DeviceStatus.class},
            {32, 2935, (char) 30273, AppInfo.class},
            {75, 9640, (char) 23714, LogFile.class},
            {54, 9819, (char) 5590, FileStore.class},
    };

    public static Object find(int group, int id, char kind) {
        for (Object[] row : CLASSES) {
            // This matches only because the arguments box to Integer, Integer and Character, the
            // same types as each row's first three entries.
            if (row[0].equals(group) && row[1].equals(id) && row[2].equals(kind)) {
                return row[3];
            }
        }
        // There is no default, so an unknown key always fails loudly.
        throw new IllegalArgumentException("No class for " + group + ", " + id + ", " + (int) kind);
    }
}
