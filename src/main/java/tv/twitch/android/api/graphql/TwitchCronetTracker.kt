/*
 * Asks Play Services to install its Cronet provider and reports the outcome as a
 * "play_services_cronet_status" analytics event with an "is_available" value. The result arrives
 * asynchronously through Task listeners, so trackGooglePlayCronetAvailability returns before
 * anything is tracked.
 */
package tv.twitch.android.api.graphql

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.net.CronetProviderInstaller
import javax.inject.Inject
import tv.twitch.android.network.graphql.cronet.CronetTracker
import tv.twitch.android.shared.analytics.AnalyticsTracker

class TwitchCronetTracker @Inject constructor(
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker
) : CronetTracker {
    override fun trackGooglePlayCronetAvailability() {
        CronetProviderInstaller.installProvider(context)
            .addOnSuccessListener {
                doTrackGooglePlayCronetAvilablilty("available")
            }
            .addOnFailureListener {
                // Only the two Play Services exception types map to a status. Any other failure
                // sends no event.
                when (it) {
                    is GooglePlayServicesRepairableException -> {
                        // Recoverable after the user takes an action
                        doTrackGooglePlayCronetAvilablilty("needs_action")
                    }
                    is GooglePlayServicesNotAvailableException ->
                        doTrackGooglePlayCronetAvilablilty("not_available")
                }
            }
    }

    /**
     * This sends a single-entry map, for example {"is_available": "not_available"}, under the
     * fixed event name.
     */
    private fun doTrackGooglePlayCronetAvilablilty(status: String) {
        val map = mutableMapOf<String, String>()
        map["is_available"] = status
        analyticsTracker.trackEvent(
            PLAY_SERVICES_CRONET_STATUS_EVENT_NAME,
            map
        )
    }

    companion object {
        private const val PLAY_SERVICES_CRONET_STATUS_EVENT_NAME = "play_services_cronet_status"
    }
}
