/*
 * Holds the status code and raw body bytes; isSuccessful is true only for codes 200 to 299, so 304
 * and 404 both count as not successful.
 */
package com.lorradex.net;

public class HttpResponse {
    private final int code;
    private final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public byte[] getBody() {
        return body;
    }
}
