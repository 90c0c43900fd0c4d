package tv.twitch.android.shared.experiments

import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.LoggerUtil

/**
 * A helper class for working with the [FirebaseRemoteConfig] class to fetch
 * remote feature flag configurations.
 */
@Singleton
class RemoteConfigFetcher @Inject constructor(
    private val context: Context,
    private val config: FirebaseRemoteConfig,
    private val logger: LoggerUtil,
    private val store: ExperimentStore,
) {

    /**
     * In debug builds the interval is 0, so every fetch goes to the server; otherwise it is 2
     * hours (7200 seconds).
     */
    companion object {
        /** A value in seconds representing how long to wait between fetches. */
        private val FETCH_INTERVAL_SEC = if (BuildConfigUtil.isDebugConfigEnabled()) 0L else
            TimeUnit.HOURS.toSeconds(2)
    }

    init {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(BuildConfigUtil.isDebugConfigEnabled())
            .build()

        // Seeding a default for every FeatureFlag means a flag read before any fetch completes
        // still returns its declared default.
        val defaults = mutableMapOf<String, Any>()
        for (flag in FeatureFlag.values()) {
            defaults[flag.id] = flag.default
        }

        config.run {
            setConfigSettings(settings)
            setDefaults(defaults)
            // Applies values fetched earlier but not yet activated, so they take effect at startup
            // without waiting for a new fetch.
            activateFetched()
        }

        FirebaseAnalytics.getInstance(context).run {
            setUserProperty("android_sdk_level", Build.VERSION.SDK_INT.toString())
            setUserProperty("twitch_device_brand", Build.MANUFACTURER)
            setUserProperty("twitch_device_model", Build.MODEL)
            setUserProperty("twitch_os_version", Build.VERSION.RELEASE)
        }
    }

    /**
     * Will cache locally the version code for inspection, and will choose to eagerly fetch or throttle
     * fetching based on whether the version code has changed since the previous successful fetch.
     */
    fun fetchIfNeeded(versionCode: Int) {
        fetchWithInterval(
            versionCode = versionCode,
            interval = if (store.appVersionOfLastSuccessfulFetch != versionCode) {
                // A version change forces interval 0, so after an upgrade from 100 to 101 the
                // cache is bypassed and new values are fetched at once.
                0
            } else FETCH_INTERVAL_SEC
        )
    }

    /**
     * Will fetch remote config values with the specified interval
     * @param interval cache expiration in seconds
     */
    private fun fetchWithInterval(versionCode: Int, interval: Long) {
        FirebaseAnalytics.getInstance(context)
            .setUserProperty("android_version_code", versionCode.toString())

        config.fetch(interval)
            .addOnCompleteListener {
                // On failure nothing is activated, so the current values stay in effect.
                if (!it.isSuccessful) {
                    logger.d(LogTag.REMOTE_CONFIG, "Unable to fetch Remote Config values.")
                    return@addOnCompleteListener
                }

                // The version is stored only after success, so a failed fetch after an upgrade is
                // retried with interval 0 next time.
                store.updateAppVersionOfLastSuccessfulFetch(versionCode)
                logger.d(LogTag.REMOTE_CONFIG, "Successfully fetched Remote Config values.")
                config.activateFetched()
            }
    }
}
