/*
 * Robolectric tests of how Error starts a transaction with BuildConfig, ends it with values and
 * discards it with CancelReason. Results are observed through the files left in the app's files
 * folder and the bodies that a loopback HTTP server receives. Each check follows drain, which
 * waits for the work queued so far on the TaskRunner singleton. file and lines find a
 * transaction's log or metadata file by its id, telling the two apart by whether the name contains
 * metadata.
 */
package com.velvetec.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorTest {
    private Context context;
    private Error error;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Set first, since TransactionLog and LogFile read this static context.
        AppContext.init(context);
        error = new Error();
    }

    @Test
    public void startWritesTheLogAndTheMetadata() throws Exception {
        String id = error.BuildConfig(null, "client 1", "");
        // The start line is checked before drain, so it must be in the log file as soon as
        // BuildConfig returns.
        assertArrayEquals(new String[] {"Start PVS transaction:" + id}, lines(id, false));
        drain();
        String[] metadata = lines(id, true);
        // 18 lines, the same count that LogUploader sends as its metadata array.
        assertEquals(18, metadata.length);
        assertEquals(id, metadata[0]);
        assertEquals("USER_NA", metadata[1]);
        assertEquals("client 1", metadata[2]);
    }

    @Test
    public void discardRemovesBothFiles() throws Exception {
        String id = error.BuildConfig("user", "client", "");
        drain();
        // Called on the class with only the id.
        Error.CancelReason(id);
        assertNull(file(id, false));
        assertNull(file(id, true));
    }

    @Test
    public void endWithoutServerUrlFillsTheMetadataAndKeepsCompleteFiles() throws Exception {
        String id = error.BuildConfig("user", "client", "");
        drain();
        error.values(7, "the message", 3L, id, 11L, 2.5F, "detail", "sub category");
        drain();
        String[] metadata = lines(id, true);
        assertEquals("the message", metadata[11]);
        assertEquals("2.5", metadata[7]);
        assertEquals("sub category", metadata[14]);
        assertEquals("true", metadata[17]);
        String[] log = lines(id, false);
        assertEquals("End PVS transaction " + id, log[log.length - 1]);
    }

    @Test
    public void endWithoutServerUrlRemovesBrokenFiles() throws Exception {
        String id = error.BuildConfig("user", "client", "");
        drain();
        // Overwrites the metadata file with only the id line, leaving 1 line instead of 18.
        FileStore.valueOf(context, file(id, true).getName(), new String[] {id});
        error.values(7, "the message", 3L, id, 11L, 2.5F, "detail", "sub category");
        drain();
        assertNull(file(id, false));
        assertNull(file(id, true));
    }

    @Test
    public void startKeepsTenOlderLogs() throws Exception {
        Error other = new Error();
        // Twelve older transactions; after the new start, only the ten newest (i from 2 to 11)
        // keep their files.
        String[] older = new String[12];
        for (int i = 0; i < older.length; i++) {
            older[i] = other.BuildConfig("user", "client", "");
        }
        drain();
        for (int i = 0; i < older.length; i++) {
            // Ages are set outright, older[0] at 1,000,000 ms up to older[11] at 12,000,000 ms, so
            // older[0] and older[1] are the oldest; setLastModified returns false on failure.
            assertTrue(file(older[i], false).setLastModified(1_000_000L * (i + 1)));
        }
        String id = error.BuildConfig("user", "client", "");
        drain();
        for (int i = 0; i < older.length; i++) {
            assertEquals(i >= 2, file(older[i], false) != null);
            assertEquals(i >= 2, file(older[i], true) != null);
        }
        assertNotNull(file(id, false));
    }

    @Test
    public void endUploadsTheTransactionAndRemovesItsFiles() throws Exception {
        List<String> posts = new CopyOnWriteArrayList<>();
        HttpServer server = captureServer(posts);
        try {
            String id = error.BuildConfig("user", "client", url(server.getAddress().getPort()));
            // Logged between start and end, so it is expected at log index 1.
            TransactionLog.getCode("a line");
            drain();
            error.values(0, "OK", 0L, id, 0L, 1F, "detail", "sub category");
            drain();
            // Exactly one POST for the one ended transaction.
            assertEquals(1, posts.size());
            JSONObject body = new JSONObject(posts.get(0));
            JSONArray metadata = body.getJSONArray("metadata");
            assertEquals(18, metadata.length());
            assertEquals(id, metadata.getString(0));
            assertEquals("user", metadata.getString(1));
            assertEquals("client", metadata.getString(2));
            JSONArray log = body.getJSONArray("log");
            assertEquals("Start PVS transaction:" + id, log.getString(0));
            assertEquals("a line", log.getString(1));
            assertEquals("End PVS transaction " + id, log.getString(log.length() - 1));
            assertNull(file(id, false));
            assertNull(file(id, true));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void endKeepsTheFilesWhenTheServerCannotBeReached() throws Exception {
        int closedPort;
        // Port 0 takes a free port, and closing the socket leaves nothing listening there, so the
        // upload is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String closed = error.BuildConfig("user", "client", url(closedPort));
        drain();
        error.values(0, "OK", 0L, closed, 0L, 1F, "detail", "sub category");
        drain();
        assertNotNull(file(closed, false));
        assertNotNull(file(closed, true));

        List<String> posts = new CopyOnWriteArrayList<>();
        HttpServer server = captureServer(posts);
        try {
            // With no active network, LogUploader returns before connecting, so the server must
            // record no post.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
            String offline = error.BuildConfig("user", "client", url(server.getAddress().getPort()));
            drain();
            error.values(0, "OK", 0L, offline, 0L, 1F, "detail", "sub category");
            drain();
            assertTrue(posts.isEmpty());
            assertNotNull(file(offline, false));
            assertNotNull(file(offline, true));
        } finally {
            server.stop(0);
        }
    }

    // A log server on loopback that keeps the bodies it is sent
    private static HttpServer captureServer(List<String> posts) throws Exception {
        // Port 0 picks a free loopback port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context takes every path, /pvs included.
        server.createContext("/", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"code\": 0, \"message\": \"stored\"}".getBytes(StandardCharsets.UTF_8);
            // Answers 200 with a fixed JSON body of known length.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String url(int port) {
        return "http://127.0.0.1:" + port + "/pvs";
    }

    // Waits until the background tasks queued so far have run
    private static void drain() throws InterruptedException {
        // TaskRunner runs tasks one at a time in order, so when this task counts down, every task
        // queued before it has ended or timed out.
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.getInstance().submit(new VelveTecClient<Object>() {
            @Override
            public VelveTecClient.Result run() {
                done.countDown();
                // TaskRunner ignores the result, so null is enough.
                return null;
            }
        });
        // Fails the test if the queue has not reached this task within 30 s.
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    // The transaction's log or metadata file, found by its id
    private File file(String id, boolean metadata) {
        for (File file : context.getFilesDir().listFiles()) {
            // Returns the first file whose name contains the id and whose use of "metadata"
            // matches the flag, or null when none does.
            if (file.getName().contains(id) && file.getName().contains("metadata") == metadata) {
                return file;
            }
        }
        return null;
    }

    private String[] lines(String id, boolean metadata) throws Exception {
        // The file must exist; when it is missing, file returns null and this line throws
        // NullPointerException.
        return FileStore.BuildConfig(context, file(id, metadata).getName());
    }
}
