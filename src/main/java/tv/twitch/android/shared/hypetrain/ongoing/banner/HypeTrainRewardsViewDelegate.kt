/*
 * Renders the rewards banner: reward text that fades into up to three emote images, plus a
 * countdown bar whose completion becomes a CountdownCompleted event. The Factory inflates
 * hype_train_rewards_layout from the activity. Each render loads emote URLs from the state's IDs,
 * resets text and emote visibility, schedules the text-to-emote swap and restarts the countdown.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget
import tv.twitch.android.util.EmoteUrlUtil

class HypeTrainRewardsViewDelegate private constructor(
    view: View
) : RxViewDelegate<HypeTrainRewardsPresenter.State, HypeTrainRewardsViewDelegate.Event>(view) {

    class Factory @Inject constructor(private val activity: FragmentActivity) :
        ViewDelegateFactory<HypeTrainRewardsViewDelegate>() {
        override fun createViewDelegate(): HypeTrainRewardsViewDelegate {
            val view = LayoutInflater.from(activity).inflate(R.layout.hype_train_rewards_layout, null, false)
            return HypeTrainRewardsViewDelegate(view)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object CountdownCompleted : Event()
    }

    private val countdownProgress = findView<CountdownProgressBarWidget>(R.id.countdown)
    private val rewardText = findView<TextView>(R.id.completed_text)
    private val emoteGroup = findView<Group>(R.id.emote_group)
    private val emoteImageViews = listOf(
        findView<NetworkImageWidget>(R.id.emote_1),
        findView<NetworkImageWidget>(R.id.emote_2),
        findView<NetworkImageWidget>(R.id.emote_3)
    )

    override fun render(state: HypeTrainRewardsPresenter.State) {
        emoteImageViews.forEachIndexed { i, widget ->
            state.viewTransition.rewardEmoteIds.getOrNull(i)?.let {
                widget.setImageURL(EmoteUrlUtil.getEmoteUrl(context, it))
            }
        }
        // Reset to text shown and emotes hidden, so each render starts the swap from the same
        // point.
        rewardText.visibility = View.VISIBLE
        emoteGroup.visibility = View.GONE

        // Swap the reward text for the emote images once the start delay has passed
        AnimationUtil.onPreDraw(contentView) {
            // ViewPropertyAnimator times are in milliseconds. The text waits 14900 ms and fades
            // out over 100 ms, then the emotes fade in over 100 ms, so they are fully visible
            // about 15100 ms after the animation starts.
            rewardText
                .animate()
                .alpha(0f)
                .withEndAction {
                    rewardText.visibility = View.GONE
                    // Alpha is restored after hiding, so the next render's visible text is not
                    // left transparent.
                    rewardText.alpha = 1f

                    emoteGroup
                        .animate()
                        .withStartAction {
                            emoteGroup.visibility = View.VISIBLE
                            // Alpha is zeroed as the group is shown, so it fades in from
                            // transparent rather than flashing fully opaque.
                            emoteGroup.alpha = 0f
                        }
                        .alpha(1f)
                        .setDuration(100)
                        .start()
                }
                .setDuration(100)
                .setStartDelay(14900L)
                .start()
        }
        // Cancelling before start keeps a repeat render from running two countdowns at once.
        countdownProgress.cancel()
        countdownProgress.start(
            20000,
            500,
            isDecreasing = true,
            cancelOnDetach = false,
            listener = object : CountdownProgressBarWidget.Listener {
                override fun onComplete() {
                    pushEvent(Event.CountdownCompleted)
                    countdownProgress.cancel()
                }

                override fun onCanceled() {}
            }
        )

    }

    companion object
}
