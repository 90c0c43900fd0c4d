package tv.twitch.android.shared.ads

import android.os.Bundle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.pub.GrandDadsApi
import tv.twitch.android.shared.ads.pub.GrandDadsFetcherAppState
import tv.twitch.android.shared.ads.pub.GrandDadsResponse
import tv.twitch.android.shared.chromecast.IChromecastHelper

class GrandDadsFetcher @Inject constructor(
    private val grandDadsApi: GrandDadsApi,
    private val chromecastHelper: IChromecastHelper,
    private val args: Bundle
) {

    /** Emits the [GrandDadsResponse] indicating if Ads should be declined for the supplied [adRequestInfo] */
    fun shouldDeclineAds(adRequestInfo: AdRequestInfo.VideoAdRequestInfo): Single<GrandDadsResponse> {
        // Null when the args carry no "RaidId"; it is passed to the API as is.
        val raidId = args.getString("RaidId")

        // The Chromecast state is read on the main thread, then the API call runs on the io
        // scheduler.
        return Single.fromCallable { chromecastHelper.isPlaying }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMap { isPlayingChromecast ->
                val gdAppState = GrandDadsFetcherAppState(
                    pipMode = adRequestInfo.isPlayerInPlayerMode(),
                    chromecast = isPlayingChromecast,
                    audioOnly = adRequestInfo.baseAdRequestInfo.audioOnlyMode
                )
                grandDadsApi.shouldDeclineAds(gdAppState, adRequestInfo, raidId)
            }
    }
}
