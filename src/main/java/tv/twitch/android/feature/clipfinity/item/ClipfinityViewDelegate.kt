/*
 * Renders one clip as a player area, chat list, info panel and follow, notification and subscribe
 * buttons, and turns taps into Event objects for whoever observes this delegate. render receives a
 * State. Initial only shows the static thumbnail, while Loaded hides it and passes each flag to
 * ClipfinityConstraintsHelper or to a button update method. bindInitialUI fills text, images and
 * listeners from the ClipModel, and it skips that work while the same title is already shown. The
 * current visibility of playbackControlsContainer acts as shared overlay state: click events,
 * orientation constraints and fade decisions all read it from the view, not from State.
 */
package tv.twitch.android.feature.clipfinity.item

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.clipfinity.databinding.ClipfinityLayoutBinding
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.inset.ActivityInsetsHolder
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.span.bold
import tv.twitch.android.util.NumberFormatUtil

/**
 * The inflater is used only to build the default binding, so a caller that passes its own binding
 * gets no extra inflation.
 */
class ClipfinityViewDelegate(
    inflater: LayoutInflater,
    private val binding: ClipfinityLayoutBinding = ClipfinityLayoutBinding.inflate(inflater)
) : RxViewDelegate<ClipfinityViewDelegate.State, ClipfinityViewDelegate.Event>(binding.root) {

    companion object {
        /**
         * One interpolator instance is shared by every delegate and by both phases of scalePop.
         */
        private val INTERPOLATOR = FastOutSlowInInterpolator()
    }

    /**
     * The player view is created and added to playerContainer during construction and is exposed
     * as a public property.
     */
    val playerViewDelegate = DefaultPlayerViewDelegate.createAndAddToContainer(
        context,
        binding.playerContainer
    )

    /**
     * The chat list is built against chatContainer with a single-column span strategy.
     */
    val chatListViewDelegate = ContentListViewDelegate.createCustom(
        LayoutInflater.from(context),
        binding.chatContainer,
        ListViewDelegateConfig.custom(
            null,
            SpanCountStrategy.singleColumn
        )
    )

    private val constraintsHelper = ClipfinityConstraintsHelper(binding)
    private val infoBinding = binding.clipInfoContainer

    init {
        // This runs before any render, so isOverlayVisible here reflects the initial visibility of
        // playbackControlsContainer from the layout.
        constraintsHelper.updateConstrainsForOrientation(
            Experience.isPortrait(context),
            isOverlayVisible()
        )
        chatListViewDelegate.removeFromParentAndAddTo(binding.chatContainer)

        binding.animationRootLayout.layoutTransition.apply {
            // Turning off parent-hierarchy animation keeps layout transitions inside
            // animationRootLayout. Enabling CHANGING also animates size and position changes that
            // are not caused by adding or removing views.
            setAnimateParentHierarchy(false)
            enableTransitionType(LayoutTransition.CHANGING)
        }

        binding.root.setOnClickListener {
            // The flag is the overlay's visibility at the moment of the tap, read from the view
            // rather than from the last rendered State.
            pushEvent(Event.ContainerClicked(isOverlayVisible()))
        }

        binding.clipInfoContainer.root.setOnClickListener {
            pushEvent(Event.InfoClicked)
        }
        // The info panel is tappable only in portrait, and onConfigurationChanged re-applies this
        // after rotation.
        binding.clipInfoContainer.root.isClickable = Experience.isPortrait(context)

        binding.playPauseButton.setOnClickListener {
            pushEvent(Event.TogglePlayPause)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object TogglePlayPause : Event()
        object InfoClicked : Event()
        data class KeepWatchingClicked(val clip: ClipModel) : Event()
        data class ShareClicked(val clip: ClipModel) : Event()
        data class ChannelAvatarClicked(
            val clip: ClipModel,
            val isLive: Boolean
        ) : Event()

        data class ToggleChatClicked(val isVisible: Boolean) : Event()
        data class ContainerClicked(val isMetadataVisible: Boolean) : Event()
        object FollowClicked : Event()
        data class NotificationClicked(
            val newNotificationsSetting: Boolean
        ) : Event()

        data class SubscribeClicked(
            val isSubscribed: Boolean,
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
        ) : Event()
    }

    sealed class FollowState {
        object Pending : FollowState()
        data class Loaded(
            val isFollowing: Boolean,
            val isNotificationsEnabled: Boolean
        ) : FollowState()
    }

    sealed class SubscribeState {
        object Pending : SubscribeState()
        data class Loaded(
            val isSubscribed: Boolean,
            val canSubscribe: Boolean
        ) : SubscribeState()
    }

    sealed class State : PresenterState, ViewDelegateState {
        abstract val clip: ClipModel

        data class Initial(
            override val clip: ClipModel
        ) : State()

        data class Loaded(
            override val clip: ClipModel,
            val isPlaying: Boolean = false,
            val isChatVisible: Boolean = false,
            val isMetadataVisible: Boolean = false,
            val isOverlayVisible: Boolean = false,
            val followState: FollowState = FollowState.Pending,
            val subscribeState: SubscribeState = SubscribeState.Pending
        ) : State()
    }

    /**
     * bindInitialUI runs on every render, but its title check makes repeated renders of the same
     * clip skip rebinding.
     */
    override fun render(state: State) {
        bindInitialUI(state.clip)

        when (state) {
            is State.Initial -> {
                binding.clipThumbnail.visibility = View.VISIBLE
            }
            is State.Loaded -> {
                binding.clipThumbnail.visibility = View.GONE
                updatePlaybackVisibility(state.isPlaying)
                updateChatVisibility(state.isChatVisible)
                updateMetadataVisibility(state.isMetadataVisible)
                updatePlayerControlsVisibility(state.isOverlayVisible)
                updateFollowButtonVisibility(state.isMetadataVisible, state.followState)
                updateNotificationButtonVisibility(state.isMetadataVisible, state.followState)
                updateSubscribeButtonVisibility(
                    state.isMetadataVisible,
                    state.followState,
                    state.subscribeState
                )
            }
        }
    }

    /**
     * Every listener set here captures this model, so taps keep reporting the clip from the last
     * bind until a clip with a different title is bound.
     */
    private fun bindInitialUI(model: ClipModel) {
        // Skip rebinding when this clip is already shown
        if (infoBinding.clipTitle.text == model.title) return

        infoBinding.clipTitle.text = model.title
        infoBinding.clipChannel.text = model.internationalDisplayName(context)

        // A null curator becomes an empty string, which is used both in the formatted text and as
        // the bold target.
        val curatorName = model.curatorDisplayName ?: ""
        infoBinding.clippedBy.text =
            SpannableString(
                context.resources.getString(StringsR.string.clipped_by, curatorName)
            ).bold(curatorName)
        binding.channelAvatar.setImageURL(model.broadcasterLogo)
        binding.channelAvatar.setOnClickListener {
            pushEvent(Event.ChannelAvatarClicked(model, model.isBroadcasterLive))
        }

        // sizeMultiplier 0.1 loads the image at a tenth of the target size before
        // BlurTransformation applies radius 10 with sampling 3, which gives a cheap, heavily
        // blurred backdrop.
        Glide.with(binding.backgroundThumbnail)
            .load(model.thumbnailUrl)
            .sizeMultiplier(0.1F)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(10, 3)))
            .into(binding.backgroundThumbnail)

        binding.clipThumbnail.setImageURL(model.thumbnailUrl)

        // The relative end slot puts the badge after the channel name in both left-to-right and
        // right-to-left layouts.
        if (model.broadcasterIsPartner) {
            binding.clipInfoContainer.clipChannel
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_partner_badge,
                    0
                )
        }

        // The live and offline branches each set the avatar ring, the live indicator and the
        // keep-watching label, so each bind leaves all three consistent.
        if (model.isBroadcasterLive) {
            binding.channelAvatar
                .background = ContextCompat
                .getDrawable(context, R.drawable.online_circle_around_profile_transparent)
            binding.liveIndicator.visibilityForBoolean(true)
            // A null viewer count falls back to the generic live label. The same count is used
            // both for formatting and for picking the plural form.
            model.liveStreamViewerCount?.let {
                // Only the displayed number is abbreviated. A count of 1 selects the singular
                // plural form, while 1500 selects the plural form even though the text shows an
                // abbreviation.
                val formattedViewers = NumberFormatUtil.api24PlusLocalizedAbbreviation(it)
                infoBinding.keepWatchingButton.text = context.resources.getQuantityString(
                    StringsR.plurals.watch_with_n_viewers,
                    it,
                    formattedViewers
                )
            } ?: infoBinding.keepWatchingButton.setText(StringsR.string.watch_live_stream)
        } else {
            binding.channelAvatar
                .background = ContextCompat
                .getDrawable(context, R.drawable.offline_circle_around_profile_transparent)
            binding.liveIndicator.visibilityForBoolean(false)
            infoBinding.keepWatchingButton.setText(StringsR.string.keep_watching_video)
        }

        infoBinding.followTextButton.root.setOnClickListener {
            pushEvent(Event.FollowClicked)
        }

        infoBinding.followIconButton.setOnClickListener {
            pushEvent(Event.FollowClicked)
        }

        infoBinding.keepWatchingButton.setOnClickListener {
            pushEvent(Event.KeepWatchingClicked(model))
        }

        infoBinding.shareButton.setOnClickListener {
            infoBinding.shareButton.scalePop()
            pushEvent(Event.ShareClicked(model))
        }

        infoBinding.showChatButton.setOnClickListener {
            infoBinding.showChatButton.scalePop()
            // This sends the chat visibility before the toggle, read from the container, so true
            // means chat is currently shown.
            val isVisible = binding.chatContainer.visibility == View.VISIBLE
            pushEvent(Event.ToggleChatClicked(isVisible))
        }
    }

    /**
     * Showing and hiding are delegated entirely to the constraints helper, so the metadata layout
     * comes from constraints rather than view visibility.
     */
    private fun updateMetadataVisibility(visible: Boolean) {
        if (visible) {
            constraintsHelper.showMetadata()
        } else {
            constraintsHelper.hideMetadata()
        }
    }

    /**
     * The icon shows the action a tap would take: pause while playing and play while paused.
     */
    private fun updatePlaybackVisibility(playing: Boolean) {
        if (playing) {
            binding.playPauseButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.playPauseButton.setImageResource(R.drawable.ic_play_arrow)
        }
    }

    /**
     * This compares the requested state with the current view. It fades only when visibility
     * actually changes; for example, visible=true while already visible falls to the last branch
     * and sets VISIBLE with no animation.
     */
    private fun updatePlayerControlsVisibility(visible: Boolean) {
        val overlayVisible = isOverlayVisible()
        if (visible && !overlayVisible) {
            AnimationUtil.fadeIn(binding.playbackControlsContainer)
        } else if (!visible && overlayVisible) {
            AnimationUtil.fadeOut(binding.playbackControlsContainer)
        } else {
            binding.playbackControlsContainer.visibilityForBoolean(visible)
        }
    }

    /**
     * This re-applies both orientation-dependent settings, which init otherwise sets only once.
     */
    override fun onConfigurationChanged() {
        binding.clipInfoContainer.root.isClickable = Experience.isPortrait(context)
        constraintsHelper.updateConstrainsForOrientation(
            Experience.isPortrait(context),
            isOverlayVisible()
        )
    }

    private fun updateChatVisibility(visible: Boolean) {
        infoBinding.showChatButton.setImageResource(
            if (visible) R.drawable.ic_chat_hide else R.drawable.ic_chat_show
        )
        constraintsHelper.updateChatVisibility(visible)
    }

    private fun updateFollowButtonVisibility(visible: Boolean, followState: FollowState) {
        // This value is true only when the follow state is Loaded and isFollowing is false;
        // Pending gives false.
        val isFollowing =
            followState is FollowState.Loaded && !followState.isFollowing
        constraintsHelper.updateFollowButtonConstraints(
            visible,
            isFollowing
        )
    }

    private fun updateNotificationButtonVisibility(visible: Boolean, followState: FollowState) {
        // The button is shown only for a Loaded state that is following while metadata is visible.
        // A Pending state or any other combination hides it.
        when (followState) {
            is FollowState.Pending -> {
                infoBinding.notificationsButton.visibility = View.GONE
            }
            is FollowState.Loaded -> {
                if (followState.isFollowing && visible) {
                    val isEnabled = followState.isNotificationsEnabled
                    // Example: with isNotificationsEnabled true, the default icon is shown and a
                    // tap sends NotificationClicked(false).
                    infoBinding.notificationsButton.setImageResource(
                        if (isEnabled) R.drawable.ic_notification_default
                        else R.drawable.ic_notification_disabled
                    )

                    infoBinding.notificationsButton.imageTintList = ColorStateList
                        .valueOf(ContextCompat.getColor(context, R.color.black))
                    // The listener is replaced on each render, so it always captures the isEnabled
                    // value from the latest Loaded state.
                    infoBinding.notificationsButton.setOnClickListener {
                        infoBinding.notificationsButton.scalePop()
                        pushEvent(Event.NotificationClicked(!isEnabled))
                    }
                    infoBinding.notificationsButton.visibility = View.VISIBLE
                } else {
                    infoBinding.notificationsButton.visibility = View.GONE
                }
            }
        }
    }

    private fun updateSubscribeButtonVisibility(
        visible: Boolean,
        followState: FollowState,
        subscribeState: SubscribeState
    ) {
        // Subscribe requires four conditions: the user is following, metadata is visible, the
        // subscribe state is Loaded and canSubscribe is true. Pending always hides the button.
        val isFollowing = followState is FollowState.Loaded && followState.isFollowing
        val showSubscribe = isFollowing && visible
        when (subscribeState) {
            is SubscribeState.Pending -> infoBinding.subscribeButton.visibility = View.GONE
            is SubscribeState.Loaded -> {
                infoBinding.subscribeButton.visibilityForBoolean(
                    showSubscribe && subscribeState.canSubscribe
                )
                // The selected state mirrors isSubscribed, and the click event reports that same
                // pre-tap value.
                infoBinding.subscribeButton.isSelected = subscribeState.isSubscribed

                infoBinding.subscribeButton.setOnClickListener {
                    infoBinding.subscribeButton.scalePop()
                    pushEvent(
                        Event.SubscribeClicked(
                            subscribeState.isSubscribed,
                            SubscribeButtonTrackingMetadata(
                                SubscribeButtonTrackingMetadata.ICON_STRING_RES
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The view grows to 150% over 150 ms and then shrinks back to 100% over another 150 ms, so the
     * whole pop lasts 300 ms.
     */
    private fun View.scalePop() {
        animate()
            .scaleX(1.5F)
            .scaleY(1.5F)
            .setDuration(150)
            .setInterpolator(INTERPOLATOR)
            .withEndAction {
                animate()
                    .scaleX(1F)
                    .scaleY(1F)
                    .setDuration(150)
                    .setInterpolator(INTERPOLATOR)
                    .start()
            }.start()
    }

    /**
     * The insets move guidelines instead of adding padding. Top and left are offsets from the
     * start edge, and bottom and right are offsets from the end edge.
     */
    fun applyInsets(values: ActivityInsetsHolder.Values) {
        binding.topSpace.setGuidelineBegin(values.top)
        binding.bottomSpace.setGuidelineEnd(values.bottom)
        binding.leftSpace.setGuidelineBegin(values.left)
        binding.rightSpace.setGuidelineEnd(values.right)
    }

    /**
     * Overlay visibility is read from the view, not from State, so it reflects any fade already
     * applied.
     */
    private fun isOverlayVisible() = binding.playbackControlsContainer.visibility == View.VISIBLE
}
