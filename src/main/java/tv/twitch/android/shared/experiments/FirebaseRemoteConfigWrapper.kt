/*
 * Reads Firebase Remote Config entries by experiment id as a Boolean, a String or the value's
 * source; only the Boolean read guards against a malformed value.
 */
package tv.twitch.android.shared.experiments

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.util.LogArg

class FirebaseRemoteConfigWrapper @Inject constructor(private val config: FirebaseRemoteConfig) {
    fun getValueAsBoolean(experimentId: String): Boolean? {
        return try {
            config.getValue(experimentId).asBoolean()
        } catch (e: IllegalArgumentException) {
            // Reports the bad id, then returns null so callers can tell an unparsable value apart
            // from false.
            CrashReporterUtil.throwDebugAndLogProd(e, R.string.invalid_value_for_experiment_x, LogArg.Safe(experimentId))
            null
        }
    }

    fun getValueAsString(experimentId: String): String {
        return config.getValue(experimentId).asString()
    }

    fun getSource(experimentId: String): Int {
        return config.getValue(experimentId).source
    }
}
