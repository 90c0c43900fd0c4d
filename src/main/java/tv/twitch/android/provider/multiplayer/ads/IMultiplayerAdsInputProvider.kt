package tv.twitch.android.provider.multiplayer.ads

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.ads.MultiplayerAdPresentation

/**
 * The multiplayer ads to present on the channel being watched.
 */
interface IMultiplayerAdsInputProvider : LifecycleAware {
    val multiplayerAdPresentation: Flowable<MultiplayerAdPresentation>
}
