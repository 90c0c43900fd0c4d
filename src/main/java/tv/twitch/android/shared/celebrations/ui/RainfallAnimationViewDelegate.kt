/*
 * Shows a rainfall celebration on an inflated container. A Running render posts work to the view
 * that builds a confetto generator from the fetched bitmaps and the config's size range. That work
 * then starts a RainfallAnimation on the root and pushes OnAnimationCompleted through the listener
 * it registers. An Idle render terminates the current animation. The animation field is the state
 * shared by render and onConfigurationChanged.
 */
package tv.twitch.android.shared.celebrations.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import kotlin.random.Random
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.animations.CelebrationsAssetFetcher
import tv.twitch.android.shared.celebrations.animations.RainfallAnimation
import tv.twitch.android.shared.celebrations.model.RainfallConfig

class RainfallAnimationViewDelegate(
    context: Context,
    private val container: ViewGroup?,
    private val root: View = LayoutInflater.from(context).inflate(
        R.layout.rainfall_celebration_container,
        container,
        false
    )
) : RxViewDelegate<RainfallAnimationViewDelegate.State, RainfallAnimationViewDelegate.Event>(context, root) {

    sealed class Event : ViewDelegateEvent {
        object OnAnimationCompleted : Event()
    }

    sealed class State : ViewDelegateState {
        object Idle : State()
        /**
         * Equality and hashing use only config and assets, so two Running states with equal
         * content compare equal.
         */
        class Running(val config: RainfallConfig, val assets: CelebrationsAssetFetcher.AssetResult) : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Running) return false

                if (config != other.config) return false
                if (assets != other.assets) return false

                return true
            }

            override fun hashCode(): Int {
                var result = config.hashCode()
                result = 31 * result + assets.hashCode()
                return result
            }

            override fun toString(): String {
                return "Running(config=$config, assets=$assets)"
            }
        }
    }

    /**
     * Assigned only inside the posted block, so an Idle render that arrives before that block runs
     * finds null and does nothing.
     */
    private var animation: RainfallAnimation? = null

    override fun render(state: State) {
        when (state) {
            is State.Idle -> {
                animation?.terminate()
            }
            is State.Running -> {
                // The setup is queued on the view's message queue instead of running within this
                // render call.
                contentView.post {
                    val generator = prepareAnimationGenerator(
                        state.assets.bitmaps,
                        state.config.sizePxIncreaseRange
                    )
                    animation = RainfallAnimation(
                        root as ViewGroup,
                        state.config,
                        generator
                    )

                    animation?.animate()
                    // The listener is added after animate() has been called, and it turns
                    // completion into a view event for whoever observes this delegate.
                    animation?.registerAnimationCompletedListener {
                        eventDispatcher.pushEvent(Event.OnAnimationCompleted)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged() {
        contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                x: Int,
                y: Int,
                right: Int,
                bottom: Int,
                oldX: Int,
                oldY: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on its first call, so each configuration change
                // reaches the animation once, after the next layout.
                contentView.removeOnLayoutChangeListener(this)

                animation?.onConfigurationChanged()
            }
        })
    }

    /**
     * For bitmaps [A, B], the queue holds A, A, B, B in random order, and the first four confetti
     * drain it from the end.
     */
    private fun prepareAnimationGenerator(bitmaps: List<Bitmap>, sizePxIncreaseRange: Int) =
        // shuffled copy of 'bitmaps' with each item repeated twice; once used up, bitmaps are picked at random
        bitmaps.map {
            listOf(it, it)
        }.flatten().shuffled().toMutableList().let { randomizedCopy ->
            ConfettoGenerator {
                (if (randomizedCopy.isNotEmpty()) {
                    randomizedCopy.removeLast()
                } else {
                    // Later picks use the generator's Random when one is passed, and fall back to
                    // index 0 when it is null.
                    bitmaps[it?.nextInt(bitmaps.size) ?: 0]
                }).run {
                    // The increase is drawn from 0 up to sizePxIncreaseRange minus one, and the
                    // same amount is added to both sides. With a range of 10, a 40×40 bitmap
                    // becomes between 40×40 and 49×49. The range must be positive, or nextInt
                    // throws.
                    Random.nextInt(0, sizePxIncreaseRange).let { sizePxIncrease ->
                        Bitmap.createScaledBitmap(
                            this,
                            this.width + sizePxIncrease,
                            this.height + sizePxIncrease,
                            true
                        )
                    }
                }.let(::BitmapConfetto)
            }
        }
}
