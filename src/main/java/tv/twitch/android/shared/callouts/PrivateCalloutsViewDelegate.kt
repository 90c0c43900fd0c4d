/*
 * Shows one private callout in a ConstraintLayout inflated from callouts_layout, driven by the
 * presenter State values passed to render. A Visible state fills in the title and icon, an
 * optional countdown progress bar, and a call-to-action button chosen by the callout's action
 * type. Taps and countdown completion go back to the presenter as ViewEvent values through
 * pushEvent. The countdown animator is the only mutable field. It and the animation helper's timer
 * are cancelled before each new callout and on Empty, so an old countdown cannot report completion
 * for a callout that has been replaced.
 */
package tv.twitch.android.shared.callouts

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class PrivateCalloutsViewDelegate(
    private val activity: FragmentActivity,
    parent: ViewGroup?,
    private val privateCalloutsAnimations: PrivateCalloutsAnimation
) : RxViewDelegate<PrivateCalloutsPresenter.State, PrivateCalloutsViewDelegate.ViewEvent>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.callouts_layout, parent, false)
) {
    /**
     * Holds the animator returned by startCalloutDurationAnimation. It stays null when the
     * countdown is disabled or nothing has been rendered yet.
     */
    private var progressAnimator: ObjectAnimator? = null
    private val container: ConstraintLayout = contentView.findViewById(R.id.callout_layout)
    private val dismissButton: ImageView = contentView.findViewById(R.id.dismiss_callout_icon)
    private val title: TextView = contentView.findViewById(R.id.title_text)
    private val icon: NetworkImageWidget = contentView.findViewById(R.id.pc_icon)
    private val ctaButton: TextView = contentView.findViewById(R.id.cta_button)
    private val progressBar: ProgressBar = contentView.findViewById(R.id.pc_progress_bar)

    /**
     * The container is shown only for Visible, so Empty and Hidden both hide it. Only Empty stops
     * the animations, which means Hidden leaves a running countdown and its completion callback in
     * place.
     */
    override fun render(state: PrivateCalloutsPresenter.State) {
        val isVisible = state is PrivateCalloutsPresenter.State.Visible
        container.visibilityForBoolean(isVisible)
        when (state) {
            is PrivateCalloutsPresenter.State.Visible -> renderCallout(
                state.calloutUiModel,
                state.calloutModel,
                state.startTime
            )
            is PrivateCalloutsPresenter.State.Empty -> resetAnimations()
            is PrivateCalloutsPresenter.State.Hidden -> {
                // no-op
            }
        }
    }

    private fun renderCallout(states: PrivateCalloutUiModel, calloutsModel: PrivateCalloutsCommonModel, startTime: Long) {
        title.text = states.title.getString(activity)
        renderCalloutIcon(states.icon)
        // Runs before a new countdown starts, so the previous callout's animator and timer cannot
        // fire alongside the new one.
        resetAnimations()
        progressBar.visibilityForBoolean(states.isCountdownEnabled)
        progressAnimator = if (states.isCountdownEnabled) {
            // The completion lambda captures this render's model, so CountdownComplete names the
            // callout whose countdown actually ran out.
            privateCalloutsAnimations.startCalloutDurationAnimation(progressBar, startTime, calloutsModel) { pushEvent(ViewEvent.CountdownComplete(calloutsModel)) }
        } else null
        // The dismiss listener is replaced on every render so that a tap reports the callout
        // currently shown.
        dismissButton.setOnClickListener { pushEvent(ViewEvent.Dismiss(calloutsModel)) }
        // MODAL, OPEN_ANIMATED_EMOTES_SETTINGS and CLAIM_MOMENT show the button and emit ShareCTA,
        // OpenSettings and ClaimMoment respectively. CLICK and every other type hide it. A null
        // ctaButtonText leaves the button with empty text.
        when (states.ctaButtonActionType) {
            PrivateCalloutsActionType.MODAL -> {
                ctaButton.visibility = View.VISIBLE
                ctaButton.text = states.ctaButtonText?.getString(activity)
                ctaButton.setOnClickListener { pushEvent(ViewEvent.ShareCTA(calloutsModel)) }
            }
            PrivateCalloutsActionType.CLICK -> {
                ctaButton.visibility = View.GONE
            }
            PrivateCalloutsActionType.OPEN_ANIMATED_EMOTES_SETTINGS -> {
                ctaButton.visibility = View.VISIBLE
                ctaButton.text = states.ctaButtonText?.getString(activity)
                ctaButton.setOnClickListener { pushEvent(ViewEvent.OpenSettings(calloutsModel)) }
            }
            PrivateCalloutsActionType.CLAIM_MOMENT -> {
                ctaButton.visibility = View.VISIBLE
                ctaButton.text = states.ctaButtonText?.getString(activity)
                ctaButton.setOnClickListener { pushEvent(ViewEvent.ClaimMoment(calloutsModel)) }
            }
            else -> ctaButton.visibility = View.GONE
        }
    }

    /**
     * URL icons load through the widget's setImageURL. Animated GIF icons load a drawable resource
     * through GlideHelper using the model's repeat count.
     */
    private fun renderCalloutIcon(iconUiModel: PrivateCalloutIconUiModel) {
        when (iconUiModel) {
            is PrivateCalloutIconUiModel.UrlIconUiModel -> icon.setImageURL(iconUiModel.imageUrl)
            is PrivateCalloutIconUiModel.AnimatedGifIconUiModel -> {
                // This method only clears the background and never sets it again.
                if (!iconUiModel.iconBackgroundVisible) {
                    icon.background = null
                }
                GlideHelper.loadAnimatedResource(
                    context,
                    resId = iconUiModel.iconResourceId,
                    imageWidget = icon,
                    repeats = iconUiModel.repeatsCount
                )
            }
        }
    }

    private fun resetAnimations() {
        // Listeners are removed before cancel because cancelling an ObjectAnimator notifies its
        // listeners. Otherwise a replaced callout could still push CountdownComplete.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        privateCalloutsAnimations.cancelTimer()
    }

    /**
     * Each event carries the callout model it came from, so the presenter can tell which callout
     * was dismissed, timed out or tapped.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class Dismiss(val calloutsModel: PrivateCalloutsCommonModel) : ViewEvent()
        data class CountdownComplete(val calloutsModel: PrivateCalloutsCommonModel) : ViewEvent()
        data class ShareCTA(val calloutsModel: PrivateCalloutsCommonModel) : ViewEvent()
        data class OpenSettings(private val calloutsModel: PrivateCalloutsCommonModel) : ViewEvent()
        data class ClaimMoment(val calloutsModel: PrivateCalloutsCommonModel) : ViewEvent()
    }
}
