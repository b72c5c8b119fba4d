package com.lorradex.network;

import com.lorradex.net.HttpRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class RequestFactory {
    // Null unless url is an http or https address.
    public static HttpRequest createRequest(String url) {
        try {
            URL u = new URL(url);
            return u.getProtocol().startsWith("http") ? new HttpRequest(u) : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
