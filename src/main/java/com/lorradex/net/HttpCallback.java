/*
 * Gets an HttpRequest's result: a response with any status, or a failure.
 */
package com.lorradex.net;

public interface HttpCallback {
    void onResponse(HttpResponse response);

    void onFailure(int code, String message, Throwable throwable);
}
