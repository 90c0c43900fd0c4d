/*
 * Shows broadcast alert messages in an inflated bubble layout, driven by the State values passed
 * to render. The Hidden and Shown states only switch the container and text view between GONE and
 * VISIBLE together. Hidden also pushes a ViewHidden event so listeners learn when the bubble
 * disappears. NewContentGravity changes only the container's gravity and leaves visibility as it
 * was. Message makes the bubble visible and then styles the text view for the given view-model
 * subtype before setting its text.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.ActivityFeedAlertViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.ChatMessageViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.HighlightedChatMessageViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.OverriddenAlertViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.WarningViewModel
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * Renders stream control alerts (see [StreamControlsAlertMessageViewModel]) in a "chat bubble" view,
 * showing or hiding itself according to the rendered state.
 */
class StreamAlertsViewDelegate(context: Context) :
    RxViewDelegate<StreamAlertsViewDelegate.State, ViewDelegateEvent>(
        View.inflate(context, R.layout.view_alert_message_bubble, /* root = */ null)
    ) {

    /**
     * Looked up once from the inflated layout; render sets this container's visibility and
     * gravity.
     */
    private val messageContainer = findView<LinearLayout>(R.id.message_bubble_container)
    /**
     * Single text view reused for every message, so each render of a message overwrites the
     * previous background, colour and text.
     */
    private val messageView = findView<TextView>(R.id.bubble_message_text)

    /**
     * Container and text visibility always change together, so the bubble never ends up with a
     * visible container around a hidden text view.
     */
    override fun render(state: State) {
        when (state) {
            is State.Hidden -> {
                messageContainer.visibility = View.GONE
                messageView.visibility = View.GONE
                // Hidden is the only state that emits an event; Shown and Message change
                // visibility without notifying anyone.
                pushEvent(Event.ViewHidden)
            }
            is State.Shown -> {
                messageContainer.visibility = View.VISIBLE
                messageView.visibility = View.VISIBLE
            }
            is State.NewContentGravity -> messageContainer.gravity = state.gravity
            is State.Message -> {
                // A Message also makes the bubble visible, so a caller does not need to send Shown
                // before it.
                messageContainer.visibility = View.VISIBLE
                messageView.visibility = View.VISIBLE
                updateMessageView(state.messageViewModel)
            }
        }
    }

    /**
     * Each subtype gets its own background pill and text colour, and the message text is assigned
     * last for all of them. Only the two chat subtypes pass their spanned message to GlideHelper.
     */
    private fun updateMessageView(messageViewModel: StreamControlsAlertMessageViewModel) {
        when (messageViewModel) {
            is ActivityFeedAlertViewModel -> {
                messageView.background =
                    ContextCompat.getDrawable(context, CoreR.drawable.bg_purple_pill)
                messageView.setTextColor(ContextCompat.getColor(context, CoreR.color.white))
            }
            is ChatMessageViewModel -> {
                // Takes the spanned message and the target view, so image spans are handled on the
                // same view that later receives the text.
                GlideHelper.loadImagesFromSpanned(context, messageViewModel.message, messageView)
                messageView.background = ContextCompat.getDrawable(context, R.drawable.bg_semitransparent_pill)
                messageView.setTextColor(ContextCompat.getColor(context, CoreR.color.white))
            }
            is HighlightedChatMessageViewModel -> {
                GlideHelper.loadImagesFromSpanned(context, messageViewModel.message, messageView)
                messageView.background = ContextCompat.getDrawable(context, CoreR.drawable.bg_purple_pill)
                messageView.setTextColor(ContextCompat.getColor(context, CoreR.color.white))
            }
            is WarningViewModel -> {
                messageView.background = ContextCompat.getDrawable(context, R.drawable.bg_warning_pill)
                messageView.setTextColor(ContextCompat.getColor(context, CoreR.color.hinted_grey_1))
            }
            is OverriddenAlertViewModel -> {
                // For example, isHighlighted = true selects bg_red_pill and false selects the
                // semitransparent pill, while the grey text colour stays the same.
                val drawable = if (messageViewModel.isHighlighted) R.drawable.bg_red_pill else R.drawable.bg_semitransparent_pill
                messageView.background = ContextCompat.getDrawable(context, drawable)
                messageView.setTextColor(ContextCompat.getColor(context, CoreR.color.hinted_grey_14))
            }
        }
        // This runs after the subtype branch, so the styling is already in place when the new text
        // appears.
        messageView.text = messageViewModel.message
    }

    /**
     * Every subtype is handled in render. A new subtype must be added to render's when, or that
     * state will be ignored.
     */
    sealed class State : ViewDelegateState {
        object Shown : State()
        object Hidden : State()
        data class NewContentGravity(val gravity: Int) : State()
        data class Message(val messageViewModel: StreamControlsAlertMessageViewModel) : State()
    }

    /**
     * ViewHidden is pushed only from render when the state is Hidden.
     */
    sealed class Event : ViewDelegateEvent {
        object ViewHidden : Event()
    }
}
