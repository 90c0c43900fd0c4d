/*
 * Shows and hides the display ad container beside the player with animated layout transitions,
 * driven by render states. Visible uses the shared default transition. Hidden builds a set that
 * fades the other views, animates their bounds and slides the container out to the left. Once that
 * set finishes, it emits OutAnimationEnded so listeners know the container has fully left.
 */
package tv.twitch.android.shared.display.ads.theatre

import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class StreamDisplayAdsViewDelegate(
    private val playerContentView: View,
    private val displayAdContainer: ConstraintLayout
) : RxViewDelegate<StreamDisplayAdsViewDelegate.StreamDisplayAdsViewState, StreamDisplayAdsViewDelegate.ViewEvent>(
    displayAdContainer
) {

    sealed class ViewEvent : ViewDelegateEvent {
        object OutAnimationEnded : ViewEvent()
    }

    sealed class StreamDisplayAdsViewState : ViewDelegateState {
        object Visible : StreamDisplayAdsViewState()
        object Hidden : StreamDisplayAdsViewState()
    }

    override fun render(state: StreamDisplayAdsViewState) {
        when (state) {
            is StreamDisplayAdsViewState.Visible -> {
                // Reset the container's horizontal offset before it animates in
                displayAdContainer.translationX = 0f
                // The delayed transition must begin before show() so it records the current layout
                // and then animates the change that show() makes.
                TransitionHelper.beginDelayedTransition(
                    playerContentView,
                    transition = TransitionHelper.createDefaultTransitionSet(500)
                )
                show()
            }
            is StreamDisplayAdsViewState.Hidden -> {
                // The same order applies here: the out set is registered first, then hide() sets
                // it off. A fresh set is built on every Hidden render.
                TransitionHelper.beginDelayedTransition(
                    playerContentView,
                    transition = createOutTransitionSet()
                )
                hide()
            }
        }
    }

    private fun createOutTransitionSet(): TransitionSet {
        val transitionSet = TransitionSet()

        //  Fade out everything except the ad container
        val fadeOut = TransitionHelper.Companion.FixedFade(Fade.OUT).apply {
            interpolator = TransitionHelper.INTERPOLATOR
            excludeTarget(displayAdContainer, true)
            setDuration(300)
        }
        transitionSet.addTransition(fadeOut)

        //  Animate bounds changes of the remaining views
        val bounds = ChangeBounds().apply {
            interpolator = TransitionHelper.INTERPOLATOR
            excludeTarget(displayAdContainer, true)
            duration = 500
        }
        transitionSet.addTransition(bounds)

        // Targets only the container and accelerates, so the container starts slowly and leaves
        // quickly over 500 ms.
        val slideLeft = Slide(Gravity.LEFT).apply {
            interpolator = AccelerateInterpolator()
            addTarget(displayAdContainer)
            duration = 500
        }
        transitionSet.addTransition(slideLeft)

        // The listener is on the whole set, whose children run together, so the event fires after
        // the longest child (500 ms), not after the 300 ms fade.
        AnimationUtil.addListener(transitionSet, onTransitionEnd = {
            eventDispatcher.pushEvent(ViewEvent.OutAnimationEnded)
        })

        return transitionSet
    }
}
