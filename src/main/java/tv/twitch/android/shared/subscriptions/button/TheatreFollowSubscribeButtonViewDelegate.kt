/*
 * Drives a follow/subscribe button pair from presenter states: render shows either the follow
 * container or the subscribe container, and Init hides both. When a state's chat-header flag is
 * set, the follow button is restyled, and either container can be moved between this view's root
 * and a chat container from attachChatContainers. The move happens only after attachChatContainers
 * has run, so it must come before the render calls that should move a button. Follow clicks
 * surface as FollowClicked events, wired when ModelLoaded is rendered.
 */
package tv.twitch.android.shared.subscriptions.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import javax.inject.Inject
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.ui.elements.R as UiElementsR

class TheatreFollowSubscribeButtonViewDelegate @Inject constructor(context: Context, root: View) :
    RxViewDelegate<TheatreFollowSubscribeButtonPresenter.State, TheatreFollowSubscribeButtonViewDelegate.ViewEvent>(
        context,
        root
    ) {
    private val subButtonContainer: ViewGroup = root.findViewById(R.id.sub_button_container)
    /**
     * Public wrapper around the subscribe container; this class never fills it, it only shows,
     * hides and moves subButtonContainer.
     */
    val subscribeButtonViewDelegateContainer = ViewDelegateContainer(subButtonContainer)
    private val followButtonContainer: ViewGroup = root.findViewById(R.id.follow_button_container)

    /**
     * With attachToRoot true, inflate returns the parent, so this value is followButtonContainer
     * itself and the lookups below search inside it.
     */
    private val followButtonCompact = LayoutInflater.from(context)
        .inflate(UiElementsR.layout.follow_button_compact, followButtonContainer, true)
    private val followButton: ViewGroup =
        followButtonCompact.findViewById(UiElementsR.id.follow_button_compact)
    private val followButtonText: TextView = followButtonCompact.findViewById(UiElementsR.id.follow_text)
    private val followButtonIcon: AppCompatImageView = followButtonCompact.findViewById(UiElementsR.id.follow_icon)

    /**
     * Stays null until attachChatContainers runs; while it is null, no button is moved out of the
     * root.
     */
    private var followSubButtonChatContainer: ViewGroup? = null

    companion object {
        fun create(context: Context): TheatreFollowSubscribeButtonViewDelegate {
            // Inflated with no parent, so the root gets no layout params from a parent at this
            // point.
            val subFollowButtonRootView = LayoutInflater.from(context).inflate(
                    R.layout.follow_subscribe_button_view, null, false)
            return TheatreFollowSubscribeButtonViewDelegate(context, subFollowButtonRootView)
        }
    }

    sealed class ViewEvent : ViewDelegateEvent {
        object FollowClicked : ViewEvent()
    }

    override fun render(state: TheatreFollowSubscribeButtonPresenter.State) {
        when (state) {
            is TheatreFollowSubscribeButtonPresenter.State.Init -> {
                hideButton()
            }
            is TheatreFollowSubscribeButtonPresenter.State.ModelLoaded -> {
                // The listener is set only for this state, so clicks before ModelLoaded push
                // nothing; rendering ModelLoaded again replaces the listener rather than adding a
                // second one.
                followButtonCompact.setOnClickListener {
                    pushEvent(ViewEvent.FollowClicked)
                }
            }
            is TheatreFollowSubscribeButtonPresenter.State.Disabled -> {
                // Disabled and FollowDisplayed share one path and differ only in the enabled flag.
                showFollowButton(state.followSubButtonViewModel, state.isChatHeaderExperimentEnabled, false)
            }
            is TheatreFollowSubscribeButtonPresenter.State.FollowDisplayed -> {
                showFollowButton(state.followSubButtonViewModel, state.isChatHeaderExperimentEnabled, true)
            }
            is TheatreFollowSubscribeButtonPresenter.State.SubscribeDisplayed -> {
                showSubscribeButton(state.followSubButtonViewModel, state.isChatHeaderExperimentEnabled)
            }
        }
    }

    fun attachChatContainers(followSubChatContainer: ViewGroup) {
        // Made visible as soon as it is attached, even before any button is moved into it.
        followSubChatContainer.visibility = View.VISIBLE
        followSubButtonChatContainer = followSubChatContainer
    }

    private fun hideButton() {
        followButtonContainer.visibility = View.GONE
        subButtonContainer.visibility = View.GONE
    }

    private fun showFollowButton(
        followSubButtonViewModel: FollowSubButtonViewModel,
        isChatHeaderExperimentEnabled: Boolean,
        enabled: Boolean
    ) {
        followButtonContainer.visibility = View.VISIBLE
        subButtonContainer.visibility = View.GONE
        // Both the inner button and the clickable container take the flag, so neither stays
        // enabled while the other is disabled.
        followButton.isEnabled = enabled
        followButtonCompact.isEnabled = enabled

        // Without the flag, style and position are ignored and the button keeps whatever look and
        // parent it had before.
        if (isChatHeaderExperimentEnabled) {
            updateFollowButton(followSubButtonViewModel.followSubButtonStyle)
            maybeMoveFollowButton(followSubButtonViewModel.position)
        }
    }

    private fun updateFollowButton(followSubButtonStyle: FollowSubButtonStyle) {
        val textColorColorStateList: ColorStateList? = ContextCompat.getColorStateList(context, followSubButtonStyle.textColorResId)

        followButton.setBackgroundResource(followSubButtonStyle.backgroundResId)
        followButtonText.setTextColor(textColorColorStateList)
        // getDimensionPixelSize already applies density and font scale, so the size is set in raw
        // pixels; for example, 14sp at density 2 gives 28px, which passed as SP would be scaled
        // again to 56.
        followButtonText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(followSubButtonStyle.textFontSizeId).toFloat()
        )

        if (followSubButtonStyle.setIconVisible) {
            // The icon reuses the text's color state list, so both change color together across
            // states.
            ImageViewCompat.setImageTintList(followButtonIcon, textColorColorStateList)
            followButtonIcon.visibility = View.VISIBLE
        } else {
            followButtonIcon.visibility = View.GONE
        }
    }

    private fun maybeMoveFollowButton(followSubButtonPosition: FollowSubButtonPosition) {
        followSubButtonChatContainer?.let { chatContainer ->
            val contentView = contentView
            // Metadata returns the container to the root, which requires contentView to be a
            // ViewGroup; ChatHeader moves it into the chat container, and any other position
            // leaves it in place.
            if (followSubButtonPosition == FollowSubButtonPosition.Metadata && contentView is ViewGroup) {
                followButtonContainer.removeFromParentAndAddTo(contentView)
            } else if (followSubButtonPosition == FollowSubButtonPosition.ChatHeader) {
                followButtonContainer.removeFromParentAndAddTo(chatContainer)
            }
        }
    }

    private fun showSubscribeButton(
        followSubButtonViewModel: FollowSubButtonViewModel,
        isChatHeaderExperimentEnabled: Boolean
    ) {
        followButtonContainer.visibility = View.GONE
        subButtonContainer.visibility = View.VISIBLE

        if (isChatHeaderExperimentEnabled) {
            followSubButtonChatContainer?.let { chatContainer ->
                val contentView = contentView
                // Same placement rule as maybeMoveFollowButton, applied to the subscribe
                // container; it needs both the flag and an attached chat container.
                if (followSubButtonViewModel.position == FollowSubButtonPosition.Metadata && contentView is ViewGroup) {
                    subButtonContainer.removeFromParentAndAddTo(contentView)
                } else if (followSubButtonViewModel.position == FollowSubButtonPosition.ChatHeader) {
                    subButtonContainer.removeFromParentAndAddTo(chatContainer)
                }
            }
        }
    }
}
