package tv.twitch.android.shared.navigation.util;

import android.os.AsyncTask;

import java.net.URL;

/**
 * Implements a class that resolves HTTP(s)redirects into their final resting
 * destination.  The resolution runs on an AsyncTask and the result is
 * delivered to a listener.
 */
public class LimitedHttpRedirectResolver extends HttpRedirectResolver {

    private HttpRedirectResolverCompleteListener mListener;
    private AsyncTask<URL, Void, HttpRedirectResolverResult> mRedirectResolverTask;

    /**
     * Abstracts up to a maximum number of redirect resolution from a simple
     * single-level redirect resolver.
     */
    private class RedirectResolver extends AsyncTask<URL, Void, HttpRedirectResolverResult> {

        /**
         * Runs up to a maximum number of redirect resolutions.
         *
         * @param  params A variable number of URL objects to follow redirects
         *                to their final destination.  This function only looks
         *                at the first Url in the list, however.
         * @return HttpRedirectResolverResult object containing the final Url
         *         from all requested redirects, plus any error that occurred
         *         during the resolution process.
         */
        @Override
        protected HttpRedirectResolverResult doInBackground(URL... params) {
            // The constructor always passes exactly one Url, so params[0] is present.
            return followALimitedNumberOfRedirects(params[0]);
        }

        /**
         * Notifies the listener specified in the LimitedHttpRedirectResolver
         * constructor that the redirect resolution process has completed. The
         * listener gains access to the results of the process via a
         * HttpRedirectResolverResult object passed via the callback function.
         *
         * @param redirectResolverResult A HttpRedirectResolverResult object
         *                               containing the result information.
         */
        @Override
        protected void onPostExecute(HttpRedirectResolverResult redirectResolverResult) {
            // AsyncTask runs this on the main thread, so the listener is called there.
            mListener.onHttpRedirectResolverComplete(redirectResolverResult);
        }

        private HttpRedirectResolverResult followALimitedNumberOfRedirects(URL requestUrl) {
            // Allows at most 21 GET requests: the counter runs from 21 down to 1, with one request
            // per pass.
            final int maximumNumberOfRedirects = 21;
            int redirectLoopCount = maximumNumberOfRedirects;
            boolean didStopSuccessfully = true;
            RedirectLoopDetector redirectLoopDetector = new RedirectLoopDetector();

            // Begin with a successful "redirect" on the request Url.
            HttpRedirectResolverResult latestResult = new HttpRedirectResolverResult(requestUrl, ErrorCodes.Success);
            // didStopSuccessfully stays true while passes succeed. Any other error code ends the
            // loop and is returned as is.
            while (redirectLoopCount != 0 && didStopSuccessfully) {
                HttpRedirectResolverResult requestedResult = latestResult;

                // Invoke our GET request redirect resolution function, but
                // pass it the result URL from the previous resolution.
                latestResult = followOneRedirect(requestedResult.Url);

                // After a redirect request, pass the result to this function
                // that will perform the cancellation and redirect loop checks.
                latestResult = processRedirectResult(latestResult, isCancelled(), redirectLoopDetector);

                // Check for errors.
                didStopSuccessfully = didRedirectSucceed(latestResult);

                // A redirect loop is signalled through the result error code.
                // If the returned Url is the very Url requested in this
                // iteration, there was no further redirect, so the process
                // has finished successfully.
                if (latestResult.ErrorCode == ErrorCodes.RedirectLoopDetected) {
                    // Reference comparison works because followOneRedirect returns the very URL
                    // object it received when no redirect happened. The starting Url is never put
                    // in the detector, so a Url that does not redirect is fetched twice: the first
                    // pass records it, and the second finds it seen and stops here with Success. A
                    // chain A to B to A ends on the third pass with RedirectLoopDetected and Url
                    // B.
                    if (latestResult.Url == requestedResult.Url) {
                        // The same Url came back, so it is the final destination.
                        latestResult = new HttpRedirectResolverResult(latestResult.Url,
                                ErrorCodes.Success);

                        didStopSuccessfully = false;
                    }
                }

                // Check if the allowed number of redirects ran out while
                // redirects were still being followed.
                if (redirectLoopCount == 1 && didStopSuccessfully) {
                    latestResult = new HttpRedirectResolverResult(latestResult.Url,
                            ErrorCodes.ReachedMaximumRedirectCount);
                }

                redirectLoopCount--;
            }

            return latestResult;
        }
    }

    /**
     * Calls base class constructor and kicks off the redirect resolution process.
     *
     * @param listener The HttpRedirectResolverCompleteListener that will receive
     *                 the result when processing has completed.
     * @param url The URL to follow various redirect to find its final destination,
     *            which is returned to the listener upon completion.
     */
    public LimitedHttpRedirectResolver(HttpRedirectResolverCompleteListener listener, URL url) {
        mListener = listener;
        mRedirectResolverTask = new RedirectResolver();
        // THREAD_POOL_EXECUTOR lets several resolvers run in parallel instead of queueing on
        // AsyncTask's default serial executor. Resolution starts as soon as the object is
        // constructed.
        mRedirectResolverTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

}
