/*
 * A File in the app's files folder, which needs AppContext.init to have run first, ordered by
 * last-modified time and then by path.
 */
package com.velvetec.internal;

import java.io.File;

// A log in the app's files folder, ordered oldest first
public final class LogFile extends File {
    public LogFile(String name) {
        super(AppContext.CancelReason().getFilesDir(), name);
    }

    @Override
    public int compareTo(File other) {
        int byAge = Long.compare(lastModified(), other.lastModified());
        return byAge != 0 ? byAge : super.compareTo(other);
    }
}
