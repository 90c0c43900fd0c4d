// Stand-in for Cronet (org.chromium.net), which Maven Central does not serve. Only the members the
// app calls; requests are carried out with java.net.HttpURLConnection on the given executor.
package org.chromium.net;

import java.util.concurrent.Executor;

public abstract class ExperimentalUrlRequest extends UrlRequest {
    public abstract static class Builder extends UrlRequest.Builder {
        public abstract Builder setHttpMethod(String method);

        public abstract Builder addHeader(String header, String value);

        public abstract Builder setPriority(int priority);

        public abstract Builder setUploadDataProvider(UploadDataProvider uploadDataProvider, Executor executor);

        public abstract Builder addRequestAnnotation(Object annotation);

        public abstract Builder setRequestFinishedListener(RequestFinishedInfo.Listener listener);

        public abstract ExperimentalUrlRequest build();
    }
}
