/*
 * Each enqueue opens the connection on a TaskRunner task, waits for the status code, reads the
 * whole body into memory, then calls onResponse. Every status, error codes included, goes to
 * onResponse; only an IOException, timeouts among them, goes to onFailure, with code -1. Connect
 * and read each time out after 10 seconds, and the finally block disconnects whenever a connection
 * was opened.
 */
package com.lorradex.net;

import com.sdk.util.concurrent.runner.TaskRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A GET request run on TaskRunner's pool; the callback is called on that thread.
public class HttpRequest {
    private final URL url;

    public HttpRequest(URL url) {
        this.url = url;
    }

    public void enqueue(final HttpCallback callback) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int code = conn.getResponseCode();
                    // Codes of 400 and above carry their body in the error stream, which may be
                    // null; readAll then gives an empty array.
                    callback.onResponse(new HttpResponse(code, readAll(code < 400 ? conn.getInputStream() : conn.getErrorStream())));
                } catch (IOException e) {
                    callback.onFailure(-1, e.getMessage(), e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            // Copies 8 KiB at a time until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
