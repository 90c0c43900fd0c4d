/*
 * Declares fetching a network IP address as one String value.
 */
package tv.twitch.android.shared.api.pub.network

import io.reactivex.Single

interface NetworkIpApi {
    fun fetchNetworkIp(): Single<String>
}
