package tv.twitch.android.shared.ads.vaes

import android.view.ViewGroup
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.shared.ads.models.AdRequestInfo

/**
 * This is the public interface of the Client Video Ad Presenter. Other classes should only interact
 * with the Ad Presenter via this API.
 */
interface IClientVideoAdPresenter : LifecycleAware {
    /**
     * Request and play a Client Video Ad by passing in the necessary [AdRequestInfo]
     */
    fun requestAds(adRequestInfo: AdRequestInfo, adContainer: ViewGroup)
}
