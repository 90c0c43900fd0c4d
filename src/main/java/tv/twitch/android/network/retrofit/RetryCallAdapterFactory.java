/*
 * Adds automatic retries to Retrofit methods that return Call. get reads the RetryCount and
 * AlsoRetryOn annotations, finds the adapter Retrofit would otherwise use, and returns an adapter
 * that wraps each Call in a RetryingCall before delegating. On enqueue, RetryingCall installs a
 * RetryingCallback. When a request fails, that callback asks RequestErrorHandler whether to retry:
 * if yes it clones and re-enqueues the call, and if no it passes the result to the caller's
 * callback. Synchronous execute bypasses all of this. cancel travels from RetryingCall to
 * whichever clone is currently in flight.
 */
package tv.twitch.android.network.retrofit;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tv.twitch.android.network.GlobalNetworkErrorEvent;

@ParametersAreNonnullByDefault
public class RetryCallAdapterFactory extends CallAdapter.Factory {

    private final PublishSubject<GlobalNetworkErrorEvent> mErrorEventSubject;

    public RetryCallAdapterFactory(PublishSubject<GlobalNetworkErrorEvent> errorEventSubject) {
        mErrorEventSubject = errorEventSubject;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, final Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the other registered factories for non-Call return
        // types.
        if (getRawType(returnType) != Call.class) {
            return null;
        }

        int retries = 3;
        // The codes stay null when AlsoRetryOn is absent; RetryingCallback treats null as an empty
        // set.
        int retryFailureCodes[] = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof RetryCount) {
                retries = ((RetryCount) annotation).value();
            } else if (annotation instanceof AlsoRetryOn) {
                retryFailureCodes = ((AlsoRetryOn) annotation).value();
            }
        }

        // Asking for the next adapter after this one layers retrying underneath whatever adapter
        // would normally handle the return type.
        final CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, returnType, annotations);
        if (delegate == null) {
            return null;
        }

        final int maxRetries = retries;
        final int[] additionalRetryFailureCodes = retryFailureCodes;

        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Call<Object> adapt(Call<Object> call) {
                // The retrying wrapper is built before the delegate adapts, so whatever the
                // delegate returns drives the retrying call rather than the raw one.
                Call<Object> callDelegate = new RetryingCall<>(call, maxRetries, additionalRetryFailureCodes, mErrorEventSubject);
                return (Call<Object>) ((CallAdapter<Object, ?>) delegate).adapt(callDelegate);
            }
        };
    }

    /**
     * A {@code Call} wrapping another {@code Call} to retry network requests.
     * The underlying {@code Call} will be cloned and re-enqueued on failure.
     */
    private static final class RetryingCall<T> implements Call<T> {

        private final int mMaxRetries;
        private final int[] mAdditionalRetryCodes;
        private final PublishSubject<GlobalNetworkErrorEvent> mErrorEventSubject;
        private final Call<T> mDelegate;
        /**
         * This field is written by enqueue and read by cancel, which may run on another thread.
         */
        private volatile RetryingCallback<T> mCallback;

        RetryingCall(Call<T> delegate, int maxRetries, int[] additionalRetryCodes,
                     PublishSubject<GlobalNetworkErrorEvent> errorEventSubject) {
            mDelegate = delegate;
            mMaxRetries = maxRetries;
            mAdditionalRetryCodes = additionalRetryCodes;
            mErrorEventSubject = errorEventSubject;
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous calls go straight to the delegate and are not retried.
            return mDelegate.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            mCallback = new RetryingCallback<>(mDelegate, callback, mMaxRetries, mAdditionalRetryCodes, mErrorEventSubject);
            mDelegate.enqueue(mCallback);
        }

        @Override
        public void cancel() {
            mDelegate.cancel();
            // A local copy ensures the null check and the cancel act on the same callback.
            RetryingCallback<T> retryingCallback = mCallback;
            if (retryingCallback != null) {
                retryingCallback.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            // This reflects the first call only, not any clones a retry has enqueued.
            return mDelegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone starts with no callback; a new RetryingCallback is created when the clone
            // is enqueued.
            return new RetryingCall<>(mDelegate.clone(), mMaxRetries, mAdditionalRetryCodes, mErrorEventSubject);
        }

        @Override
        public Request request() {
            return mDelegate.request();
        }

        @Override
        public boolean isExecuted() {
            return mDelegate.isExecuted();
        }

        @Override
        public okio.Timeout timeout() {
            return mDelegate.timeout();
        }
    }

    /**
     * A {@code Callback} to retry network requests that receive an IO error or an
     * unsuccessful response, as decided by the {@code RequestErrorHandler}.
     * On retry the underlying {@code Call} of the RetryingCall is cloned
     * and re-enqueued.
     */
    private static final class RetryingCallback<T> implements Callback<T> {

        /**
         * Each retry replaces this field, and cancel reads it, so both must see the latest clone.
         */
        private volatile Call<T> mCall;
        private volatile boolean mCanceled;
        private RequestErrorHandler mRequestErrorHandler;
        protected Set<Integer> mAdditionalRetryFailureCodes;
        private final Callback<T> mDelegate;

        public RetryingCallback(Call<T> call, Callback<T> delegate, int maxRetries, int[] additionalRetryFailureCodes,
                                PublishSubject<GlobalNetworkErrorEvent> errorEventSubject) {
            mCall = call;
            mDelegate = delegate;

            // The URL falls back to an empty string when the request or its URL is missing.
            String requestUrl = "";
            if (mCall.request() != null && mCall.request().url() != null) {
                requestUrl = mCall.request().url().toString();
            }

            // For example, AlsoRetryOn({502, 503, 503}) gives the set {502, 503}, because
            // duplicates collapse.
            mAdditionalRetryFailureCodes = new HashSet<>();
            if (additionalRetryFailureCodes != null) {
                for (int code : additionalRetryFailureCodes) {
                    mAdditionalRetryFailureCodes.add(code);
                }
            }

            // The handler receives the extra codes, the retry limit, the URL and the error
            // subject, and it reports its decision through the lambda passed to
            // handleRetrofitError.
            mRequestErrorHandler = RequestErrorHandler.Companion.create(
                mAdditionalRetryFailureCodes, maxRetries, requestUrl, errorEventSubject);
        }

        private void requeueRequest() {
            // The call is cloned because a Retrofit Call can be executed only once. The second
            // check catches a cancel that lands between the first check and enqueue, so the new
            // clone is stopped too.
            if (mCall != null && !mCanceled) {
                mCall = mCall.clone();
                mCall.enqueue(this);
                if (mCanceled) {
                    mCall.cancel();
                }
            }

        }

        private void cancel() {
            // The flag is set before the current call is canceled, so a concurrent requeueRequest
            // sees it and does not start another clone.
            mCanceled = true;
            Call<T> current = mCall;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Successful responses pass straight through. Any non-2xx response goes to the handler
            // along with the response itself.
            if (response.isSuccessful()) {
                mDelegate.onResponse(call, response);
            } else {
                mRequestErrorHandler.handleRetrofitError(response, shouldRetry -> {
                    if (shouldRetry) {
                        requeueRequest();
                    } else {
                        // When no retry is chosen, the caller receives the failing response with
                        // the call that produced it.
                        mDelegate.onResponse(call, response);
                    }
                    return null;
                });
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
          // Only IOExceptions on calls that are not canceled are offered for retry, and a null
          // response tells the handler there was no HTTP reply. Other throwables, and failures
          // after cancel, go straight to the caller.
          if (t instanceof IOException && !mCanceled) {
            // TODO: use throwable to do further analysis
            mRequestErrorHandler.handleRetrofitError(null, shouldRetry -> {
                if (shouldRetry) {
                    requeueRequest();
                } else {
                    mDelegate.onFailure(call, t);
                }
                return null;
            });
          } else {
            mDelegate.onFailure(call, t);
          }
        }
    }
}
