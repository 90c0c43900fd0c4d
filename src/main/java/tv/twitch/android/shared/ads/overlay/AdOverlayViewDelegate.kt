/*
 * Renders the ad countdown overlay from AdOverlayState and reports its views as obstructions. The
 * companion factory inflates the layout with no parent, so the caller must attach the view; the
 * delegate calls hide() at construction. Each render hides the overlay for no ad or a minimized
 * ad. Otherwise it shows the overlay, raising it to the front if it was not already shown. It then
 * fills the countdown text and toggles the learn-more link, whose clicks push OnLearnMoreClicked.
 */
package tv.twitch.android.shared.ads.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.player.ads.ObstructingViewsProvider

class AdOverlayViewDelegate(
    context: Context,
    contentView: View
) : RxViewDelegate<AdOverlayState, AdOverlayViewEvent>(context, contentView),
    ObstructingViewsProvider {

    private val timerTextView: TextView = contentView.findViewById(R.id.ad_countdown_text)
    private val learnMoreTextView: TextView = contentView.findViewById(R.id.ad_overlay_learn_more)

    companion object {

        fun createAndAddToContainer(
            layoutInflater: LayoutInflater
        ): AdOverlayViewDelegate {
            return AdOverlayViewDelegate(
                context = layoutInflater.context,
                contentView = layoutInflater.inflate(
                    R.layout.surestream_ad_overlay,
                    null,
                    false
                )
            )
        }
    }

    init {
        hide()
    }

    override fun render(state: AdOverlayState) {
        if (state is AdOverlayState.NoAdPlaying) {
            hide()
        } else if (state is AdOverlayState.AdPlaying) {
            if (state.minimized) {
                hide()
            } else {
                // isShown is false while the view or any ancestor is not visible, so the overlay
                // is raised above its siblings when it comes into view, not on every render while
                // it is already shown.
                if (!contentView.isShown) {
                    contentView.bringToFront()
                }

                show()
                // The pod string is used only when both podPosition and podSize are non-null; for
                // example, 2, 3 and "0:15" fill its arguments in that order, and otherwise only
                // the countdown text is passed.
                timerTextView.text = if (
                    state.podPosition != null && state.podSize != null
                ) {
                    context.getString(
                        tv.twitch.android.core.strings.R.string.ad_countdown_overlay_pod,
                        state.podPosition,
                        state.podSize,
                        state.countdownText
                    )
                } else {
                    context.getString(
                        tv.twitch.android.core.strings.R.string.ad_countdown_overlay,
                        state.countdownText
                    )
                }

                learnMoreTextView.apply {
                    visibility = if (state.hasUrl) View.VISIBLE else View.GONE
                    // The listener is set again on each visible render, replacing the previous one
                    // rather than adding another.
                    setOnClickListener {
                        pushEvent(AdOverlayViewEvent.OnLearnMoreClicked)
                    }
                }
            }
        }
    }

    override fun getObstructingViews(): Set<Obstruction> {
        val purpose = Obstruction.Purpose.OTHER
        return setOf(
            Obstruction(contentView, purpose),
            Obstruction(timerTextView, purpose),
            Obstruction(learnMoreTextView, purpose)
        )
    }
}
