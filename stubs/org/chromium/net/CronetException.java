// Stand-in for Cronet (org.chromium.net), which Maven Central does not serve. Only the members the
// app calls; requests are carried out with java.net.HttpURLConnection on the given executor.
package org.chromium.net;

import java.io.IOException;

public class CronetException extends IOException {
    public CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
