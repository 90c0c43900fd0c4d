/*
 * Coordinates the chat input with its sub-presenters and turns input, Bits and tray events into
 * one MessageInputState, which is rendered back to the input view. Events come in from the view
 * delegate, the pickers, the chat tray and the Bits spending presenter, pass through stateUpdater,
 * and come out through render and bitsTransactionPendingObservable. attachViewDelegate must run
 * before any view work happens. setBitsUiCallbacks must be called before broadcaster info arrives,
 * because a Bits spending presenter is only made when callbacks are present. Submitted text is
 * checked against ban and restriction state, then tried as a cheer, and only then handed to the
 * submit listener.
 */
package tv.twitch.android.shared.chat.messageinput

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.bits.BitsSpendingPresenter
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.bits.SendCheerGQLExperiment
import tv.twitch.android.shared.bits.picker.BitsPickerEvent
import tv.twitch.android.shared.bits.picker.BitsPickerPresenter
import tv.twitch.android.shared.bits.picker.BitsPickerTracker
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.automod.AutoModCheerPromptPresenter
import tv.twitch.android.shared.chat.automod.AutoModCheerPromptViewDelegate
import tv.twitch.android.shared.chat.events.MessageInputEvent
import tv.twitch.android.shared.chat.events.MessageInputState
import tv.twitch.android.shared.chat.events.PrimaryButtonAction
import tv.twitch.android.shared.chat.events.StateUpdateEvents
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteMapProvider
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig
import tv.twitch.android.shared.chat.settings.entry.ChatSettingsPresenter
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.presenters.CommunityPointsButtonPresenter
import tv.twitch.android.shared.community.points.presenters.CommunityPointsRewardsPresenter
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter
import tv.twitch.android.shared.emotes.emotepicker.EmotePickerPresenter
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.util.KeyboardUtil
import tv.twitch.android.util.ToastUtil

/**
 * The chat's message input: what the user types goes to the submit listener (chat) or, as a
 * cheer, through the Bits panel (with the AutoMod prompt first); the emote and Bits pickers,
 * the community points button and drawer, the chat settings entry and the banners above the
 * input are bound to the input's view here.
 */
class ChatMessageInputViewPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val chatConnectionController: ChatConnectionController,
    private val chatTracker: ChatTracker,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val communityPointsButtonPresenter: CommunityPointsButtonPresenter,
    private val communityPointsRewardsPresenter: CommunityPointsRewardsPresenter,
    private val chatMessageInputBannersPresenter: ChatMessageInputBannersPresenter,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val communityPointsPreferencesFile: CommunityPointsPreferencesFile,
    private val communityOnboardingStateObserver: CommunityOnboardingStateObserver,
    private val communityPointsTracker: CommunityPointsTracker,
    private val bitsSpendingPresenterFactory: BitsSpendingPresenter.Factory,
    private val messageInputPromptPresenter: MessageInputPromptPresenter,
    private val autoModCheerPromptPresenter: AutoModCheerPromptPresenter,
    private val autoModCheerPromptViewDelegateFactory: AutoModCheerPromptViewDelegate.Factory,
    private val bitsPickerPresenter: BitsPickerPresenter,
    private val bitsPickerTracker: BitsPickerTracker,
    private val settingsTracker: ChatSettingsTracker,
    private val emotePickerPresenter: EmotePickerPresenter,
    private val chatSettingsPresenter: ChatSettingsPresenter,
    private val chatSettingsConfig: ChatSettingsConfig,
    private val toastUtil: ToastUtil,
    private val keyboardManager: KeyboardUtil,
    private val emoteAutoCompleteMapProvider: EmoteAutoCompleteMapProvider,
    private val chatWidgetVisibilityObserver: ChatWidgetVisibilityObserver,
    private val chatTrayPresenter: ChatTrayPresenter,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val landscapeChatHelper: LandscapeChatHelper,
    private val eventDispatcher: EventDispatcher<MessageInputEvent>,
    private val chatViewConfiguration: ChatViewConfiguration,
    private val purchaseTracker: CommercePurchaseTracker,
    private val sendCheerGQLExperiment: SendCheerGQLExperiment
) : RxPresenter<MessageInputState, MessageInputViewDelegate>() {

    // The initial state has no input, portrait width, the emote picker available and Bits off
    // until cheermotes load. The primary button starts as whatever defaultPrimaryButtonAction
    // gives for empty input.
    private val stateUpdater = object : StateUpdater<MessageInputState, StateUpdateEvents>(
        MessageInputState(
            hasInput = false,
            chatExperience = ChatWidthExperience.PORTRAIT,
            isEmotePickerAvailable = true,
            isBitsAvailable = false,
            primaryButtonAction = defaultPrimaryButtonAction(false),
            subState = null,
            isChatTrayVisible = false
        )
    ) {
        // Each update event is reduced to a new copy of the state; nothing is changed in place.
        override fun processStateUpdate(currentState: MessageInputState, updateEvent: StateUpdateEvents): MessageInputState =
            when (updateEvent) {
                is StateUpdateEvents.InputChanged -> currentState.copy(
                    hasInput = updateEvent.hasInput,
                    primaryButtonAction = if (currentState.subState is StateUpdateEvents.LegacyStates.BitsTransactionPending &&
                        currentState.subState.isVisible) {
                        // While a visible cheer is pending, typing keeps the cancel button. For
                        // example, pending(true) followed by InputChanged(true) stays BITS_CANCEL
                        // instead of becoming SEND.
                        PrimaryButtonAction.BITS_CANCEL
                    } else {
                        defaultPrimaryButtonAction(updateEvent.hasInput)
                    }
                )
                is StateUpdateEvents.ChatExperienceChanged -> currentState.copy(chatExperience = updateEvent.chatExperience)
                is StateUpdateEvents.BitsAvailabilityChanged -> currentState.copy(isBitsAvailable = updateEvent.isBitsAvailable)
                is StateUpdateEvents.ChatTrayVisibilityChanged -> currentState.copy(isChatTrayVisible = updateEvent.isShowing)
                is StateUpdateEvents.LegacyStates.BitsTransactionPending -> currentState.copy(
                    subState = updateEvent,
                    primaryButtonAction = if (updateEvent.isVisible) {
                        PrimaryButtonAction.BITS_CANCEL
                    } else {
                        // When the pending cheer clears, the button falls back to the input state.
                        // With text it becomes SEND; without text it becomes CHAT_SETTINGS if
                        // settings are enabled.
                        defaultPrimaryButtonAction(currentState.hasInput)
                    }
                )
                is StateUpdateEvents.LegacyStates -> currentState.copy(subState = updateEvent)
            }
    }

    // Set by attachViewDelegate. Until then, calls that touch the view do nothing.
    private var chatViewDelegate: ChatViewDelegate? = null
    private var messageInputViewDelegate: MessageInputViewDelegate? = null
    // Replaced for each channel by createBitsSpendingPresenter. It stays null until broadcaster
    // info arrives while callbacks are set.
    private var bitsSpendingPresenter: BitsSpendingPresenter? = null
    private var bitsUiCallbacks: BitsUiCallbacks? = null
    private var messageSubmitListener: ((String, ChatSendAction?) -> Boolean)? = null
    // Checked on every submit, in addition to the input being disabled in onUserBanStateUpdated.
    private var isUserBanned = false

    init {
        registerStateUpdater(stateUpdater)
        // These sub-presenters are registered here so they follow this presenter's lifecycle. The
        // Bits spending presenter is registered separately, because it is replaced for each
        // channel.
        registerSubPresentersForLifecycleEvents(
            communityPointsButtonPresenter,
            communityPointsRewardsPresenter,
            chatMessageInputBannersPresenter,
            messageInputPromptPresenter,
            autoModCheerPromptPresenter,
            bitsPickerPresenter,
            emotePickerPresenter,
            chatSettingsPresenter
        )
        // Each change to the view or the state renders the four fields the input view draws from.
        directSubscribe(viewAndStateObserver(), DisposeOn.DESTROY) { (view, state) ->
            view.render(
                MessageInputViewDelegate.State(
                    isBitsPickerButtonVisible = state.isBitsAvailable,
                    isEmotePickerButtonVisible = state.isEmotePickerAvailable,
                    endButtonAction = state.primaryButtonAction,
                    isChatTrayOpen = state.isChatTrayVisible
                )
            )
        }
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo(), DisposeOn.DESTROY) { event ->
            val channel = event.channelInfo
            // Broadcaster info that arrives with no callbacks set builds no Bits presenter, and
            // setBitsUiCallbacks does not build one later. So setBitsUiCallbacks must be called
            // first.
            bitsUiCallbacks?.let { callbacks ->
                createBitsSpendingPresenter(channel.id, channel.internationalDisplayName(activity), callbacks)
            }
        }
        // A picked emote is inserted into the input first. It is then reported along with whether
        // it came from the recently used list.
        directSubscribe(emotePickerPresenter.emoteClickObserver(), DisposeOn.DESTROY) { emote ->
            messageInputViewDelegate?.insertEmote(emote.code, emote.emoteId, false)
            eventDispatcher.pushEvent(MessageInputEvent.EmoteSelected(emote.code, emote.isFromRecentlyUsed))
        }
        // A chosen cheer is inserted as plain text, so it goes through the same cheer checks in
        // handleMessageSubmit as typed text.
        directSubscribe(bitsPickerPresenter.eventObserver, DisposeOn.DESTROY) { event ->
            when (event) {
                is BitsPickerEvent.OnCheerSelected ->
                    messageInputViewDelegate?.insertStringIntoMessageInput(event.cheerAsString)
                is BitsPickerEvent.OnBuyBitsButtonClicked ->
                    bitsUiCallbacks?.onBitsPurchaseListRequested(event.buttonText, BitsPurchaseScreen.BITS_PICKER)
            }
        }
        // Any tray event other than ChatTrayShowing counts as the tray being hidden.
        directSubscribe(chatTrayPresenter.eventObserver(), DisposeOn.DESTROY) { event ->
            stateUpdater.pushStateUpdate(
                StateUpdateEvents.ChatTrayVisibilityChanged(event is tv.twitch.android.shared.community.points.tray.ChatTrayEvent.ChatTrayShowing)
            )
        }
    }

    /**
     * The bits panel belongs to a channel, so a new one is made for each channel chat joins.
     */
    private fun createBitsSpendingPresenter(channelId: Int, channelDisplayName: String, callbacks: BitsUiCallbacks) {
        // The previous channel's presenter is destroyed and unregistered before the new one is
        // made. Since this is the only place one is registered, at most one is registered at a
        // time.
        bitsSpendingPresenter?.let {
            it.onDestroy()
            unregisterSubPresenterForLifecycleEvents(it)
        }
        val presenter = bitsSpendingPresenterFactory.create(channelId, channelDisplayName, callbacks)
        bitsSpendingPresenter = presenter
        registerSubPresenterForLifecycleEvents(presenter)
        // If the chat view is already attached, the new presenter gets its view now. Otherwise
        // attachViewDelegate attaches it later.
        chatViewDelegate?.let { presenter.attach(it.bitsViewDelegateFactory.createViewDelegate()) }
        presenter.fetchBitsInfo()
        directSubscribe(presenter.bitsEventObserver, DisposeOn.DESTROY) { event ->
            when (event) {
                is BitsSpendingPresenter.BitsEvent.CheermotesLoaded -> {
                    // Bits become available only after cheermotes load. An error turns them off,
                    // which hides the Bits picker button through render.
                    bitsPickerPresenter.setCheermotes(event.cheermotesHelper)
                    stateUpdater.pushStateUpdate(StateUpdateEvents.BitsAvailabilityChanged(true))
                }
                is BitsSpendingPresenter.BitsEvent.BitsError -> {
                    bitsPickerPresenter.onBitsFetchError(event)
                    stateUpdater.pushStateUpdate(StateUpdateEvents.BitsAvailabilityChanged(false))
                }
                is BitsSpendingPresenter.BitsEvent.CheerSent -> {
                    // A sent cheer ends the pending state, which restores the default button, and
                    // then the input is cleared.
                    stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.BitsTransactionPending(false))
                    messageInputViewDelegate?.clearMessageInputAndHideKeyboardAndChatTrays()
                }
            }
        }
    }

    fun attachViewDelegate(chatViewDelegate: ChatViewDelegate, liveChatSource: LiveChatSource) {
        this.chatViewDelegate = chatViewDelegate
        // The input view delegate is taken from the chat view delegate, so both fields refer to
        // the same chat view.
        val viewDelegate = chatViewDelegate.messageInputViewDelegate
        messageInputViewDelegate = viewDelegate
        attach(viewDelegate)
        // Routes submits, clicks and picker changes from the view to messageInputListener below.
        viewDelegate.setListener(messageInputListener)
        viewDelegate.setAutoCompleteMapProvider(liveChatSource.autoCompleteMapProvider)
        viewDelegate.setCommandAutoCompleteMapProvider(liveChatSource.getCommandAutoCompleteProvider())
        viewDelegate.setupAutoComplete(emoteAutoCompleteMapProvider, animatedEmotesUrlUtil)
        communityPointsButtonPresenter.attach(viewDelegate.communityPointsButtonViewDelegate)
        communityPointsRewardsPresenter.attach(viewDelegate.communityPointsRewardsViewDelegate)
        emotePickerPresenter.attach(viewDelegate.emotePickerViewDelegate)
        bitsPickerPresenter.attach(viewDelegate.bitsPickerViewDelegate)
        // The banners presenter gets the chat view's prompt, banner and bottom sheet views, along
        // with the input's tray view.
        chatMessageInputBannersPresenter.attachViewDelegates(
            chatViewDelegate.firstTimeChatterPromptViewDelegate,
            chatViewDelegate.chatRestrictionsBannerViewDelegate,
            chatViewDelegate.chatRestrictionsBottomSheetViewDelegate,
            chatViewDelegate.bottomSheetBehaviorViewDelegate,
            viewDelegate.chatTrayViewDelegate
        )
        chatSettingsPresenter.registerBottomSheet(chatViewDelegate.bottomSheetBehaviorViewDelegate)
        // Covers a Bits presenter that was made before the view was attached. Its view is created
        // fresh from the factory on each attach.
        bitsSpendingPresenter?.attach(chatViewDelegate.bitsViewDelegateFactory.createViewDelegate())
        // View events are disposed when the view detaches, so each attach subscribes anew. Every
        // event is forwarded to eventDispatcher before it is acted on here.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            eventDispatcher.pushEvent(event)
            when (event) {
                is MessageInputEvent.TextInputChanged -> stateUpdater.pushStateUpdate(StateUpdateEvents.InputChanged(event.hasInput))
                MessageInputEvent.OpenChatSettings -> showChatSettings()
                else -> Unit
            }
        }
        // A points button event toggles the rewards drawer, and the button is then told whether
        // the drawer ended up visible.
        directSubscribe(communityPointsButtonPresenter.eventFlowable(), DisposeOn.VIEW_DETACHED) {
            viewDelegate.toggleCommunityPointsRewardsVisibility(
                tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsBackStrategy.DISMISS
            ).let { visible -> communityPointsButtonPresenter.onCommunityPointsRewardsDrawerToggled(visible) }
        }
    }

    private val messageInputListener = object : IMessageInputListener {
        // Returns true only when the text was handed off as a cheer or accepted by the submit
        // listener. A ban or chat restriction rejects the text before any cheer check. With no
        // submit listener set, ordinary messages return false.
        override fun handleMessageSubmit(message: String, action: ChatSendAction?): Boolean {
            if (isUserBanned || !chatMessageInputBannersPresenter.canSendMessage()) {
                return false
            }
            val bits = bitsSpendingPresenter
            // submitCheer both checks the text and starts the cheer. When it does, the AutoMod
            // prompt opens, and Edit cancels the pending cheer. The pending state then turns the
            // primary button into BITS_CANCEL.
            if (bits != null && bitsUiCallbacks != null && bits.submitCheer(message)) {
                autoModCheerPromptPresenter.show(
                    autoModCheerPromptViewDelegateFactory.create(),
                    onEdit = { bits.cancelPendingCheer() },
                    onSend = {}
                )
                stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.BitsTransactionPending(true))
                return true
            }
            // A cheer that fails validation is not sent: it stays in the input, where the Bits panel says why.
            if (bits != null && bitsUiCallbacks != null && bits.isCheer(message)) return false
            return messageSubmitListener?.invoke(message, action) ?: false
        }

        /**
         * The restrictions banner explains why a restricted viewer cannot type; others type away.
         */
        override fun onChatInputClicked(): Boolean {
            // For a restricted viewer, the restrictions prompt is refreshed and true marks the
            // click as handled. Otherwise false leaves the click to the view.
            if (!chatMessageInputBannersPresenter.canSendMessage()) {
                chatMessageInputBannersPresenter.refreshRestrictionsPrompt()
                return true
            }
            return false
        }

        override fun onChatSuggestionCompleted(suggestion: String) {
            chatTracker.chatCompletedSuggestion("chat_input", suggestion)
        }

        override fun onEmoteAdapterItemClicked(code: String, emoteId: String, isNew: Boolean) {
            // insertEmote, which calls this, puts the emote in itself; calling it again here recursed without end.
        }

        override fun onEmotePickerVisibilityChanged(visible: Boolean) {
            // Picker visibility is stored only as the latest legacy subState and does not change
            // any rendered field.
            stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.EmotePickerShowing(visible))
        }

        override fun onBitsPickerVisibilityChanged(visible: Boolean) {
            stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.BitsPickerShowing(visible))
        }

        // Closing the picker resets it, so a reopened picker starts fresh.
        override fun onBitsPickerToggled(visible: Boolean) {
            eventDispatcher.pushEvent(MessageInputEvent.BitsPickerToggled(visible))
            if (!visible) {
                bitsPickerPresenter.reset()
            }
        }

        override fun onBitsTextInputChanged(text: CharSequence) {
            // Every edit goes to the Bits presenter before it is reported, whether or not the text
            // holds a cheer.
            bitsSpendingPresenter?.onMessageChanged(text.toString())
            eventDispatcher.pushEvent(MessageInputEvent.BitsTextInputChanged(text.toString()))
        }

        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            communityPointsButtonPresenter.onKeyboardVisibilityChanged(visible)
            // Keyboard visibility is passed to the points button and also stored as the latest
            // legacy subState.
            stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.KeyboardShowing(visible))
        }

        override fun onRewardsDrawerBackPress() {
            // Back closes the drawer and tells the button it is closed, matching the toggle path
            // in attachViewDelegate.
            messageInputViewDelegate?.hideCommunityPointsRewardsDrawer()
            communityPointsButtonPresenter.onCommunityPointsRewardsDrawerToggled(false)
        }
    }

    // Replaces any earlier listener; only the latest one receives ordinary messages.
    fun setMessageSubmitListener(listener: (String, ChatSendAction?) -> Boolean) {
        messageSubmitListener = listener
    }

    fun setBitsUiCallbacks(callbacks: BitsUiCallbacks) {
        bitsUiCallbacks = callbacks
    }

    // A missing subState is mapped to MessageInputOff, because RxJava streams cannot carry null.
    // The stream then keeps only pending-cheer states and drops consecutive equal ones.
    fun bitsTransactionPendingObservable(): Flowable<StateUpdateEvents.LegacyStates.BitsTransactionPending> =
        stateObserver().map { it.subState ?: StateUpdateEvents.LegacyStates.MessageInputOff }
            .ofType(StateUpdateEvents.LegacyStates.BitsTransactionPending::class.java)
            .distinctUntilChanged()

    fun onUserBanStateUpdated(isBanned: Boolean) {
        // The flag blocks submits, and the disabled input blocks typing. The state update records
        // the ban as the latest subState.
        isUserBanned = isBanned
        communityPointsButtonPresenter.onUserBanStateChanged(isBanned)
        messageInputViewDelegate?.setMessageInputIsEnabled(!isBanned)
        stateUpdater.pushStateUpdate(
            if (isBanned) StateUpdateEvents.LegacyStates.MessageInputUserBanned else StateUpdateEvents.LegacyStates.MessageInputUserUnbanned
        )
    }

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        chatSettingsPresenter.onPlayerModeChanged(playerMode)
    }

    /**
     * Age-gated content: the input stays visible but read only.
     */
    fun disableChatInputForAgeGating() {
        // Read-only mode is set on the view, and MessageInputOff becomes the latest subState.
        messageInputViewDelegate?.setReadOnlyMode(true)
        stateUpdater.pushStateUpdate(StateUpdateEvents.LegacyStates.MessageInputOff)
    }

    fun showBitsWidget() {
        // Does nothing before a view is attached.
        messageInputViewDelegate?.setBitsPickerVisibility(View.VISIBLE)
    }

    fun showChatSettings() {
        messageInputViewDelegate?.hideKeyboardAndChatTrays()
        chatSettingsPresenter.show()
    }

    // Any input gives SEND. With empty input, the button opens chat settings when they are enabled
    // and otherwise stays SEND. For example, hasInput false with settings disabled gives SEND.
    private fun defaultPrimaryButtonAction(hasInput: Boolean): PrimaryButtonAction = when {
        hasInput -> PrimaryButtonAction.SEND
        chatSettingsConfig.isChatSettingsEnabled -> PrimaryButtonAction.CHAT_SETTINGS
        else -> PrimaryButtonAction.SEND
    }
}
