/*
 * Builds one titled section of the broadcast overlay by inflating the section layout straight into
 * the given container, setting its header title from the section type, and exposing the inner
 * content container for callers to fill. Rendering a State either hides the header action icon and
 * clears its click listener, or shows a chosen drawable and turns taps into ActionButtonClicked
 * events pushed to the event stream.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.databinding.BroadcastOverlaySectionGroupBinding
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Inflating with attachToParent set to true adds the section's root to container during
 * construction, so callers must not add it again.
 */
class BroadcastOverlaySectionViewDelegate(
    container: ViewGroup,
    type: BroadcastOverlaySectionType,
    private val binding: BroadcastOverlaySectionGroupBinding = BroadcastOverlaySectionGroupBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        true,
    ),
) : RxViewDelegate<BroadcastOverlaySectionViewDelegate.State, BroadcastOverlaySectionViewDelegate.ActionButtonClicked>(binding.root) {

    sealed class State : ViewDelegateState {
        object NoActionButton : State()
        data class ActionButton(@DrawableRes val actionDrawableRes: Int) : State()
    }

    object ActionButtonClicked : ViewDelegateEvent

    val sectionContentContainer: ViewGroup = binding.broadcastOverlayContentContainer

    init {
        // Clips the group's children to the container's outline, so content drawn inside follows
        // the background's shape.
        binding.broadcastOverlayGroupContainer.clipToOutline = true
        binding.broadcastOverlaySectionHeader.headerTitle.setText(type.titleRes)
    }

    override fun render(state: State) {
        when (state) {
            State.NoActionButton -> {
                binding.broadcastOverlaySectionHeader.headerActionIcon.visibilityForBoolean(false)
                // Clearing the listener stops a hidden icon from still pushing
                // ActionButtonClicked.
                binding.broadcastOverlaySectionHeader.headerActionIcon.setOnClickListener(null)
            }
            is State.ActionButton -> {
                binding.broadcastOverlaySectionHeader.headerActionIcon.visibilityForBoolean(true)
                binding.broadcastOverlaySectionHeader.headerActionIcon.setImageResource(state.actionDrawableRes)
                binding.broadcastOverlaySectionHeader.headerActionIcon.setOnClickListener {
                    pushEvent(ActionButtonClicked)
                }
            }
        }
    }
}
