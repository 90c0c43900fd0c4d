/*
 * Exposes one asynchronous fetch that emits a country code and an IP address.
 */
package tv.twitch.android.shared.api.pub.adsedge

import io.reactivex.Single

interface RequestInfoApi {
    fun fetchVaesInfo(): Single<VaesInfo>

}
