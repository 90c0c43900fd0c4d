/*
 * Supplies a player view delegate whose views exist but are never shown. Every container is a new
 * FrameLayout made from the context, and the render, mode, aspect-ratio, caption and error calls
 * do nothing. Code that expects a PlayerViewDelegate can drive playback through it without any
 * visible UI, and touch input is reported as an empty stream.
 */
package tv.twitch.android.feature.background.audio

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.reactivex.Flowable
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.gestures.RxTouchEvent

/**
 * The layout defaults to a bare FrameLayout, so callers need only a Context.
 */
class BackgroundAudioPlayerViewDelegate(
    context: Context,
    layout: View = FrameLayout(context)
) : PlayerViewDelegate(context, layout) {
    override var playerDisplayType: PlayerDisplayType = PlayerDisplayType.AspectRatio
    /**
     * Each ad and overlay frame is its own detached FrameLayout, and this class adds none of them
     * to the layout.
     */
    override val adContainer: ViewGroup = FrameLayout(context)
    override val adPlaybackFrame: ViewGroup = FrameLayout(context)
    override val adOverlayFrame: ViewGroup = FrameLayout(context)
    override val overlayFrame: ViewGroup = FrameLayout(context)
    override val playbackSurfaceContainer: ViewGroup = FrameLayout(context)

    /**
     * Starts as null and is never assigned here, so any surface comes from whoever sets the
     * property.
     */
    override var playbackView: PlaybackView? = null

    override fun render(state: PlayerViewDelegate.State) {}
    override fun onPlayerModeChanged(playerMode: PlayerMode) {}
    override fun updatePlayerAspectRatio(aspectRatio: Int, playerHeight: Int) {}
    override fun setErrorFrameVisibility(showFrame: Boolean, vodSource: Boolean) {}
    override fun showErrorUI(
        errorImage: Drawable?,
        title: CharSequence?,
        message: CharSequence?,
        onClick: (() -> Unit)?
    ) {
        // do nothing
    }

    override fun showSubOnlyErrorUi(
        vodSource: Boolean,
        streamModel: StreamModel,
        hasSubstitution: Boolean,
        isHostError: Boolean,
        isOfflineChannelVod: Boolean,
        onSubButtonClick: (buttonTextResId: StringResource) -> Unit
    ) {
        // do nothing
    }

    /**
     * Flowable.empty completes at once without emitting, so subscribers receive no touch events.
     */
    override fun userEventsObserver(): Flowable<RxTouchEvent> {
        return Flowable.empty()
    }
    override fun showErrorUI(
        manifestError: ManifestError,
        onClick: () -> Unit
    ) {}
    override fun updateCC(cc: String) {}
    override fun hideCC() {}
}
