/*
 * Runs one transaction end to end under Robolectric against the server url in the system property
 * pvs.url, which is null when that property is unset.
 */
package com.velvetec.example;

import com.velvetec.internal.AppContext;
import com.velvetec.internal.Error;
import com.velvetec.internal.TransactionLog;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The library as an app uses it: one transaction, uploaded to the log server at -Dpvs.url
@RunWith(RobolectricTestRunner.class)
public class PvsLogExample {
    @Test
    public void run() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        File folder = AppContext.CancelReason().getFilesDir();
        Error error = new Error();
        String id = error.BuildConfig("user-42", "example client 1.0", System.getProperty("pvs.url"));
        TransactionLog.getCode("Checking the location");
        // The app's own work: meanwhile the metadata file is written in the background
        for (int i = 0; i < 50 && folder.list((dir, name) -> name.contains(id)).length < 2; i++) {
            Thread.sleep(100);
        }
        TransactionLog.getCode("Location checked");
        error.values(0, "OK", 0L, id, 1L, 30F, "none", "none");
        // Then polls for up to 5 s until no file with the id is left.
        for (int i = 0; i < 50 && folder.list((dir, name) -> name.contains(id)).length > 0; i++) {
            Thread.sleep(100);
        }
        System.out.println("Transaction " + id + " ended; left in the files folder: " + Arrays.toString(folder.list()));
    }
}
