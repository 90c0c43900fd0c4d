/*
 * Renders each step of a channel-points reward redemption dialog from one sealed State, and turns
 * taps and animation completion into Events. render first resets the shared pieces: the cost row,
 * the modifications list and the Lottie overlay. Each branch then fills in the description, picks
 * one of two image slots, sets up the confirm button and, where a cost applies, shows the cost
 * row. The confirm listener captures the rendered state, so a tap reports the state that was on
 * screen. The random emote animation is preloaded by EmoteUnlockPrompt, played by
 * RandomEmoteUnlockingStart, slowed to a stop by RandomEmoteUnlockingEnd and forced to stop by
 * onDestroy.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import com.airbnb.lottie.LottieAnimationView
import java.text.NumberFormat
import java.util.Locale
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.HorizontalListRecyclerView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.EmoteVariantModel
import tv.twitch.android.models.communitypoints.RewardFlowCustomModel
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.ui.getRewardDescription
import tv.twitch.android.shared.community.points.ui.CommunityPointsUnlockRandomEmoteAnimation
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil
import tv.twitch.android.util.toHtmlSpanned

/**
 * All views are looked up from root once, at construction. CommunityPointsUtil supplies reward
 * background drawables and the points currency icon.
 */
class CommunityPointsRewardFlowViewDelegate(
    context: Context,
    root: View,
    private val communityPointsUtil: CommunityPointsUtil
) :
    RxViewDelegate<CommunityPointsRewardFlowViewDelegate.State, CommunityPointsRewardFlowViewDelegate.Event>(context, root) {

    /**
     * Shared text slot for every state. Some states put HTML-spanned text here, others plain
     * strings.
     */
    private val description: TextView = findView(R.id.error_description)
    /**
     * Slot for local drawables. handleImageVisibility shows either this or networkImageContainer,
     * never both.
     */
    private val image: ImageView = findView(R.id.error_image)
    private val networkImage: NetworkImageWidget = findView(R.id.loaded_network_image)
    /**
     * The container, not the TextView, holds the click listener and the enabled or disabled
     * background.
     */
    private val confirmButtonBackground = findView<LinearLayout>(R.id.confirm_button_container)
    private val confirmButton = findView<TextView>(R.id.confirm_button)
    private val currencyIcon = findView<NetworkImageWidget>(R.id.copo_currency_icon)
    private val pointAmountText = findView<TextView>(R.id.copo_point_amount)
    /**
     * Hidden at the start of every render and shown again only by setAnimatedImage.
     */
    private val errorImageAnimation = findView<LottieAnimationView>(R.id.error_animation)
    /**
     * Shown only in the two modify states. Its rows come from the adapter passed to setAdapter.
     */
    private val modificationsList = findView<HorizontalListRecyclerView>(R.id.modifications_list_recycler_view)
    private val networkImageContainer = findView<FrameLayout>(R.id.network_image_container)
    /**
     * Draws into networkImage, so networkImageContainer must be visible while it plays.
     */
    private val unlockRandomEmoteAnimation = CommunityPointsUnlockRandomEmoteAnimation(context, networkImage)

    /**
     * Created once with the device's default locale. For example, 1500 formats as "1,500" under US
     * English, and later locale changes are not picked up.
     */
    private val formatter = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Every branch runs after the same reset, so a state sets only what it needs and inherits a
     * hidden cost row, a hidden list and a hidden Lottie overlay.
     */
    override fun render(state: State) {
        // Hides and disables the cost row. pointAmount defaults to 0, so the text becomes "0", and
        // the icon keeps its previous image because currencyIcon is null.
        handlePointAmountVisibility(display = false, enabled = false)
        handleModificationVisibility(visible = false)
        // Without this, a state that skips setAnimatedImage would keep showing the previous
        // state's animation.
        errorImageAnimation.visibility = View.GONE
        when (state) {
            is State.InsufficientPoints -> {
                description.text = state.reward.getRewardDescription(context)
                // Random emote and sub-mode bypass rewards use local art instead of the reward's
                // image URL, which only the last branch loads.
                val specialEmote = state.reward.type == CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK
                val specialMessage = state.reward.type == CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE
                if (specialEmote) {
                    // Only the static drawable is set here. The Lottie overlay stays hidden from
                    // the reset above.
                    image.setImageResource(R.drawable.community_points_artwork)
                } else if (specialMessage) {
                    setAnimatedImage(ResourcesR.drawable.ic_pencil, ANIMATION_STAR_BONK)
                } else {
                    // The network image gets the reward's own background color and is sized to the
                    // modification icon dimension.
                    networkImage.setImageURL(state.reward.imageUrl)
                    networkImageContainer.background =
                        communityPointsUtil.createBackgroundDrawable(context, state.reward.backgroundColor)
                    networkImage.resize(R.dimen.copo_modification_icon_size)
                }
                val buttonText = context.getString(string.insufficient_funds_cost_label)
                disableConfirmButton(buttonText)
                // The cost is shown but disabled, which marks that the balance does not cover it.
                handlePointAmountVisibility(
                    display = true,
                    enabled = false,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.reward.cost
                )
                // Do not show random emote image
                handleImageVisibility(imageVisible = !specialEmote && !specialMessage)
            }
            is State.AlreadySubscribed -> {
                description.text =
                    context.getString(string.sub_only_message_error_already_subscribed, state.channelName)
                setAnimatedImage(ResourcesR.drawable.ic_party_popper, ANIMATION_LOUD)
                val buttonText = context.getString(string.error_screen_button_label)
                // isEmotePicker defaults to false, so a tap here pushes ConfirmButtonPressed.
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = false)
            }
            is State.AlreadySubscribedEmote -> {
                description.text =
                    context.getString(string.already_subscribed_emote_error, state.channelName)
                setAnimatedImage(ResourcesR.drawable.ic_party_popper, ANIMATION_LOUD)
                val buttonText = context.getString(string.emote_error_screen_button_label)
                // Button opens the emote picker
                enableConfirmButton(buttonText, state, true)
                handleImageVisibility(imageVisible = false)
            }
            is State.AllEmotesUnlocked -> {
                description.text = context.getString(string.all_emotes_unlocked_error, state.channelName)
                setAnimatedImage(ResourcesR.drawable.ic_party_popper, ANIMATION_LOUD)
                val buttonText = context.getString(string.emote_error_screen_button_label)
                // As in AlreadySubscribedEmote, a tap pushes OpenEmotePicker instead of
                // ConfirmButtonPressed.
                enableConfirmButton(buttonText, state, true)
                handleImageVisibility(imageVisible = false)
            }
            is State.NoEmotesAvailable -> {
                // Chosen modified-emote rewards get a message without the channel name. Every
                // other reward type includes it.
                description.text = if (state.rewardType == CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK) {
                    context.getString(string.no_emotes_available_error_modify)
                } else {
                    context.getString(string.no_emotes_available_error, state.channelName)
                }
                setAnimatedImage(ResourcesR.drawable.ic_ghost, ANIMATION_QUESTION_MARKS)
                val buttonText = context.getString(string.error_screen_button_label)
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = false)
            }
            is State.AllRewardsDisabled -> {
                description.text = context.getString(
                    string.all_rewards_disabled_message,
                    state.channelName,
                    state.pointsName
                )
                setAnimatedImage(ResourcesR.drawable.ic_ghost, ANIMATION_QUESTION_MARKS)
                val buttonText = context.getString(string.error_screen_button_label)
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = false)
            }
            is State.SubOnlyModeOff -> {
                description.text = context.getString(string.sub_only_message_error_sub_only_mode_off)
                setAnimatedImage(ResourcesR.drawable.ic_pencil, ANIMATION_STAR_BONK)
                val buttonText = context.getString(string.error_screen_button_label)
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = false)
            }
            is State.EmoteUnlockPrompt -> {
                // Loads the available emotes into the animation before RandomEmoteUnlockingStart
                // calls play.
                unlockRandomEmoteAnimation.preloadEmotes(state.emoteModel.availableEmotes)

                // The count both picks the plural form and fills the second format argument. With
                // 3 emotes, for example, the plural form receives the channel name and then 3.
                val numberEmotes = state.emoteModel.availableEmotes.count()
                description.text = context.resources.getQuantityString(
                    plurals.emote_unlock_message,
                    numberEmotes,
                    state.emoteModel.channelName,
                    numberEmotes
                )

                setAnimatedImage(ResourcesR.drawable.ic_random_emote, ANIMATION_QUESTION_MARKS)

                // Computed once so the button and the cost row always agree on affordability.
                val canUserAffordEmote = state.canUserAffordEmote()
                if (canUserAffordEmote) {
                    val buttonText = context.getString(string.emote_unlock_random_button_label)
                    enableConfirmButton(buttonText, state)
                } else {
                    val buttonText = context.getString(string.insufficient_funds_cost_label)
                    disableConfirmButton(buttonText)
                }

                handlePointAmountVisibility(
                    display = true,
                    enabled = canUserAffordEmote,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.emoteModel.reward.cost
                )
                handleImageVisibility(imageVisible = false)
            }
            is State.SelectedEmoteUnlockPrompt -> {
                description.text = context.getString(string.choose_emote_confirmation_description)
                // Shows the chosen emote at the interstitial size, replacing any modification-icon
                // size left from an earlier render.
                networkImage.setImageURL(state.emoteModel.emoteUrl)
                networkImage.resize(R.dimen.copo_interstitial_image_size)

                val canUserAffordEmote = state.canUserAffordEmote()
                // If affordable, the button reads the unlock label and pushes
                // ConfirmButtonPressed. Otherwise it shows the insufficient-funds label and has no
                // listener.
                toggleConfirmButton(canUserAffordEmote) {
                    val buttonText = context.getString(string.unlock_reward)
                    enableConfirmButton(buttonText, state)
                }

                handlePointAmountVisibility(
                    display = true,
                    enabled = canUserAffordEmote,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.emoteModel.reward.cost
                )
                handleImageVisibility(imageVisible = true)
            }
            is State.RandomEmoteUnlockingStart -> {
                description.text = context.getString(string.unlocking_random_sub_emote)

                val buttonText = context.getString(string.emote_unlock_success_label)
                // The button stays disabled, with no listener, for as long as the animation plays.
                disableConfirmButton(buttonText)

                // Made visible before play because the animation draws into networkImage inside
                // this container.
                handleImageVisibility(imageVisible = true)
                unlockRandomEmoteAnimation.play()
            }
            is State.RandomEmoteUnlockingEnd -> {
                // Only the animation changes here. The description, image and button keep what the
                // previous render set, while the top-of-render reset still hides the cost row, the
                // list and the overlay. The event is pushed once slowlyStop calls back.
                unlockRandomEmoteAnimation.slowlyStop {
                    pushEvent(Event.RandomEmoteUnlockAnimationEnd(state))
                }
            }
            is State.EmoteUnlockSuccess -> {
                val emote = state.emoteModel
                // A null emoteToken falls back to the generic text. Either string is then parsed
                // as HTML, so markup in the resource renders as spans.
                val descriptionText = emote.emoteToken?.let {
                    context.getString(string.emote_unlock_success_message, it)
                } ?: context.getString(string.emote_unlock_your_emote)
                description.text = descriptionText.toHtmlSpanned()
                networkImage.setImageURL(emote.emoteUrl)
                networkImage.resize(R.dimen.copo_interstitial_image_size)

                val buttonText = context.getString(string.emote_unlock_success_label)
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = true)
            }
            is State.EmoteAlreadyUnlocked -> {
                // percentReturn is turned into text before formatting, so a value of 50 appears as
                // "50" in the message.
                val descriptionText = context
                    .getString(string.emote_already_unlocked_success_message, state.emoteModel.percentReturn.toString())
                description.text = descriptionText.toHtmlSpanned()
                networkImage.setImageURL(state.emoteModel.emoteUrl)
                networkImage.resize(R.dimen.copo_interstitial_image_size)

                val buttonText = context.getString(string.emote_unlock_success_label)
                enableConfirmButton(buttonText, state)
                handleImageVisibility(imageVisible = true)
            }
            is State.OutOfStock -> {
                description.text = state.reward.getRewardDescription(context)
                image.setImageResource(R.drawable.community_points_artwork)
                val buttonText = context.getString(string.out_of_stock_label)
                disableConfirmButton(buttonText)
                handleImageVisibility(imageVisible = false)
            }
            is State.RedemptionPaused -> {
                description.text = state.reward.getRewardDescription(context)
                image.setImageResource(R.drawable.community_points_artwork)
                val buttonText = context.getString(string.out_of_stock_label)
                disableConfirmButton(buttonText)
                handleImageVisibility(imageVisible = false)
            }
            is State.ModifySelectedEmote -> {
                description.text = context.getString(string.modify_emote_description)
                networkImage.setImageURL(state.emoteModel.emoteUrl)
                networkImage.resize(R.dimen.copo_interstitial_image_size)

                val canUserAffordReward = state.canUserAffordReward()
                toggleConfirmButton(canUserAffordReward) {
                    val buttonText = context.getString(string.unlock_reward)
                    disableConfirmButton(buttonText)
                }

                handlePointAmountVisibility(
                    display = true,
                    enabled = false,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.emoteModel.reward.cost
                )
                // The modifications list is shown only in this state and in
                // SelectedModifiedEmoteVariant.
                handleModificationVisibility(visible = true)
                handleImageVisibility(imageVisible = true)
            }
            is State.SelectedModifiedEmoteVariant -> {
                description.text = context.getString(string.modify_emote_description)
                // The preview URL is built from the chosen variant's emote id, not
                // emoteModel.emoteUrl, so it shows the modified emote.
                networkImage.setImageURL(
                    EmoteUrlUtil.getEmoteUrl(
                        context,
                        state.variant.emoteModel.id
                    )
                )
                networkImage.resize(R.dimen.copo_interstitial_image_size)

                val canUserAffordReward = state.canUserAffordReward()
                toggleConfirmButton(canUserAffordReward) {
                    val buttonText = context.getString(string.unlock_reward)
                    enableConfirmButton(buttonText, state)
                }

                handleModificationVisibility(visible = true)
                handlePointAmountVisibility(
                    display = true,
                    enabled = canUserAffordReward,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.emoteModel.reward.cost
                )
                handleImageVisibility(imageVisible = true)
            }
            is State.CustomRedeemPrompt -> {
                // Uses the reward's own prompt, image and background color, sized like the
                // non-special InsufficientPoints image.
                description.text = state.rewardModel.reward.prompt
                networkImage.setImageURL(state.rewardModel.reward.imageUrl)
                networkImageContainer.background =
                    communityPointsUtil.createBackgroundDrawable(context, state.rewardModel.reward.backgroundColor)
                networkImage.resize(R.dimen.copo_modification_icon_size)

                // Same rule as the emote states, but checked against the custom reward's cost.
                val canUserAffordEmote = state.canUserAffordEmote()
                toggleConfirmButton(canUserAffordEmote) {
                    val buttonText = context.getString(string.submit)
                    enableConfirmButton(buttonText, state)
                }

                handlePointAmountVisibility(
                    display = true,
                    enabled = canUserAffordEmote,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.rewardModel.reward.cost
                )
                handleImageVisibility(imageVisible = true)
            }
            is State.AprilFools -> {
                description.text = context.getString(string.april_fools_description)

                networkImage.setImageURL(state.reward.imageUrl)
                // A fixed gradient drawable replaces the reward's background color used in the
                // other reward branches.
                networkImageContainer.background = context.getDrawable(R.drawable.april_fools_gradient)
                networkImage.resize(ResourcesR.dimen.emote_1x_image_dimen)

                val buttonText = context.getString(string.insufficient_funds_cost_label)
                disableConfirmButton(buttonText)

                handlePointAmountVisibility(
                    display = true,
                    enabled = false,
                    currencyIcon = state.settings.icon,
                    pointAmount = state.reward.cost
                )
                handleImageVisibility(imageVisible = true)

                // This must run after handlePointAmountVisibility, which writes the formatted cost
                // into pointAmountText. Set earlier, it would be overwritten. The button stays
                // disabled either way.
                if (state.settings.canRedeemRewardsForFree) {
                    pointAmountText.text = context.getString(string.infinity_sign_plus_one)
                }
            }
        }
    }

    /**
     * Supplies the rows for modificationsList, which only the two modify states make visible.
     */
    fun setAdapter(adapter: TwitchAdapter) {
        modificationsList.setAdapter(adapter)
    }

    /**
     * Stops the animation at once, unlike slowlyStop. This method pushes no
     * RandomEmoteUnlockAnimationEnd itself.
     */
    fun onDestroy() {
        unlockRandomEmoteAnimation.forceStop()
    }

    /**
     * Sets the filled background and enables the label. isEmotePicker picks which event a tap
     * pushes.
     */
    private fun enableConfirmButton(
        buttonText: String,
        state: State,
        isEmotePicker: Boolean = false
    ) {
        confirmButton.text = buttonText
        confirmButtonBackground.setBackgroundResource(ResourcesR.drawable.button_default_filled)
        confirmButton.isEnabled = true
        // Replaces any earlier listener on the container. The captured state is the one passed to
        // this call, so the event reports the state rendered at that time.
        confirmButtonBackground.setOnClickListener {
            if (isEmotePicker) {
                pushEvent(Event.OpenEmotePicker(state))
            } else {
                pushEvent(Event.ConfirmButtonPressed(state))
            }
        }
    }

    /**
     * Removing the listener makes taps on the container do nothing, while the label stays visible.
     */
    private fun disableConfirmButton(buttonText: String) {
        confirmButton.text = buttonText
        confirmButton.isEnabled = false
        confirmButtonBackground.setBackgroundResource(ResourcesR.drawable.button_disabled)
        confirmButtonBackground.setOnClickListener(null)
    }

    /**
     * Controls the currency icon and the amount text together, so both share one visibility and
     * one enabled flag.
     */
    private fun handlePointAmountVisibility(
        display: Boolean,
        enabled: Boolean,
        currencyIcon: Icon? = null,
        pointAmount: Int = 0
    ) {
        // The currencyIcon parameter shadows the field, so this. refers to the view.
        this.currencyIcon.visibilityForBoolean(display)
        this.currencyIcon.isEnabled = display && enabled

        // The icon is replaced only when one is given, so the reset call in render leaves the
        // previous icon in place.
        if (currencyIcon != null) {
            communityPointsUtil.setPointsIcon(this.currencyIcon, currencyIcon, context)
        }

        // The text is rewritten even when hidden, so a hidden row always holds the latest
        // formatted value.
        pointAmountText.text = formatter.format(pointAmount)
        pointAmountText.visibilityForBoolean(display)
        pointAmountText.isEnabled = display && enabled
    }

    private fun handleModificationVisibility(visible: Boolean) {
        modificationsList.visibilityForBoolean(visible)
    }

    /**
     * Shows exactly one of the two image slots: true for the network image, false for the static
     * image.
     */
    private fun handleImageVisibility(imageVisible: Boolean) {
        networkImageContainer.visibilityForBoolean(imageVisible)
        image.visibilityForBoolean(!imageVisible)
    }

    /**
     * Sets both the static icon and the Lottie asset, then re-shows the overlay that render hid.
     * It does not change slot visibility, so callers still call handleImageVisibility(false).
     */
    private fun setAnimatedImage(imageId: Int, animationFile: String) {
        image.setImageResource(imageId)
        errorImageAnimation.setAnimation(animationFile)
        errorImageAnimation.visibility = View.VISIBLE
    }

    /**
     * Each subclass is one screen of the flow. Because they are data classes, equal payloads
     * compare equal.
     */
    sealed class State : ViewDelegateState {
        data class InsufficientPoints(val reward: CommunityPointsReward, val settings: ChannelSettings) : State()
        /**
         * reward is private and not read by render, which shows only a fixed message for this
         * state.
         */
        data class SubOnlyModeOff(private val reward: CommunityPointsReward) : State()
        data class AlreadySubscribed(val channelName: String) : State()
        data class AlreadySubscribedEmote(val channelName: String) : State()
        data class NoEmotesAvailable(val rewardType: CommunityPointsRewardType, val channelName: String) : State()
        data class AllEmotesUnlocked(val channelName: String) : State()
        data class AllRewardsDisabled(val channelName: String, val pointsName: String) : State()
        data class OutOfStock(val reward: CommunityPointsReward) : State()
        data class RedemptionPaused(val reward: CommunityPointsReward) : State()
        data class AprilFools(val reward: CommunityPointsReward, val settings: ChannelSettings) : State()
        data class EmoteUnlockPrompt(val emoteModel: RewardFlowEmoteModel, val settings: ChannelSettings) : State()
        data class EmoteAlreadyUnlocked(val emoteModel: RewardFlowEmoteModel, private val settings: ChannelSettings) :
            State()
        data class EmoteUnlockSuccess(val emoteModel: RewardFlowEmoteModel, val settings: ChannelSettings) :
            State()
        /**
         * Both fields are private. render only updates the text, the button and the animation for
         * this state.
         */
        data class RandomEmoteUnlockingStart(private val emoteModel: RewardFlowEmoteModel, private val settings: ChannelSettings) :
            State()

        /**
         * Kept public because its instance is carried by RandomEmoteUnlockAnimationEnd after the
         * animation stops.
         */
        data class RandomEmoteUnlockingEnd(val emoteModel: RewardFlowEmoteModel, val settings: ChannelSettings) :
            State()

        data class SelectedEmoteUnlockPrompt(val emoteModel: RewardFlowEmoteModel, val settings: ChannelSettings) :
            State()
        data class CustomRedeemPrompt(val rewardModel: RewardFlowCustomModel, val settings: ChannelSettings) :
            State()
        /**
         * variant is private and not read by render. The preview uses emoteModel.emoteUrl instead.
         */
        data class ModifySelectedEmote(
            val emoteModel: RewardFlowEmoteModel,
            val settings: ChannelSettings,
            private val variant: EmoteVariant
        ) : State()

        /**
         * variant is public because render builds the preview URL from its emote id.
         */
        data class SelectedModifiedEmoteVariant(
            val emoteModel: RewardFlowEmoteModel,
            val settings: ChannelSettings,
            val variant: EmoteVariantModel
        ) : State()
    }

    /**
     * Events are pushed by the confirm button's listener or by the animation's stop callback.
     */
    sealed class Event : ViewDelegateEvent {
        /**
         * Pushed when the enabled confirm button is tapped and isEmotePicker is false.
         */
        data class ConfirmButtonPressed(val state: State) : Event()
        /**
         * Pushed from slowlyStop's callback and carries the RandomEmoteUnlockingEnd state.
         */
        data class RandomEmoteUnlockAnimationEnd(val state: State) : Event()
        /**
         * Pushed by the confirm button in the AlreadySubscribedEmote and AllEmotesUnlocked states.
         */
        data class OpenEmotePicker(private val state: State) : Event()
        /**
         * Pairs the modify state with the variant chosen for it.
         */
        data class ModificationSelected(
            val state: State.ModifySelectedEmote,
            val selectedModification: EmoteVariantModel
        ) : Event()
    }

    private fun State.SelectedEmoteUnlockPrompt.canUserAffordEmote(): Boolean {
        // Affordable when cost is at most the balance. Cost 500 with balance 500
        // counts as affordable, and free redemption skips the check.
        return settings.canRedeemRewardsForFree || emoteModel.reward.cost <= settings.balance
    }

    /**
     * Same check for a custom reward: cost 300 with balance 299 is unaffordable unless redemption
     * is free.
     */
    private fun State.CustomRedeemPrompt.canUserAffordEmote(): Boolean {
        return settings.canRedeemRewardsForFree || rewardModel.reward.cost <= settings.balance
    }

    /**
     * Used for both the button and the cost row in EmoteUnlockPrompt.
     */
    private fun State.EmoteUnlockPrompt.canUserAffordEmote(): Boolean {
        return settings.canRedeemRewardsForFree || emoteModel.reward.cost <= settings.balance
    }

    /**
     * Same rule as the emote prompts, checked against the selected emote's reward cost.
     */
    private fun State.ModifySelectedEmote.canUserAffordReward(): Boolean {
        return settings.canRedeemRewardsForFree || emoteModel.reward.cost <= settings.balance
    }

    /**
     * Checks the base emote's reward cost, not anything from the chosen variant.
     */
    private fun State.SelectedModifiedEmoteVariant.canUserAffordReward(): Boolean {
        return settings.canRedeemRewardsForFree || emoteModel.reward.cost <= settings.balance
    }

    /**
     * The lambda runs only when affordable. Otherwise every caller gets the same
     * insufficient-funds label and a disabled button.
     */
    private fun toggleConfirmButton(canUserAffordReward: Boolean, function: () -> Unit) {
        if (canUserAffordReward) {
            function()
        } else {
            val buttonText = context.getString(string.insufficient_funds_cost_label)
            disableConfirmButton(buttonText)
        }
    }

    /**
     * Makes the view square by writing the existing layout params in place. requestLayout is
     * needed for the new size to be measured.
     */
    private fun NetworkImageWidget.resize(@DimenRes newDimenRes: Int) {
        val params: ViewGroup.LayoutParams = this.layoutParams

        // getDimensionPixelSize gives a whole pixel count for the device density, used for both
        // width and height.
        val newDimen = this.context.resources.getDimensionPixelSize(newDimenRes)
        params.width = newDimen
        params.height = newDimen

        this.requestLayout()
    }

    /**
     * Lottie asset file names passed to setAnimation(String), which loads them from the app's
     * assets.
     */
    companion object {
        const val ANIMATION_LOUD = "animation_loud.json"

        const val ANIMATION_QUESTION_MARKS = "animation_question_marks.json"

        const val ANIMATION_STAR_BONK = "animation_star_bonk.json"
    }
}
