/*
 * Performs blocking HTTP requests and returns the response body as one string. executeRequest
 * validates its inputs, builds the URL with buildURL, opens an unconnected connection through the
 * private createConnection, applies headers and connects. On a non-200 status it reports the error
 * and returns null; otherwise readStream reads the body. Runtime failures are rewrapped as
 * IOException, or as InterruptedException when the thread was interrupted. The static
 * createConnection is a separate GET helper that returns an already connected connection.
 */
package com.amazon.ads.video;

import android.util.Log;

import com.amazon.ads.video.error.ErrorUtil;
import com.amazon.ads.video.utils.StringUtils;
import com.amazon.ads.video.utils.ValidatorUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import tv.twitch.android.shared.ads.models.sdk.errors.HttpError;

public class DefaultHttpClient implements AdsHttpClient {
    private static final String LOG_TAG = "AVAP/" + DefaultHttpClient.class.getCanonicalName();

    /*----------------------------------------------------------------
     *
     * Constants
     *
     *----------------------------------------------------------------*/

    public static final int MIN_HTTP_OK_STATUS = 200;
    public static final int MAX_HTTP_OK_STATUS = 299;

    /**
     * Milliseconds, used for both connect and read timeouts by the static helper and whenever
     * executeRequest receives a timeout of 0.
     */
    private static final int DEFAULT_TIMEOUT = 8000;

    /**
     * Prepended by buildURL only when isSSL is non-null; with a null isSSL the caller's URL must
     * already carry its scheme.
     */
    private static final String HTTP = "http://"; //NON-NLS
    private static final String HTTPS = "https://"; //NON-NLS

    private static final String HTTP_METHOD_GET = "GET";

    @Inject
    public DefaultHttpClient() {
    }

    /*----------------------------------------------------------------
     *
     * Public methods
     *
     *----------------------------------------------------------------*/

    public static HttpURLConnection createConnection(
            final String urlConnection) throws IOException {
        final URL url = new URL(urlConnection);

        // setFollowRedirects is a static, process-wide HttpURLConnection setting, so it affects
        // every connection opened afterwards, not only this one.
        HttpURLConnection.setFollowRedirects(true);
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(HTTP_METHOD_GET);

        connection.setReadTimeout(DEFAULT_TIMEOUT);
        connection.setConnectTimeout(DEFAULT_TIMEOUT);
        connection.setRequestProperty("Connection", "close"); //NON-NLS
        // Connects before returning, so callers can read the status or body at once but can no
        // longer add request headers.
        connection.connect();
        return connection;
    }

    @Override
    public String executeRequest(final String connectionURL,
            final HTTPMethod httpMethod, final Boolean isSSL,
            final HashMap<String, Object> headerParams, final HashMap<String, Object> urlParams,
            final int timeout, final OnErrorListener onErrorListener)
            throws IOException, InterruptedException {
        ValidatorUtils.notBlank("Connection URL", connectionURL);
        ValidatorUtils.notNull("HTTP Method", httpMethod);

        ValidatorUtils.notNegative("HTTP timeout", timeout);

        try {
            final String buildUrl = buildURL(connectionURL, isSSL, urlParams);

            // A timeout of 0 means the default: 0 becomes 8000 ms, while 3000 stays 3000.
            final int httpTimeout = (timeout == 0) ? DEFAULT_TIMEOUT : timeout;
            final HttpURLConnection connection = createConnection(buildUrl, httpMethod, httpTimeout);

            // Set Header Params
            if (headerParams != null && !headerParams.isEmpty()) {
                final Iterator it = headerParams.entrySet().iterator();
                while (it.hasNext()) {
                    final Map.Entry<String, Object> pairs =
                            (Map.Entry<String, Object>) it.next();
                    connection
                            .setRequestProperty(pairs.getKey().toString(), pairs.getValue().toString());
                }
            }

            connection.connect();

            final int connectionResponseCode = connection.getResponseCode();
            // Only status 200 counts as success: a 204 takes this branch too, ErrorUtil receives
            // the HttpError for that code, and the method returns null rather than throwing.
            if (HttpURLConnection.HTTP_OK != connectionResponseCode) {
                final InputStream errorStream = connection.getErrorStream();
                final String errorResponse = (errorStream == null) ? "" : readStream(errorStream);
                final String errorMsg = "Unable to get response from server (status = "
                        + connectionResponseCode + " , request url = " +
                        buildUrl + ")." + " " + errorResponse;
                ErrorUtil.notifyError(onErrorListener, HttpError.getError(connectionResponseCode), errorMsg,
                        null, null);
                return null;
            }

            // Thread.interrupted() clears the interrupt flag while checking it, so the
            // interruption is carried on by the thrown exception instead.
            if (Thread.interrupted()) {
                throw new InterruptedException("Interrupted before reading stream.");
            }

            final String result =
                    readStream(connection.getInputStream());
            connection.disconnect();

            // A body that is blank after readStream joins its lines is treated as a failure; this
            // IOException is not caught by the RuntimeException handler below.
            if (StringUtils.isBlank(result)) {
                //The response body is empty
                final String errorMessage =
                        "Server returned empty response body. ResponseCode: " + connection
                                .getResponseCode();
                Log.e(LOG_TAG, errorMessage);
                throw new IOException(errorMessage);
            }

            return result;
        } catch (RuntimeException e) {
            final String errorMessage = "HTTP Request cannot be completed. " + e.getMessage();
            Log.e(LOG_TAG, errorMessage, e);
            if (Thread.interrupted()) {
                throw new InterruptedException("Interrupted - " + errorMessage);
            } else {
                throw new IOException(e);
            }
        }
    }

    /*----------------------------------------------------------------
     *
     * Private methods
     *
     *----------------------------------------------------------------*/

    private String buildURL(final String connectionURL, final Boolean isSSL,
            final HashMap<String, Object> urlParams) {
        ValidatorUtils.notBlank("Connection URL", connectionURL);


        StringBuilder url = new StringBuilder();

        if (isSSL != null) {
            url.append(isSSL ? HTTPS : HTTP);
        }

        url.append(connectionURL);

        // Set URL Params
        if (urlParams != null && !urlParams.isEmpty()) {
            // count puts '&' between pairs but not after the last: {a=1, b=2} gives "?a=1&b=2", in
            // whatever order the HashMap iterates.
            int count = 1;
            url.append("?");
            final Iterator it = urlParams.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<String, Object> pairs =
                        (Map.Entry<String, Object>) it.next();
                url.append(pairs.getKey());
                url.append("=");
                url.append(getEncodedString(pairs.getValue().toString()));
                if (count < urlParams.size()) {
                    url.append("&");
                }
                count++;
            }
        }

        return url.toString();
    }

    /**
     * A blank value is returned as is, so a whitespace-only value stays unencoded; otherwise
     * URLEncoder turns "x y" into "x+y".
     */
    private String getEncodedString(final String value) {
        if (StringUtils.isBlank(value)) {
            return value;
        }

        String encodedString;
        try {
            encodedString = URLEncoder.encode(value, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            encodedString = value;
        }

        return encodedString;
    }

    /**
     * Unlike the static variant it does not connect, so executeRequest can add headers first; the
     * method name comes from HTTPMethod.toString().
     */
    private HttpURLConnection createConnection(
            final String url,
            final HTTPMethod httpMethod,
            final int httpTimeout) throws IOException {
        ValidatorUtils.notBlank("Connection URL", url);

        final URL conn = new URL(url);

        HttpURLConnection.setFollowRedirects(true);
        final HttpURLConnection connection = (HttpURLConnection) conn.openConnection();
        connection.setConnectTimeout(httpTimeout);
        connection.setReadTimeout(httpTimeout);
        connection.setRequestMethod(httpMethod.toString());

        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    private String readStream(final InputStream inputStream) throws IOException {
        ValidatorUtils.notNull("Input Stream", inputStream);

        StringBuilder inputLine = new StringBuilder();
        String tmp;

        try (
                final InputStreamReader is = new InputStreamReader(inputStream);
                final BufferedReader br = new BufferedReader(is)) {
            // readLine strips line terminators, so a multi-line body comes back with its lines
            // joined without separators; try-with-resources closes the stream.
            while ((tmp = br.readLine()) != null) {
                inputLine.append(tmp);
            }
        }

        return inputLine.toString();
    }
}
