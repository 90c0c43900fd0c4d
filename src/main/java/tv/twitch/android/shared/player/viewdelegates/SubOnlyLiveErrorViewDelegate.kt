/*
 * Shows the error screen for a subscriber-only live stream. bind fills a context line, title,
 * subtitle, button and preview background from the stream model and the viewer's login and
 * eligibility, then records flags that bindForPlayerMode reads to decide which lines stay visible.
 * render maps a State onto bind and turns button clicks into SubscribeButtonClicked events, while
 * direct callers of bind pass their own listener. bind must run before onPlayerModeChanged,
 * because the visibility rules read the fields that bind sets.
 */
package tv.twitch.android.shared.player.viewdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SubOnlyLiveErrorViewDelegate(
    context: Context,
    container: ViewGroup?,
    root: View = LayoutInflater.from(context).inflate(R.layout.sub_only_live_error_view, container, false)
) : RxViewDelegate<SubOnlyLiveErrorViewDelegate.State, SubOnlyLiveErrorViewDelegate.Event>(context, root) {
    sealed class Event : ViewDelegateEvent {
        /**
         * Carries the StringResource of the clicked button's text, built by
         * getDefaultButtonStringResource.
         */
        data class SubscribeButtonClicked(val buttonStringRes: StringResource) : Event()
    }

    data class State(
        val isUserLoggedIn: Boolean,
        val streamModel: StreamModel,
        val isEligibleForSubPurchase: Boolean,
        val isMinimized: Boolean
    ) : ViewDelegateState

    private val contextText = findView<TextView>(R.id.sub_only_error_context)
    private val titleText = findView<TextView>(R.id.sub_only_error_title)
    private val subtitleText = findView<TextView>(R.id.sub_only_error_subtitle)
    private val background = findView<NetworkImageWidget>(R.id.sub_only_error_background)
    private val button = findView<TextView>(R.id.sub_only_error_button)

    /**
     * Set from bind's isChannelLocked; while true, bindForPlayerMode hides the text lines and
     * button whatever the player mode.
     */
    private var miniPlayerStateForced = false
    private var isChannelEligibleForSubscription = false
    /**
     * True for both tier-restricted cases (tier 2 and 3, or tier 3 only); while set,
     * bindForPlayerMode never shows the button.
     */
    private var isTier2 = false

    override fun render(state: State) {
        // Clicks are never disabled from this path, and State.isMinimized is passed as the channel
        // lock, so a minimized state keeps the details hidden in every player mode.
        bind(
            isUserLoggedIn = state.isUserLoggedIn,
            streamModel = state.streamModel,
            isEligibleForSubPurchase = state.isEligibleForSubPurchase,
            subClickListener = {
                pushEvent(Event.SubscribeButtonClicked(it))
            },
            isChannelLocked = state.isMinimized,
            areClicksDisabled = false,
        )
    }

    fun bind(
        isUserLoggedIn: Boolean,
        streamModel: StreamModel,
        isEligibleForSubPurchase: Boolean,
        areClicksDisabled: Boolean,
        isChannelLocked: Boolean,
        subClickListener: (StringResource) -> Unit
    ) {
        val isAnonUser = !isUserLoggedIn
        // A channel restricted to higher tiers takes the first branch, and any other channel gets
        // the default sub-only texts. For example, a channel with only ALLOW_TIER_3_ONLY gets the
        // tier-3 context title, yet the isTier2 field still becomes true.
        val isTier2 = streamModel.channel.restriction.options.contains(ResourceRestriction.Option.ALLOW_TIER_2_AND_3_ONLY)
        val isTier3 = streamModel.channel.restriction.options.contains(ResourceRestriction.Option.ALLOW_TIER_3_ONLY)
        if (isTier2 || isTier3) {
            contextText.text = if (isTier2) {
                context.getString(
                    StringsR.string.sub_only_banner_title_tier2,
                    streamModel.channelDisplayName
                )
            } else {
                context.getString(
                    StringsR.string.sub_only_banner_title_tier3,
                    streamModel.channelDisplayName
                )
            }
            // Logged-in viewers get the button wording (subscribe to the channel) as their
            // subtitle here, and button text is supplied only for anonymous viewers.
            subtitleText.text = if (isAnonUser) {
                context.getString(
                    StringsR.string.sub_only_overlay_expired_subtitle_tier2_plus,
                    streamModel.channelDisplayName
                )
            } else {
                getDefaultButtonText(context, streamModel.channelDisplayName, isAnonUser)
            }
            setTextAndVisibilityIfValid(
                button,
                if (isAnonUser) {
                    getDefaultButtonText(context, streamModel.channelDisplayName, isAnonUser)
                } else {
                    null
                }
            )
            this.isTier2 = true
        } else {
            this.isTier2 = false
            contextText.text =
                context.getString(StringsR.string.sub_only_banner_title, streamModel.channelDisplayName)
            subtitleText.text = getDefaultSubTitle(context, streamModel.channelDisplayName, isAnonUser)
            // Only this default branch attaches a click listener. The emitted StringResource
            // matches the text shown; for example, a logged-in viewer gets subscribe_to_channel
            // formatted with the display name.
            if (isEligibleForSubPurchase) {
                button.text = getDefaultButtonText(context, streamModel.channelDisplayName, isAnonUser)
                button.setOnClickListener {
                    subClickListener.invoke(
                        getDefaultButtonStringResource(
                            streamModel.channelDisplayName,
                            isAnonUser
                        )
                    )
                }
            } else {
                // Hidden when the viewer can't buy; bindForPlayerMode then leaves the button alone
                // because isChannelEligibleForSubscription is false.
                button.visibility = View.GONE
            }
        }
        titleText.text = getDefaultTitle(context, isAnonUser)
        background.setImageURL(
            newImageURL = streamModel.previewImageURL,
            cacheRefreshFrequency = NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL
        )
        isChannelEligibleForSubscription = isEligibleForSubPurchase
        // Only turns clickability off; nothing in this class turns it back on, so a later bind
        // with clicks enabled leaves the root unclickable.
        if (areClicksDisabled) {
            disableClicks()
        }
        miniPlayerStateForced = isChannelLocked
        // Always applies the full-size mode first, so the real mode takes effect only once
        // onPlayerModeChanged is called.
        bindForPlayerMode(PlayerMode.VIDEO_AND_CHAT)
    }

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        bindForPlayerMode(playerMode)
    }

    private fun bindForPlayerMode(mode: PlayerMode) {
        // Example: a logged-in, eligible viewer of a plain sub-only channel in full mode sees the
        // context, subtitle and button. A mini-player mode hides all three, and a locked channel
        // hides them in any mode.
        if (!miniPlayerStateForced && !mode.isMiniPlayerMode()) {
            // Tier-restricted or ineligible cases show only the text lines, leaving the button's
            // visibility as bind set it.
            if (isTier2 || !isChannelEligibleForSubscription) {
                setGroupVisible(true, contextText, subtitleText)
            } else {
                setGroupVisible(true, contextText, subtitleText, button)
            }
        } else {
            setGroupVisible(false, contextText, subtitleText, button)
        }
    }

    private fun setGroupVisible(visible: Boolean, vararg views: View) = views.forEach {
        visibilityForBoolean(it, visible)
    }

    private fun getDefaultTitle(context: Context, isAnonymousUser: Boolean): String {
        return if (isAnonymousUser) {
            context.getString(StringsR.string.sub_only_overlay_expired_title_logged_out)
        } else {
            context.getString(StringsR.string.sub_only_overlay_expired_title)
        }
    }

    private fun getDefaultSubTitle(
        context: Context,
        displayName: String,
        isAnonymousUser: Boolean
    ): String {
        return if (isAnonymousUser) {
            context.getString(StringsR.string.sub_only_overlay_expired_subtitle_logged_out)
        } else {
            context.getString(StringsR.string.sub_only_overlay_expired_subtitle, displayName)
        }
    }

    private fun getDefaultButtonText(
        context: Context,
        displayName: String,
        isAnonymousUser: Boolean
    ): String {
        return if (isAnonymousUser) {
            context.getString(StringsR.string.sub_only_overlay_expired_button_logged_out)
        } else {
            context.getString(StringsR.string.subscribe_to_channel, displayName)
        }
    }

    /**
     * Mirrors getDefaultButtonText as a StringResource, so the click event carries the same
     * wording without needing a Context.
     */
    private fun getDefaultButtonStringResource(
        displayName: String,
        isAnonymousUser: Boolean
    ): StringResource {
        return if (isAnonymousUser) {
            StringResource.fromStringId(StringsR.string.sub_only_overlay_expired_button_logged_out)
        } else {
            StringResource.fromStringId(StringsR.string.subscribe_to_channel, displayName)
        }
    }

    private fun disableClicks() {
        contentView.isClickable = false
    }
}
