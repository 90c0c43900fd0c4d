/*
 * Renders the broadcast button from a presenter state and reports taps as ButtonClicked events.
 * render maps each state to a stopping flag and an enabled flag. updateBroadcastButton then
 * chooses the background, the icon, the enabled state and a disabled indicator from those two
 * flags.
 */
package tv.twitch.android.shared.broadcast.ui

import android.content.Context
import android.view.LayoutInflater
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R as CoreResR
import tv.twitch.android.shared.broadcast.R
import tv.twitch.android.shared.broadcast.databinding.BroadcastButtonLayoutBinding

class BroadcastButtonViewDelegate(
    context: Context,
    private val binding: BroadcastButtonLayoutBinding = BroadcastButtonLayoutBinding.inflate(LayoutInflater.from(context))
) : RxViewDelegate<BroadcastButtonPresenter.State, BroadcastButtonViewDelegate.ButtonClicked>(binding.root) {
    object ButtonClicked : ViewDelegateEvent

    init {
        // Taps are pushed as events, and the presenter exposes them through
        // observeButtonClickEvents.
        binding.broadcastButton.setOnClickListener { pushEvent(ButtonClicked) }
    }

    override fun render(state: BroadcastButtonPresenter.State) {
        when (state) {
            BroadcastButtonPresenter.State.StartBroadcastDisabled -> {
                updateBroadcastButton(isStopping = false, isEnabled = false)
            }
            BroadcastButtonPresenter.State.ReadyToBroadcast -> {
                updateBroadcastButton(isStopping = false, isEnabled = true)
            }
            BroadcastButtonPresenter.State.ReadyToEndBroadcast -> {
                updateBroadcastButton(isStopping = true, isEnabled = true)
            }
            BroadcastButtonPresenter.State.StopBroadcastDisabled -> {
                updateBroadcastButton(isStopping = true, isEnabled = false)
            }
        }
    }

    /**
     * There are three looks: stopping (with a stop icon only when enabled), start disabled, and
     * start enabled. For example, ReadyToEndBroadcast gives isStopping true and isEnabled true, so
     * the button shows the inactive background with the stop icon, stays enabled and hides the
     * indicator.
     */
    private fun updateBroadcastButton(isStopping: Boolean, isEnabled: Boolean) {
        when {
            isStopping -> {
                binding.broadcastButton.setBackgroundResource(R.drawable.bg_control_button_inactive)
                binding.broadcastButton.setImageResource(
                    if (isEnabled) {
                        R.drawable.ic_stop_button
                    } else {
                        // A transparent color resource is used as the image so that no icon shows
                        // over the background.
                        CoreResR.color.transparent
                    }
                )
            }
            !isEnabled -> {
                binding.broadcastButton.setBackgroundResource(R.drawable.bg_broadcast_start_button_disabled)
                binding.broadcastButton.setImageResource(CoreResR.color.transparent)
            }
            else -> {
                binding.broadcastButton.setBackgroundResource(R.drawable.bg_broadcast_start_button)
                binding.broadcastButton.setImageResource(CoreResR.drawable.ic_streaming)
            }
        }

        // These two lines run for every look, so the indicator is visible exactly when the button
        // cannot be tapped.
        binding.broadcastButton.isEnabled = isEnabled
        binding.broadcastButtonDisabledIndicator.visibilityForBoolean(!isEnabled)
    }
}
