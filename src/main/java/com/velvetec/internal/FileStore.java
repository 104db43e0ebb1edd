/*
 * Reads and writes small UTF-8 text files in the app's private files folder, one string per line,
 * through the Context file methods. Every written line ends with a newline and reading splits on
 * line ends, so a string that holds a newline comes back as two lines. Only the key-replace method
 * is synchronized.
 */
package com.velvetec.internal;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

// Files of lines in the app's files folder
public final class FileStore {
    public static void valueOf(Context context, String name, String[] lines) throws IOException {
        // MODE_PRIVATE replaces the whole file with the given lines.
        write(context, name, Context.MODE_PRIVATE, lines);
    }

    public static void valueOf(Context context, String name) {
        context.deleteFile(name);
    }

    public static boolean CancelReason(Context context, String name) {
        return context.getFileStreamPath(name).exists();
    }

    // The lines of the file, or null when there is none
    public static String[] BuildConfig(Context context, String name) throws IOException {
        // An existing empty file gives an empty array, not null.
        return CancelReason(context, name) ? read(context, name) : null;
    }

    // Replaces the first line that equals the key with the value
    public static synchronized void BuildConfig(Context context, String name, String key, String value)
            throws IOException {
        // Reads without the existence check, so a missing file throws an IOException.
        String[] lines = read(context, name);
        for (int i = 0; i < lines.length; i++) {
            // Only the first equal line changes: lines a, b, a with key a and value c become c, b,
            // a. With no match, the file is not rewritten.
            if (lines[i].equals(key)) {
                lines[i] = value;
                valueOf(context, name, lines);
                return;
            }
        }
    }

    static void write(Context context, String name, int mode, String... lines) throws IOException {
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(name, mode), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line + "\n");
            }
        }
    }

    private static String[] read(Context context, String name) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.openFileInput(name), StandardCharsets.UTF_8))) {
            // readLine drops the line ends, so the trailing newline of the last line adds no empty
            // entry.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        return lines.toArray(new String[0]);
    }
}
