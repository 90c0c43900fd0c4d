/*
 * Shows an emote card as one of three panels chosen by the type of EmoteCardState, and turns taps
 * on its buttons into ViewEvent values pushed to the delegate's observers. render switches the
 * panels on every call and hands only a Loaded state's model to renderLoaded. renderLoaded shows
 * each optional part (description, related emotes, channel, follow, subscribe, report) only when
 * the model has it. Click listeners are set again on each render, so a tap reports the ChannelInfo
 * or emote id of the model rendered last. The related-emote list draws from the binder's adapter,
 * which renderLoaded refreshes through bind.
 */
package tv.twitch.android.shared.chat.emotecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * The emote card: a spinner while loading, an error line, or the emote with its channel, related
 * emotes and the follow, subscribe and report buttons the loaded model asks for.
 */
class EmoteCardViewDelegate(
    context: Context,
    root: View,
    private val adapterBinder: EmoteCardRelatedEmotesAdapterBinder
) : RxViewDelegate<EmoteCardState, EmoteCardViewDelegate.ViewEvent>(context, root) {

    /**
     * Each event carries the values captured when its listener was set, not a fresh read of the
     * state.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class ChannelClicked(val channelInfo: ChannelInfo) : ViewEvent()
        data class FollowClicked(val channelInfo: ChannelInfo) : ViewEvent()
        data class UnfollowClicked(val channelInfo: ChannelInfo) : ViewEvent()
        data class SubscribeClicked(val channelInfo: ChannelInfo) : ViewEvent()
        data class ReportClicked(val emoteId: String, val channelInfo: ChannelInfo) : ViewEvent()
    }

    /**
     * Every view is found once, from the root given to the constructor, and reused by each render.
     */
    private val progress: View = findView(R.id.emote_card_progress)
    private val error: View = findView(R.id.emote_card_error)
    private val loadedContent: View = findView(R.id.emote_card_loaded_content)
    private val emoteImage: NetworkImageWidget = findView(R.id.emote_card_image)
    private val animationIcon: ImageView = findView(R.id.emote_card_animation_icon)
    private val emoteName: TextView = findView(R.id.emote_card_name)
    private val emoteType: TextView = findView(R.id.emote_card_type)
    private val channelButton: TextView = findView(R.id.emote_card_channel_button)
    private val channelLive: View = findView(R.id.live_indicator)
    private val description: TextView = findView(R.id.emote_card_description)
    private val relatedEmotes: RecyclerView = findView(R.id.emote_card_related_emotes)
    private val followButton: Button = findView(R.id.emote_card_follow_button)
    private val subscribeButton: Button = findView(R.id.emote_card_subscribe_button)
    private val reportButton: View = findView(R.id.emote_card_report_button)

    /**
     * The adapter is attached only here; later renders change its data through adapterBinder.bind
     * and never replace it.
     */
    init {
        relatedEmotes.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        relatedEmotes.adapter = adapterBinder.adapter
    }

    override fun render(state: EmoteCardState) {
        // All three calls run for every state, so going from Loaded to Error hides the loaded
        // panel, which keeps its old contents while hidden.
        progress.visibilityForBoolean(state is EmoteCardState.Loading)
        error.visibilityForBoolean(state is EmoteCardState.Error)
        loadedContent.visibilityForBoolean(state is EmoteCardState.Loaded)
        if (state is EmoteCardState.Loaded) {
            renderLoaded(state.emoteCardUiModel)
        }
    }

    private fun renderLoaded(model: EmoteCardUiModel) {
        emoteImage.setImageURL(model.header.emoteUrl)
        animationIcon.visibilityForBoolean(model.header.isEmoteAnimationIconVisible)
        emoteName.text = model.header.emoteName
        emoteType.text = model.header.emoteType.getString(context)

        // Setting the text to null when there is no description clears what an earlier model left.
        description.visibilityForBoolean(model.description != null)
        description.text = model.description?.getString(context)

        val related = model.relatedEmotes
        // When the model has no related emotes the list is only hidden; the adapter keeps the
        // emotes of the last bind.
        relatedEmotes.visibilityForBoolean(related != null)
        if (related != null) {
            adapterBinder.bind(related.relatedEmotes, related.relatedEmoteModifiers)
        }

        val channel = model.channelButton
        channelButton.visibilityForBoolean(channel != null)
        // "== true" makes a missing channel count as not live, so the live indicator hides
        // together with the channel button.
        channelLive.visibilityForBoolean(channel?.isChannelLive == true)
        // Without a channel the button keeps its old text and listener, but it is hidden and
        // cannot be tapped.
        if (channel != null) {
            channelButton.text = channel.channelName.getString(context)
            channelButton.setOnClickListener { pushEvent(ViewEvent.ChannelClicked(channel.channelInfo)) }
        }

        val follow = model.followButton
        followButton.visibilityForBoolean(follow != null)
        if (follow != null) {
            followButton.isEnabled = follow.isEnabled
            followButton.isSelected = follow.isSelected
            followButton.text = follow.text.getString(context)
            // Which event a tap sends is fixed at render time: isFollowing true gives
            // UnfollowClicked, false gives FollowClicked. The button only switches after a new
            // render.
            followButton.setOnClickListener {
                pushEvent(
                    if (follow.isFollowing) ViewEvent.UnfollowClicked(follow.channelInfo)
                    else ViewEvent.FollowClicked(follow.channelInfo)
                )
            }
        }

        val subscribe = model.subscribeButton
        subscribeButton.visibilityForBoolean(subscribe != null)
        if (subscribe != null) {
            subscribeButton.isEnabled = subscribe.isEnabled
            subscribeButton.isSelected = subscribe.isSelected
            subscribeButton.text = subscribe.text.getString(context)
            subscribeButton.setOnClickListener { pushEvent(ViewEvent.SubscribeClicked(subscribe.channelInfo)) }
        }

        val report = model.reportButton
        reportButton.visibilityForBoolean(report != null)
        if (report != null) {
            reportButton.setOnClickListener { pushEvent(ViewEvent.ReportClicked(report.emoteId, report.channelInfo)) }
        }
    }

    companion object {
        /**
         * attachToRoot false uses the container only for layout parameters, and the caller
         * attaches the returned root; a null container gives no parent parameters.
         */
        fun create(
            context: Context,
            container: ViewGroup?,
            adapterBinder: EmoteCardRelatedEmotesAdapterBinder
        ): EmoteCardViewDelegate = EmoteCardViewDelegate(
            context,
            LayoutInflater.from(context).inflate(R.layout.emote_card_dialog, container, false),
            adapterBinder
        )
    }
}
