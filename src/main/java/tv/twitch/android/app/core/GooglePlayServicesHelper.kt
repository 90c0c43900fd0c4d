package tv.twitch.android.app.core

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

/**
 * Whether the device's Play services can be used, as Play services' own availability check finds
 * them.
 */
class GooglePlayServicesHelper @Inject constructor(private val context: Context) {
    fun arePlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
