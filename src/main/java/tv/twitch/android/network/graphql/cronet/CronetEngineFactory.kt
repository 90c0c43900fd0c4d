/*
 * Builds and caches the Cronet engines used for GraphQL traffic: one with QUIC enabled and one
 * without, each created lazily the first time it is selected. The cronetEngine getter chooses
 * between them on every access from the experiment provider, so flipping the HTTP/3 flag between
 * calls switches engines. Each access may also report Google Play Cronet availability, after which
 * a flag stops further reports. Callbacks for every engine run on one shared fixed pool of 16
 * threads.
 */
package tv.twitch.android.network.graphql.cronet

import android.content.Context
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import org.chromium.net.ExperimentalCronetEngine

/**
 * Create a Cronet engine for making requests.
 */
@Singleton
class CronetEngineFactory @Inject constructor(
    private val context: Context,
    private val cronetExperimentProvider: CronetExperimentProvider,
    private val cronetTracker: CronetTracker
) {
    companion object {
        /**
         * 2 MiB (2 × 1024 × 1024 bytes), the disk HTTP cache limit applied to each engine
         * separately.
         */
        private const val DISK_CACHE_SIZE_BYTES = 2097152L

        /**
         * Separate directories keep the two engines from sharing a storage path.
         */
        private const val CRONET_H3_DIR = "cronet_h3"
        private const val CRONET_STANDARD_DIR = "cronet_standard"
    }

    /**
     * Set once tracking has fired; never reset, so tracking happens on the first qualifying access
     * only.
     */
    private var haveQueriedGooglePlayServices = false

    // Lazy init so that we don't initialize the HTTP/3 engine when it should be disabled
    private val http3CronetEngine: ExperimentalCronetEngine by lazy {
        createCronetEngine(true)
    }

    private val standardCronetEngine: ExperimentalCronetEngine by lazy {
        createCronetEngine(false)
    }

    /**
     * Obtain the cronet engine to use, based on our experiment settings
     */
    val cronetEngine: ExperimentalCronetEngine
        get() {
            maybeTrackGooglePlayAvailability()
            return if (cronetExperimentProvider.useHttp3ForGql()) {
                http3CronetEngine
            } else {
                standardCronetEngine
            }
        }

    /**
     * Get a fixed ThreadPoolExecutor to deliver callbacks from Cronet requests on.
     */
    val cronetCallbackExecutorService: ExecutorService by lazy {
        Executors.newFixedThreadPool(16)
    }

    private fun createCronetEngine(isHttp3: Boolean): ExperimentalCronetEngine {
        val builder = ExperimentalCronetEngine.Builder(context).apply {
            // The directory is created by getCacheFilePath before the disk cache is enabled on it.
            setStoragePath(getCacheFilePath(isHttp3))
            enableHttpCache(
                ExperimentalCronetEngine.Builder.HTTP_CACHE_DISK,
                DISK_CACHE_SIZE_BYTES
            )
            enableHttp2(true)
            // HTTP/2 is on for both engines; only the HTTP/3 engine also enables QUIC.
            enableQuic(isHttp3)
        }
        return builder.build()
    }

    private fun getCacheFilePath(isHttp3: Boolean): String {
        val directoryName = if (isHttp3) {
            CRONET_H3_DIR
        } else {
            CRONET_STANDARD_DIR
        }
        return File(context.filesDir, directoryName).run {
            if (!exists()) {
                // mkdir creates only the last level; filesDir is the existing parent.
                mkdir()
            }
            absolutePath
        }
    }

    private fun maybeTrackGooglePlayAvailability() {
        // The flag is tested first, so once tracking has happened the provider is no longer
        // queried here.
        if (!haveQueriedGooglePlayServices &&
            cronetExperimentProvider.checkForGooglePlayCronet() &&
            cronetExperimentProvider.useCronetForGql()
        ) {
            haveQueriedGooglePlayServices = true
            cronetTracker.trackGooglePlayCronetAvailability()
        }
    }
}
