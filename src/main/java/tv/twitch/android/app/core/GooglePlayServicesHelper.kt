package tv.twitch.android.app.core

import javax.inject.Inject

/**
 * Whether the device's Play services can be used. The build bundles no Play services client, so
 * they never are.
 */
class GooglePlayServicesHelper @Inject constructor() {
    fun arePlayServicesAvailable(): Boolean = false
}
