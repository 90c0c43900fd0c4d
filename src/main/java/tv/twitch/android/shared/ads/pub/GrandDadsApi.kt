package tv.twitch.android.shared.ads.pub

import io.reactivex.Single
import tv.twitch.android.shared.ads.models.AdRequestInfo

interface GrandDadsApi {
    /**
     * @param fetcherAppState - client state to be forwarded to GRAND D.A.D.S.
     * @param requestInfo - ad request information
     * @param raidId - the raid the viewer came with, if any
     */
    fun shouldDeclineAds(
        fetcherAppState: GrandDadsFetcherAppState,
        requestInfo: AdRequestInfo.VideoAdRequestInfo,
        raidId: String?
    ): Single<GrandDadsResponse>
}
