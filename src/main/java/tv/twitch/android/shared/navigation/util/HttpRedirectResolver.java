package tv.twitch.android.shared.navigation.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashSet;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Base class providing HTTP(s) redirect common to subclasses that provide other
 * supporting functionality.
 */
public abstract class HttpRedirectResolver {

    public enum ErrorCodes {
        /** The redirect process completed successfully. */
        Success,
        /** A HTTP request failed for some unspecified reason. */
        CouldNotCompleteHttpRequest,
        /** The Url to resolve wasn't in a valid format. */
        InvalidHttpRedirectUrl,
        /** Reached the prescribed maximum redirect count. */
        ReachedMaximumRedirectCount,
        /** Found a redirect loop. */
        RedirectLoopDetected,
        /** The requested resource was not found (404.) */
        ResourceNotFound,
        /** The redirect process was cancelled before it completed. */
        Cancelled,
    }

    /**
     * Pairs the Url reached with the outcome. A result from followOneRedirect carries a null Url
     * only when the requested Url was null.
     */
    public static class HttpRedirectResolverResult {
        public final URL Url;
        public final ErrorCodes ErrorCode;

        public HttpRedirectResolverResult(final URL url, final ErrorCodes errorCode) {
            Url = url;
            ErrorCode = errorCode;
        }
    }

    public interface HttpRedirectResolverCompleteListener {
        void onHttpRedirectResolverComplete(HttpRedirectResolverResult redirectResolverResult);
    }

    /**
     * Tracks previously seen Urls to prevent cycling through loops when following
     * redirects.
     */
    protected class RedirectLoopDetector {
        private HashSet<String> VisitedUrls = new HashSet<>();

        /**
         * Checks if a Url has been seen before.  If it has not been seen, keeps track
         * of it for future visits.
         *
         * @param  url The Url to check if we've seen before.
         * @return True if we've seen this Url before, false otherwise.
         */
        public boolean HasUrlBeenSeen(URL url) {
            String urlKey = (url == null) ? null : url.toExternalForm();
            boolean bUrlHasBeenSeen = VisitedUrls.contains(urlKey);

            if (!bUrlHasBeenSeen) {
                VisitedUrls.add(urlKey);
            }

            return bUrlHasBeenSeen;
        }
    }

    /**
     * Handles performing an HTTP request to resolve a single redirect.  By design,
     * this function doesn't follow redirects beyond the first level.  Subclasses
     * should override superclass implementations for any additional behavior such
     * as follow multiple levels of redirects.  This function handles only the HTTP
     * GET request and parsing of a single redirect response and provides no
     * additional logic.
     *
     * @param  requestUrl The Url to request.
     * @return The redirect target (or the requested Url if there was none) and
     *         the error status of the request.
     */
    protected HttpRedirectResolverResult followOneRedirect(URL requestUrl) {
        URL nextUrl = requestUrl;
        ErrorCodes redirectResolverErrorCode = ErrorCodes.Success;

        // A null Url is rejected before any client is built and comes back as a null Url with
        // InvalidHttpRedirectUrl.
        if (nextUrl == null) {
            return new HttpRedirectResolverResult(null, ErrorCodes.InvalidHttpRedirectUrl);
        }

        BasicHttpParams params = new BasicHttpParams();
        // Automatic following is turned off so the client returns the 301/302 response itself.
        // Otherwise only the final response would arrive, and its Location header could not be
        // read.
        HttpClientParams.setRedirecting(params, false);

        HttpClient httpClient = new DefaultHttpClient(params);

        try {
            HttpGet httpGet = new HttpGet(nextUrl.toURI());

            BasicHttpContext httpContext = new BasicHttpContext();

            try {
                // Execute the HTTP Get request and use the results to find the
                // next redirect URL.
                HttpResponse httpResponse = httpClient.execute(httpGet, httpContext);
                final int httpStatusResponseCode =
                        httpResponse.getStatusLine().getStatusCode();

                // Only 301 and 302 are followed. Any other status, including 303 and 307, ends
                // with Success and the request Url, so the caller treats that Url as the final
                // destination.
                if ((httpStatusResponseCode == HttpStatus.SC_MOVED_PERMANENTLY) ||
                    (httpStatusResponseCode == HttpStatus.SC_MOVED_TEMPORARILY)) {

                    Header[] locationUrls = httpResponse.getHeaders("Location");
                    // Without a Location header, the result stays Success and keeps the request
                    // Url.
                    if (locationUrls.length > 0) {
                        String foundUrlString = locationUrls[0].getValue();

                        URL redirectUrl;
                        try {
                            // The one-argument URL constructor needs an absolute Url. A relative
                            // Location such as "/path" throws here, which leaves the request Url
                            // in place with InvalidHttpRedirectUrl.
                            redirectUrl = new URL(foundUrlString);
                            nextUrl = redirectUrl;
                        } catch (MalformedURLException e) {
                            redirectResolverErrorCode = ErrorCodes.InvalidHttpRedirectUrl;
                        }
                    }
                } else if (httpStatusResponseCode == HttpStatus.SC_NOT_FOUND) {
                    redirectResolverErrorCode = ErrorCodes.ResourceNotFound;
                }
            } catch (IOException exception) {
                redirectResolverErrorCode =
                        ErrorCodes.CouldNotCompleteHttpRequest;
            }
        } catch (URISyntaxException|IllegalArgumentException ex) {
            // A Url that toURI cannot convert, or an IllegalArgumentException raised while
            // requesting, gives the same CouldNotCompleteHttpRequest code as an I/O failure.
            redirectResolverErrorCode = ErrorCodes.CouldNotCompleteHttpRequest;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return new HttpRedirectResolverResult(nextUrl, redirectResolverErrorCode);
    }

    /**
     * Processes a result object which contains the Url to redirect and error
     * information.  Checks if the process was cancelled after receiving a
     * result and then checks for a redirect loop.  Subclasses should call this
     * method after receiving the result from a redirect request.
     *
     * @param  result The HttpRedirectResolverResult object to process.
     * @param  bWasCancelled Whether or not the process should mark itself as
     *                       ErrorCodes.Cancelled instead of ErrorCodes.Success
     * @param  redirectLoopDetector A RedirectLoopDetector for determining if
     *                              we're in an endless loop.
     * @return A new result with the same Url and the updated error status.
     */
    protected HttpRedirectResolverResult processRedirectResult(
            final HttpRedirectResolverResult result,
            boolean bWasCancelled,
            RedirectLoopDetector redirectLoopDetector) {

        URL redirectedUrl = result.Url;
        ErrorCodes redirectErrorCode = result.ErrorCode;

        // A result that already carries an error passes through unchanged, so its Url never
        // reaches the loop detector.
        if (redirectErrorCode == ErrorCodes.Success) {
            if (bWasCancelled) {
                redirectErrorCode = ErrorCodes.Cancelled;
            }

            // The loop check runs after the cancel check and replaces Cancelled when the Url was
            // seen before. The Url is recorded even on a cancelled pass.
            boolean bWillCauseRedirectLoop = redirectLoopDetector.HasUrlBeenSeen(redirectedUrl);

            if (bWillCauseRedirectLoop) {
                redirectErrorCode = ErrorCodes.RedirectLoopDetected;
            }
        }

        return new HttpRedirectResolverResult(redirectedUrl, redirectErrorCode);
    }

    /**
     * Checks the result enum to see if a redirect process succeeded, so that
     * subclasses may continue to the next step(s) or stop processing.
     *
     * @param  result The result to check.
     * @return True if processing should continue, false if an error occurred
     *         and processing should stop.
     */
    protected boolean didRedirectSucceed(HttpRedirectResolverResult result) {
        return result.ErrorCode == ErrorCodes.Success;
    }

}
