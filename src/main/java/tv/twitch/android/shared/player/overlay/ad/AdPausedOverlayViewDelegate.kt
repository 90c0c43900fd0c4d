/*
 * Inflates the paused-ad layout without a parent and shows or hides all of it from the presenter's
 * state. The play/pause button lives in a child container that the presenter fills.
 */
package tv.twitch.android.shared.player.overlay.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.player.overlay.R as OverlayR

/**
 * A dimmed layer over the player while an ad is paused, holding the play/pause button.
 */
class AdPausedOverlayViewDelegate(context: Context) : RxViewDelegate<AdPausedOverlayPresenter.State, ViewDelegateEvent>(
    context,
    LayoutInflater.from(context).inflate(OverlayR.layout.ad_paused_overlay, null, false),
) {
    /**
     * Looked up once at construction; the presenter wraps it in a PlayPauseViewDelegate on attach.
     */
    val playPauseContainer: ViewGroup = findView(OverlayR.id.ad_paused_play_pause_view)

    override fun render(state: AdPausedOverlayPresenter.State) {
        contentView.visibilityForBoolean(state.isVisible)
    }
}
