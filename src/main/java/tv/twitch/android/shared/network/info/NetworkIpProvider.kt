/*
 * Fetches the device's network IP from NetworkIpApi and passes it on only if it is a numeric IP
 * address. Otherwise the exception thrown inside map makes the Single fail.
 */
package tv.twitch.android.shared.network.info

import android.net.InetAddresses
import android.util.Patterns
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.app.core.AndroidVersion
import tv.twitch.android.shared.api.pub.network.NetworkIpApi

class NetworkIpProvider @Inject constructor(
    private val networkIpApi: NetworkIpApi,
    private val androidVersion: AndroidVersion,
) {

    fun fetchNetworkIp(): Single<String> = networkIpApi
        .fetchNetworkIp()
        .map { sanitize(it) }

    private fun sanitize(input: String): String {
        var sanitizedString = input

        if (isValid(sanitizedString)) return sanitizedString

        throw Exception("Invalid IP Address")
    }

    /**
     * InetAddresses.isNumericAddress exists only from Android Q on, so older versions fall back to
     * the Patterns regex.
     */
    private fun isValid(ipAddress: String): Boolean =
        if (androidVersion.atLeastQ()) {
            InetAddresses.isNumericAddress(ipAddress)
        } else {
            Patterns.IP_ADDRESS.matcher(ipAddress).matches()
        }
}
