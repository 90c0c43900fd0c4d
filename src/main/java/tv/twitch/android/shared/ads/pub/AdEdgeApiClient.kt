/*
 * Abstracts requesting an ad, delivering AdEdgeResponse values as a Flowable.
 */
package tv.twitch.android.shared.ads.pub

import io.reactivex.Flowable
import tv.twitch.android.shared.ads.models.edge.api.AdEdgeResponse

interface AdEdgeApiClient {
    fun requestAd(): Flowable<AdEdgeResponse>
}
