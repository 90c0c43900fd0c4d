package tv.twitch.android.shared.player

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.player.models.PlayerPresenterState

/** Counts a stream's watched time toward its bounty impressions and fires their pixels. */
interface IBountyImpressionPresenter : LifecycleAware {
    fun setEnabled(enabled: Boolean)

    fun bind(
        playerStateFlowable: Flowable<PlayerPresenterState>,
        audioOnlyBehaviorSubject: Flowable<Boolean>,
        streamModel: StreamModel
    )
}
