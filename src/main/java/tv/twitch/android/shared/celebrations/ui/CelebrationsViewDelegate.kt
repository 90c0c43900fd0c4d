/*
 * Renders celebration state as an overlay on a container. Running fades in an overlay tinted from
 * the event's color and starts an animation built from the config and the fetched bitmaps. Idle
 * fades the overlay out and detaches it. When an animation finishes it reports back through
 * OnCelebrationCompleted with the same event and assets. Started animations are kept in a set so a
 * configuration change can be passed to each one after the next layout. The nested Factory
 * inflates the overlay, builds the animator on its root and can attach a debug controls view.
 */
package tv.twitch.android.shared.celebrations.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.removeFromParent
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.animations.CelebrationsAnimator
import tv.twitch.android.shared.celebrations.animations.CelebrationsAssetFetcher
import tv.twitch.android.shared.celebrations.model.CelebrationConfig
import tv.twitch.android.shared.celebrations.model.CelebrationEvent
import tv.twitch.android.core.resources.R as CoreR

class CelebrationsViewDelegate(
    context: Context,
    root: View,
    private val container: ViewGroup,
    private val celebrationsAnimator: CelebrationsAnimator,
    val debugViewDelegate: DebugCelebrationsViewDelegate?
) : RxViewDelegate<CelebrationsViewDelegate.State, CelebrationsViewDelegate.Event>(context, root) {

    /**
     * Holds animations that have started but not yet completed; their completion listener removes
     * them, so only in-flight animations get configuration-change callbacks.
     */
    internal val ongoingAnimations = mutableSetOf<CelebrationsAnimator.CelebrationAnimation>()

    sealed class State : ViewDelegateState {

        object Idle : State()

        data class Running(
            val celebrationEvent: CelebrationEvent,
            val celebrationConfig: CelebrationConfig,
            val assets: CelebrationsAssetFetcher.AssetResult
        ) : State()
    }

    sealed class Event : ViewDelegateEvent {

        data class OnCelebrationCompleted(
            val celebrationEvent: CelebrationEvent,
            val assets: CelebrationsAssetFetcher.AssetResult
        ) : Event()
    }

    override fun render(state: State) {
        when (state) {
            is State.Idle -> hideOverlay()
            is State.Running -> showOverlay(getOverlayColor(state.celebrationEvent.container.primaryColorHex)) {
                // Runs as the fade-in's start action, so the overlay is already attached to
                // container before the animation is built.
                val animation = celebrationsAnimator.generateAnimation(state.celebrationConfig, state.assets.bitmaps)
                animation.animate()

                // Kept so onConfigurationChanged can reach it until the completion listener
                // removes it and reports the state's event and assets.
                ongoingAnimations.add(animation)
                animation.registerAnimationCompletedListener {
                    ongoingAnimations.remove(animation)
                    eventDispatcher.pushEvent(Event.OnCelebrationCompleted(state.celebrationEvent, state.assets))
                }
            }
        }
    }

    override fun onConfigurationChanged() {
        // Waits for the next layout pass, so animations react to the post-change dimensions rather
        // than the old ones.
        contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so it fires once; every configuration change
                // registers a fresh one.
                contentView.removeOnLayoutChangeListener(this)
                ongoingAnimations.forEach { it.onConfigurationChanged() }
            }
        })
    }

    private fun hideOverlay() {
        // Fades out over 200 ms and detaches only at the end; ongoing animations are not stopped
        // here.
        contentView.animate()
            .setDuration(200L)
            .alpha(0F)
            .withEndAction { contentView.removeFromParent() }
            .start()
    }

    private fun showOverlay(color: Int, animateCelebration: () -> Unit) {
        contentView.setBackgroundColor(color)
        contentView.removeFromParentAndAddTo(container)

        // Posted so the fade runs after the view is attached; alpha is reset to 0 at the start, so
        // a repeated Running render restarts the fade from transparent before going to 1 over 300
        // ms.
        contentView.post {
            contentView
                .animate()
                .setDuration(300L)
                .withStartAction {
                    contentView.alpha = 0F
                    animateCelebration.invoke()
                }
                .alpha(1F)
                .start()
        }
    }

    private fun getOverlayColor(primaryColorHex: String?): Int {
        // This resource color is the fallback when no hex is given or it fails to parse.
        var color = ContextCompat.getColor(context, CoreR.color.opac_b_5)

        if (primaryColorHex == null) return color

        try {
            // Prefixes alpha 0x40 (about 25% opacity) to an RRGGBB hex, so "9146FF" becomes
            // "#409146FF"; a string that already has alpha or is malformed throws, and the
            // fallback is kept.
            color = Color.parseColor("#40$primaryColorHex")
        } catch (_: Throwable) {
        }

        return color
    }

    class Factory @Inject constructor() {

        fun create(
            activity: FragmentActivity,
            container: ViewGroup,
            debugMode: Boolean
        ): CelebrationsViewDelegate {
            val inflater = LayoutInflater.from(activity)

            // Inflated with container for layout params but not attached; showOverlay attaches it
            // later.
            val root = inflater.inflate(R.layout.celebrations_container, container, false)

            // In debug mode the debug controls are attached to container at once, whatever the
            // celebration state is.
            val debugViewDelegate = if (debugMode) {
                DebugCelebrationsViewDelegate(activity, container).also {
                    it.contentView.removeFromParentAndAddTo(container)
                }
            } else null

            return CelebrationsViewDelegate(
                activity,
                root,
                container,
                CelebrationsAnimator(root as ViewGroup),
                debugViewDelegate
            )
        }
    }
}
