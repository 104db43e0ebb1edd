/*
 * Posts one transaction to a log server as a JSON body holding a metadata array and a log array,
 * and returns the server's answer text. No active network, or any IOException while connecting,
 * sending or reading, returns a JSON string with the NETWORK_CONNECTION code instead of throwing.
 */
package com.velvetec.internal;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Uploads a transaction's metadata and log to the log server
public final class LogUploader {
    private final Context context;
    private final Proxy proxy;

    public LogUploader(Context context, Proxy proxy) {
        this.context = context;
        this.proxy = proxy;
    }

    // Returns what the server answered, or a NETWORK_CONNECTION code when it could not be reached
    public String upload(String url, String transactionId, String userId, String clientInfo,
            String sdkVersion, String startTime, String errorValue, String cloudProject, String timeout,
            String device, String os, String errorCode, String errorMessage, String errorDetail, String appInfo,
            String errorSubCategory, String appStatus, String connectionType, String connectionStatus,
            String[] logLines) throws JSONException {
        // Checked before the body is built, so an offline call sends nothing and returns
        // {"code":1,"message":"No network connection"}.
        if (!DeviceStatus.connected(context)) {
            return networkConnection("No network connection");
        }
        // Metadata goes as an 18-entry array in parameter order, transactionId at 0 and
        // connectionStatus at 17, so adding a field shifts every later index; logLines must not be
        // null for Arrays.asList.
        JSONObject body = new JSONObject()
                .put("metadata", new JSONArray(Arrays.asList(transactionId, userId, clientInfo, sdkVersion,
                        startTime, errorValue, cloudProject, timeout, device, os, errorCode, errorMessage,
                        errorDetail, appInfo, errorSubCategory, appStatus, connectionType, connectionStatus)))
                .put("log", new JSONArray(Arrays.asList(logLines)));
        try {
            URL address = new URL(url);
            // A null proxy uses the default connection route.
            HttpURLConnection connection = (HttpURLConnection) (proxy == null ? address.openConnection()
                    : address.openConnection(proxy));
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and above read the error stream, so a server's error body is returned
            // as the answer, not as NETWORK_CONNECTION.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            // The \A delimiter makes the whole body one token; an empty body gives "".
            try (Scanner answer = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return answer.hasNext() ? answer.next() : "";
            }
        } catch (IOException e) {
            // A malformed url, a refused connection or a read failure all end here, with the
            // exception's toString as the message.
            return networkConnection(e.toString());
        }
    }

    private static String networkConnection(String message) throws JSONException {
        return new JSONObject().put("code", com.velvetec.client.Error.NETWORK_CONNECTION.getCode())
                .put("message", message).toString();
    }
}
