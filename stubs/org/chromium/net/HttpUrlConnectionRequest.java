// Stand-in for Cronet (org.chromium.net), which Maven Central does not serve. Only the members the
// app calls; requests are carried out with java.net.HttpURLConnection on the given executor.
package org.chromium.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * start() opens the connection, sends any upload and passes status and headers to
 * onResponseStarted; each read() then fills the buffer with one body chunk until end of stream
 * gives onSucceeded. Redirects are followed inside HttpURLConnection, so unlike Cronet
 * onRedirectReceived never fires and followRedirect has nothing to resume.
 */
final class HttpUrlConnectionRequest extends ExperimentalUrlRequest {

    static final class RequestBuilder extends ExperimentalUrlRequest.Builder {
        private final String url;
        private final UrlRequest.Callback callback;
        private final Executor executor;
        private String method = "GET";
        private final List<Map.Entry<String, String>> headers = new ArrayList<>();
        private UploadDataProvider uploadDataProvider;
        private Executor uploadExecutor;
        private RequestFinishedInfo.Listener finishedListener;

        RequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
            this.url = url;
            this.callback = callback;
            this.executor = executor;
        }

        @Override public Builder setHttpMethod(String method) { this.method = method; return this; }

        @Override public Builder addHeader(String header, String value) {
            headers.add(new AbstractMap.SimpleImmutableEntry<>(header, value));
            return this;
        }

        /**
         * The priority is ignored here, whereas Cronet uses it to order requests.
         */
        @Override public Builder setPriority(int priority) { return this; }

        @Override public Builder setUploadDataProvider(UploadDataProvider provider, Executor executor) {
            this.uploadDataProvider = provider;
            this.uploadExecutor = executor;
            return this;
        }

        /**
         * Annotations are dropped here, whereas Cronet hands them back through
         * RequestFinishedInfo.
         */
        @Override public Builder addRequestAnnotation(Object annotation) { return this; }

        @Override public Builder setRequestFinishedListener(RequestFinishedInfo.Listener listener) {
            this.finishedListener = listener;
            return this;
        }

        @Override public ExperimentalUrlRequest build() { return new HttpUrlConnectionRequest(this); }
    }

    private static final class ResponseInfo extends UrlResponseInfo {
        private final String url;
        private final int code;
        private final String text;
        private final List<Map.Entry<String, String>> headers;

        ResponseInfo(String url, int code, String text, List<Map.Entry<String, String>> headers) {
            this.url = url;
            this.code = code;
            this.text = text == null ? "" : text;
            this.headers = headers;
        }

        @Override public String getUrl() { return url; }
        @Override public int getHttpStatusCode() { return code; }
        @Override public String getHttpStatusText() { return text; }
        @Override public List<Map.Entry<String, String>> getAllHeadersAsList() { return headers; }
        /**
         * The protocol is fixed here, whereas Cronet reports the one actually negotiated, such as
         * h2.
         */
        @Override public String getNegotiatedProtocol() { return "http/1.1"; }
    }

    private final RequestBuilder builder;
    private volatile boolean done;
    private volatile boolean canceled;
    private ResponseInfo responseInfo;
    private InputStream body;

    private HttpUrlConnectionRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    private byte[] readUploadBody() throws Exception {
        final UploadDataProvider provider = builder.uploadDataProvider;
        final long length = provider.getLength();
        // Unlike Cronet, where a length of -1 means a chunked upload, a length of -1 here gives an
        // empty body. The upload executor also goes unused, because the whole body is read on the
        // request's executor before sending.
        final ByteBuffer buffer = ByteBuffer.allocate((int) Math.max(length, 0));
        final Exception[] failure = new Exception[1];
        UploadDataSink sink = new UploadDataSink() {
            @Override public void onReadSucceeded(boolean finalChunk) {}
            @Override public void onReadError(Exception exception) { failure[0] = exception; }
            @Override public void onRewindSucceeded() {}
            @Override public void onRewindError(Exception exception) { failure[0] = exception; }
        };
        while (buffer.hasRemaining() && failure[0] == null) {
            int before = buffer.position();
            provider.read(sink, buffer);
            if (buffer.position() == before) break;
        }
        provider.close();
        if (failure[0] != null) throw failure[0];
        return buffer.array();
    }

    @Override
    public void start() {
        builder.executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod(builder.method);
                for (Map.Entry<String, String> header : builder.headers) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
                if (builder.uploadDataProvider != null) {
                    byte[] upload = readUploadBody();
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(upload.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(upload);
                    }
                }
                int code = connection.getResponseCode();
                List<Map.Entry<String, String>> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() == null) continue;
                    for (String value : field.getValue()) {
                        headers.add(new AbstractMap.SimpleImmutableEntry<>(field.getKey(), value));
                    }
                }
                responseInfo = new ResponseInfo(connection.getURL().toString(), code,
                        connection.getResponseMessage(), Collections.unmodifiableList(headers));
                body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                builder.callback.onResponseStarted(this, responseInfo);
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    @Override
    public void read(ByteBuffer buffer) {
        builder.executor.execute(() -> {
            if (canceled) {
                finish(RequestFinishedInfo.CANCELED, null);
                builder.callback.onCanceled(this, responseInfo);
                return;
            }
            try {
                byte[] chunk = new byte[buffer.remaining()];
                int count = body == null ? -1 : body.read(chunk);
                if (count < 0) {
                    if (body != null) body.close();
                    finish(RequestFinishedInfo.SUCCEEDED, null);
                    builder.callback.onSucceeded(this, responseInfo);
                } else {
                    buffer.put(chunk, 0, count);
                    builder.callback.onReadCompleted(this, responseInfo, buffer);
                }
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    private void fail(Exception e) {
        CronetException error = new CronetException("Request failed: " + e, e);
        finish(RequestFinishedInfo.FAILED, error);
        builder.callback.onFailed(this, responseInfo, error);
    }

    private void finish(final int reason, final CronetException error) {
        done = true;
        final RequestFinishedInfo.Listener listener = builder.finishedListener;
        if (listener == null) return;
        final UrlResponseInfo info = responseInfo;
        listener.getExecutor().execute(() -> listener.onRequestFinished(new RequestFinishedInfo() {
            @Override public String getUrl() { return builder.url; }
            @Override public int getFinishedReason() { return reason; }
            @Override public UrlResponseInfo getResponseInfo() { return info; }
            @Override public CronetException getException() { return error; }
        }));
    }

    @Override public void followRedirect() {}

    /**
     * This only sets a flag, so unlike Cronet, onCanceled comes with the next read() rather than
     * on its own.
     */
    @Override public void cancel() { canceled = true; }

    @Override public boolean isDone() { return done; }
}
