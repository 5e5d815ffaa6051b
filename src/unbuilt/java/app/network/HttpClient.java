/*
 * Sends a POST over HttpURLConnection and turns every outcome into an HttpResponse instead of
 * throwing. A 200 reply yields its body, unzipped when the server reports gzip encoding. Any other
 * status yields code 206 with a short text body, and any thrown error yields code 207 with the
 * exception message. readAll drains a stream into a byte array and serves both the plain and the
 * gzip path.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import app.diagnostics.AppLog2;
import app.display.DensityUtils;
import app.http.HttpTransport;
import app.io.IoUtils;

public final class HttpClient implements HttpTransport {
    /**
     * Reads in 8 KB chunks until read returns -1, then closes the passed stream itself; an
     * IOException during reading propagates and leaves the stream open for the caller to close.
     */
    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024*8];
        while (true) {
            int count = inputStream.read(buffer);
            if (-1 == count) {
                inputStream.close();
                try {
                    return byteArrayOutputStream.toByteArray();
                } finally {
                    IoUtils.close(byteArrayOutputStream);
                }
            }
            byteArrayOutputStream.write(buffer, 0, count);
        }
    }

    @Override
    public final HttpResponse post(String urlStr, HashMap httpHeader, byte[] content) {
        HttpURLConnection conn = null;
        InputStream responseStream = null;
        HttpResponse response;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            DensityUtils.configure(conn);
            conn.setDoOutput(true);
            if (httpHeader != null) {
                // Keys and values are cast to String, so any other type throws ClassCastException,
                // which the outer catch turns into a 207 response.
                for (Map.Entry entry : (Set<Map.Entry>) httpHeader.entrySet()) {
                    conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            conn.setRequestMethod("POST");
            // A null or empty body opens no output stream, although doOutput is still set.
            if (content != null && content.length > 0) {
                DataOutputStream outputStream = null;
                try {
                    outputStream = new DataOutputStream(conn.getOutputStream());
                    outputStream.write(content);
                    outputStream.flush();
                } finally {
                    IoUtils.close(outputStream);
                }
            }
            int code = conn.getResponseCode();
            // Every status other than 200, other 2xx codes included, becomes code 206 without
            // reading the reply body; for example a 404 gives the body bytes of "http response
            // code 404".
            if (code != 200) {
                response = new HttpResponse(206, ("http response code " + code).getBytes());
                try {
                    conn.disconnect();
                } catch (Exception e2) {}
                return response;
            }
            responseStream = conn.getInputStream();
            byte[] body;
            // getContentEncoding can return null, and equalsIgnoreCase(null) is false, so a
            // missing header takes the plain path.
            if (!"gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                body = HttpClient.readAll(responseStream);
            } else {
                GZIPInputStream input = null;
                try {
                    input = new GZIPInputStream(responseStream);
                    body = HttpClient.readAll(input);
                } finally {
                    // Closing the gzip wrapper also closes responseStream beneath it, so the later
                    // close of responseStream repeats an already done close.
                    IoUtils.close(input);
                }
            }
            response = new HttpResponse(200, body);
        }
        catch (Throwable e) {
            // The returned 207 value is computed first, then the finally block disconnects and
            // closes the stream before the method actually returns it.
            try {
                AppLog2.error(e);
                return new HttpResponse(207, ("http response " + e.getMessage()).getBytes());
            } finally {
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Exception e2) {}
                }
                IoUtils.close(responseStream);
            }
        }

        // Reached only on the 200 path, after the body has been fully read into memory, so
        // disconnecting cannot cut the result short.
        try {
            conn.disconnect();
        } catch (Exception e2) {}
        IoUtils.close(responseStream);
        return response;
    }
}
