// The host's stand-in for two natives of Process that Robolectric leaves at 0: answers as a device does
package com.velvetec.host;

import android.os.Process;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(Process.class)
public class ShadowDeviceProcess extends ShadowProcess {
    @Implementation
    protected static long getElapsedCpuTime() {
        // The host JVM process's CPU time in milliseconds, or 0 when the platform does not report
        // it.
        return ProcessHandle.current().info().totalCpuDuration().map(Duration::toMillis).orElse(0L);
    }

    @Implementation
    protected static int getGidForName(String name) {
        // Reads the host's /etc/group, whose lines run name:password:gid:members, so for name
        // staff the line staff:x:50: gives 50; try-with-resources closes the stream.
        try (Stream<String> groups = Files.lines(Paths.get("/etc/group"))) {
            return groups.map(group -> group.split(":")).filter(fields -> fields[0].equals(name))
                    .mapToInt(fields -> Integer.parseInt(fields[2])).findFirst().orElse(-1);
        } catch (IOException e) {
            // No matching line, or an unreadable file, gives -1.
            return -1;
        }
    }
}
