/*
 * Injectable no-op TheatreAdsStateProvider: each stream emits one fixed value reporting no active
 * ad, and every lifecycle callback does nothing.
 */
package tv.twitch.android.shared.ads.pub

import io.reactivex.Flowable
import javax.inject.Inject

class EmptyTheatreAdsStateProvider @Inject constructor() : TheatreAdsStateProvider {

    /**
     * Flowable.just emits NoAdActive once and completes, so subscribers never see a later state.
     */
    override fun getDetailedAdState(): Flowable<TheatreAdsState> =
        Flowable.just(TheatreAdsState.NoAdActive)
    override fun isVideoAdActive(): Flowable<Boolean> = Flowable.just(false)
    override fun isAudioAdActive(): Flowable<Boolean> = Flowable.just(false)
    override fun isInterruptiveAdActive(): Flowable<Boolean> = Flowable.just(false)
    override fun isActive(): Boolean = false
    override fun onActive() {}
    override fun onInactive() {}
    override fun onDestroy() {}
    override fun onConfigurationChanged() {}
    override fun onViewDetached() {}
}
