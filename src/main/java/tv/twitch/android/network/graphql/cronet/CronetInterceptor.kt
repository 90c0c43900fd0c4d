/*
 * Sends GraphQL OkHttp requests through Cronet when the experiment flag is on, and otherwise
 * passes them down the chain unchanged. On the Cronet path the OkHttp Request is turned into a
 * Cronet request carrying its method, headers, body, an annotation and a finished listener. The
 * request is then started, and the calling thread blocks in the callback until Cronet delivers a
 * response or failure. chain.proceed is not called on that path, so later interceptors do not see
 * those requests. A fresh event listener is made per call from eventListenerFactory, or none when
 * the factory is null.
 */
package tv.twitch.android.network.graphql.cronet

import java.util.concurrent.ExecutorService
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.chromium.net.ExperimentalCronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UrlRequest
import tv.twitch.android.network.eventlistener.CronetNetworkEventListener
import tv.twitch.android.network.eventlistener.NetworkCallEventListenerFactory

/**
 * Interceptor to handle making cronet requests
 */
class CronetInterceptor @Inject constructor(
    private val cronetEngineFactory: CronetEngineFactory,
    private val cronetExperimentProvider: CronetExperimentProvider
) : Interceptor {

    companion object {
        private const val CONTENT_TYPE = "content-type"
    }

    /**
     * Forwards the finished Cronet request info to the event listener
     */
    private class RequestFinishListener(
        executorService: ExecutorService,
        private var cronetNetworkEventListener: CronetNetworkEventListener?
    ) : RequestFinishedInfo.Listener(executorService) {
        /**
         * Runs on the executor given to the constructor; info is forwarded as received, possibly
         * null.
         */
        override fun onRequestFinished(info: RequestFinishedInfo?) {
            cronetNetworkEventListener?.requestComplete(info)
        }
    }

    /**
     * Assigned from outside after construction; while null, Cronet calls run without event
     * reporting.
     */
    var eventListenerFactory: NetworkCallEventListenerFactory? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (cronetExperimentProvider.useCronetForGql()) {
            proceed(
                chain.request(),
                eventListenerFactory?.createForCronet()
            )
        } else {
            chain.proceed(chain.request())
        }
    }

    fun proceed(request: Request, listener: CronetNetworkEventListener?): Response {
        val callback = CronetInterceptorCallback(
            request,
            listener
        )
        // start() is asynchronous; results arrive on the callback via the shared executor.
        request.toUrlRequest(
            cronetEngineFactory.cronetEngine,
            cronetEngineFactory.cronetCallbackExecutorService,
            callback,
            listener
        ).start()

        listener?.callStart(request)

        // Blocks until Cronet finishes; a failure is rethrown here as an IOException.
        return callback.waitForResponse()
    }

    fun Request.toUrlRequest(
        cronetEngine: ExperimentalCronetEngine,
        executorService: ExecutorService,
        callback: CronetInterceptorCallback,
        listener: CronetNetworkEventListener?
    ): ExperimentalUrlRequest {
        val builder = cronetEngine.newUrlRequestBuilder(
            url.toString(),
            callback,
            executorService
        ).setHttpMethod(method).setPriority(UrlRequest.Builder.REQUEST_PRIORITY_MEDIUM)


        // Each header name/value pair is copied one by one.
        headers.forEach {
            builder.addHeader(it.first, it.second)
        }
        body?.let { requestBody ->
            val contentType = requestBody.contentType()
            // The body's media type is sent as an explicit content-type header.
            if (contentType != null) {
                builder.addHeader(CONTENT_TYPE, contentType.toString())
            }

            // The whole body is written into memory and handed over as a UTF-8 string.
            val buffer = Buffer().apply {
                requestBody.writeTo(this)
            }

            builder.setUploadDataProvider(
                CronetUploadDataProvider(buffer.readUtf8(), listener),
                executorService
            )
        }

        // The OkHttp request itself is attached so it can be read back from the finished-request
        // info.
        builder.addRequestAnnotation(this)

        builder.setRequestFinishedListener(
            RequestFinishListener(
                executorService,
                listener
            )
        )

        return builder.build()
    }
}
