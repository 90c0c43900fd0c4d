// Stand-in for Cronet (org.chromium.net), which Maven Central does not serve. Only the members the
// app calls; requests are carried out with java.net.HttpURLConnection on the given executor.
// The cache, HTTP/2 and QUIC settings are recorded but HttpURLConnection decides the protocol.
package org.chromium.net;

import android.content.Context;
import java.util.concurrent.Executor;

public class ExperimentalCronetEngine {
    public static class Builder {
        public static final int HTTP_CACHE_DISABLED = 0;
        public static final int HTTP_CACHE_IN_MEMORY = 1;
        public static final int HTTP_CACHE_DISK_NO_HTTP = 2;
        public static final int HTTP_CACHE_DISK = 3;

        private final Context context;
        private String storagePath;
        private int cacheMode = HTTP_CACHE_DISABLED;
        private long cacheMaxSize;
        private boolean http2 = true;
        private boolean quic;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStoragePath(String value) {
            storagePath = value;
            return this;
        }

        public Builder enableHttpCache(int cacheMode, long maxSize) {
            this.cacheMode = cacheMode;
            this.cacheMaxSize = maxSize;
            return this;
        }

        public Builder enableHttp2(boolean value) {
            http2 = value;
            return this;
        }

        public Builder enableQuic(boolean value) {
            quic = value;
            return this;
        }

        public ExperimentalCronetEngine build() {
            return new ExperimentalCronetEngine();
        }
    }

    public ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        return new HttpUrlConnectionRequest.RequestBuilder(url, callback, executor);
    }
}
