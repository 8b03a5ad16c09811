/*
 * Performs one HTTPS GET: the constructor fixes a base URL and a query map, addHeader collects
 * headers, and execute builds the final URL through appendParams and joinParams, sends the
 * request, and reads the body with readStream. Headers must be added before execute to be sent.
 * The status code and body come back together as an HttpResponse.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.AppLogger;

public class HttpGetRequest {
    private final String url;
    /**
     * Stored as passed and read again on every execute, so later changes to the caller's map
     * affect later requests.
     */
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value separated by &, in the map's iteration order, appending keys and
     * values exactly as given; a null value becomes empty, so {a=1, b=null} gives "a=1&b=", and an
     * empty map gives "".
     */
    private String joinParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> firstEntry = iterator.next();
        sb.append(firstEntry.getKey())
                .append("=")
                .append(firstEntry.getValue()!=null ? firstEntry.getValue() : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> nextEntry = iterator.next();
            sb.append("&")
                    .append(nextEntry.getKey())
                    .append("=")
                    .append(nextEntry.getValue()!=null ? nextEntry.getValue() : "");
        }
        return sb.toString();
    }

    /**
     * Picks the separator from the base URL: "x" gives "x?a=1", "x?k=v" gives "x?k=v&a=1",
     * "x?k=v&" gives "x?k=v&a=1"; with no parameters the URL is returned unchanged.
     */
    private String appendParams(String anyUrl, Map<String, String> params) {
        String paramsUrl = joinParams(params);
        if (paramsUrl.isEmpty()) {
            return anyUrl;
        } else {
            if (anyUrl.contains("?")) {
                return anyUrl + (anyUrl.endsWith("&") ? paramsUrl : "&" + paramsUrl);
            } else {
                return anyUrl + "?" + paramsUrl;
            }
        }
    }

    /**
     * Decodes the stream as UTF-8 and collects it in 8192-char chunks until read returns -1;
     * closing is left to the finally block in execute.
     */
    private String readStream(InputStream is) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] rawBuffer = new char[8192];
        StringBuilder buffer = new StringBuilder();
        int readSize;
        while ((readSize = reader.read(rawBuffer)) != -1) {
            buffer.append(rawBuffer, 0, readSize);
        }
        return buffer.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream is = null;
        URL urlSpec = null;
        HttpsURLConnection https = null;
        int responseCode;
        String responseBody = null;
        try {
            String endPoint = appendParams(url, this.params);
            AppLogger.getInstance().log("GET Request URL: " + endPoint);
            urlSpec = new URL(endPoint);
            // The cast means only https URLs work here; an http URL throws ClassCastException.
            https = (HttpsURLConnection) urlSpec.openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read throws after ten seconds.
            https.setReadTimeout(10000);
            https.setConnectTimeout(10000);
            https.setRequestMethod("GET");
            // Headers are applied before connect because request properties cannot be set once the
            // connection is open.
            for (Map.Entry<String, String> headerValue : headers.entrySet()) {
                https.addRequestProperty(headerValue.getKey(), headerValue.getValue());
            }
            https.connect();
            // Codes of 400 and above are read from the error stream so error bodies still return;
            // that stream may be null, leaving the body null.
            responseCode = https.getResponseCode();
            is = responseCode >= 400 ? https.getErrorStream() : https.getInputStream();
            if (is != null) {
                responseBody = readStream(is);
            }
        } finally {
            // Runs even when a step throws, closing the stream and then disconnecting; the
            // exception still propagates to the caller.
            if (is != null) {
                is.close();
            }
            if (https != null) {
                https.disconnect();
            }
        }
        // Reached only without an exception, so responseCode is always assigned here.
        return new HttpResponse(responseCode, responseBody);
    }

    /**
     * Adds or replaces a header by name and returns this for chaining; only headers present when
     * execute runs are sent.
     */
    public HttpGetRequest addHeader(String headerName, String headerValue) {
        this.headers.put(headerName, headerValue);
        return this;
    }
}
