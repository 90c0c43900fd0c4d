/*
 * Binds a chat layout to its child view delegates and forwards chat commands to them. Construction
 * looks up the layout's containers, then the init block builds the first-time-chatter prompt,
 * bottom sheets, viewer list, message input and chat header. Message input calls required by
 * MessageInputHolder go straight to the message input delegate, and list calls go to the
 * IChatListView. Extensions and landscape widget visibility changes go out as Event values on the
 * Flowable from viewEventsObserver. Clicks on the more-messages text reach the
 * IChatViewDelegateListener set through setListener.
 */
package tv.twitch.android.shared.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.ScrolledBackListener
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.shared.bits.BitsViewDelegate
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.chat.banned.ComposeUnbanRequestViewDelegate
import tv.twitch.android.shared.chat.chatheader.ChatHeaderViewDelegate
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptViewDelegate
import tv.twitch.android.shared.chat.messageinput.IMessageInputLandscapeVisibilityListener
import tv.twitch.android.shared.chat.messageinput.MessageInputHolder
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptContainerViewDelegate
import tv.twitch.android.shared.chat.messageinput.MessageInputViewDelegate
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsBannerViewDelegate
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsBottomSheetViewDelegate
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegate
import tv.twitch.android.shared.chat.viewerlist.ViewerListViewDelegate
import tv.twitch.android.shared.extensions.ExtensionEntryPointViewIcons
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget

/**
 * The constructor is private, so instances come only from the companion factories; the inflater
 * defaults to one built from the activity unless a caller passes its own.
 */
class ChatViewDelegate private constructor(
    activity: FragmentActivity,
    view: View,
    private val shouldShowComposeBar: Boolean,
    transparentBackground: Boolean,
    private val chatMessageListView: IChatListView,
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
) : BaseViewDelegate(activity, view),
    MessageInputHolder {

    /**
     * Single source for viewEventsObserver; it receives events from showExtensions, hideExtensions
     * and the landscape widget listener set up in init.
     */
    private val viewEventDispatcher: EventDispatcher<Event> = EventDispatcher()

    /**
     * This container and the countdown progress bar below are read only by
     * bitsViewDelegateFactory.
     */
    private val chatBitsContainer: ViewGroup = view.findViewById(R.id.chat_bits_container)
    private val spendBitsWarningProgressBar: CountdownProgressBarWidget = view.findViewById(R.id.bits_spend_progress)
    val communityHighlightContainer: ViewGroup = view.findViewById(R.id.community_highlight_container)
    private val chatOverlayPromptContainer: ViewGroup = view.findViewById(R.id.chat_overlay_prompt_view_container)
    private val chatMoreMessagesBelowText: TextView = view.findViewById(R.id.chat_more_messages_below_text)
    private val messageInputViewContainer: ViewGroup = view.findViewById(R.id.chat_message_input_view_container)
    val extensionsContainer: ViewGroup = view.findViewById(R.id.extensions_container)
    private val chatContainer: ViewGroup = view.findViewById(R.id.main_chat_container)
    private val chatContentContainer: ViewGroup = view.findViewById(R.id.chat_content_container)
    /**
     * Wrapped with toContainer; setBannedOverlayVisible toggles the wrapped view group.
     */
    val chatBannedContainer =
        view.findViewById<ViewGroup>(R.id.chat_banned_replacement_container).toContainer()
    private val leaderboardsExtensionContainer: ViewGroup =
        view.findViewById(R.id.leaderboards_extensions_container)
    private val leaderboardsWithExtensionHeader: ViewGroup =
        view.findViewById(R.id.leaderboards_with_extension_header)
    val debugViewContainer: ViewGroup = view.findViewById(R.id.debug_view_container)
    val leaderboardsHeaderContainer: ViewGroup =
        view.findViewById(R.id.leaderboards_container)
    val privateCalloutsContainer: ViewGroup =
        view.findViewById(R.id.private_callouts_container)
    private val chatHeaderContainer: FrameLayout = view.findViewById(R.id.chat_header_container)

    val firstTimeChatterPromptViewDelegate: FirstTimeChatterPromptViewDelegate
    val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate
    val viewerListViewDelegate: ViewerListViewDelegate
    val messageInputViewDelegate: MessageInputViewDelegate
    val chatHeaderViewDelegate: ChatHeaderViewDelegate
    /**
     * Both entry point views stay null until setExtensionEntryPointViewDelegates runs.
     */
    var chatHeaderExtensionEntryPointView : ExtensionEntryPointViewIcons? = null
    var leaderboardsExtensionEntryPointView : ExtensionEntryPointViewIcons? = null

    val bottomSheet: BottomSheetBehaviorViewDelegate

    private val scrolledBackListener: ScrolledBackListener
    /**
     * While this is null, taps on the more-messages text do nothing.
     */
    private var listener: IChatViewDelegateListener? = null

    /**
     * Built on first access with the same inflater the constructor received.
     */
    val composeUnbanRequestViewDelegate: ComposeUnbanRequestViewDelegate by lazy {
        ComposeUnbanRequestViewDelegate(context, inflater)
    }

    /**
     * This and the banner delegate below are created only when first read.
     */
    val chatRestrictionsBottomSheetViewDelegate: ChatRestrictionsBottomSheetViewDelegate by lazy {
        ChatRestrictionsBottomSheetViewDelegate.create(context, null)
    }

    val chatRestrictionsBannerViewDelegate: ChatRestrictionsBannerViewDelegate by lazy {
        ChatRestrictionsBannerViewDelegate.create(context, null)
    }

    private val promptContainerViewDelegate: MessageInputPromptContainerViewDelegate
    /**
     * Read once at construction, so it does not follow later focus changes of the input.
     */
    private val isMessageInputFocused: Boolean

    /**
     * Lazy, so the bits views are not touched until something asks for the factory.
     */
    val bitsViewDelegateFactory: BitsViewDelegate.Factory by lazy {
        BitsViewDelegate.Factory(
            context,
            chatBitsContainer,
            spendBitsWarningProgressBar
        )
    }

    /**
     * Each event carries the new visibility, true meaning shown.
     */
    sealed class Event {
        data class ExtensionsVisibilityChanged(val isVisible: Boolean) : Event()
        data class LandscapeWidgetVisibilityChanged(val isVisible: Boolean) : Event()
    }

    /**
     * Every non-lazy val above is assigned here, and messageInputViewDelegate must exist before
     * the steps below that configure it and read its prompt container and focus state.
     */
    init {

        firstTimeChatterPromptViewDelegate =
            FirstTimeChatterPromptViewDelegate.createAndAttachToContainer(
                activity,
                chatOverlayPromptContainer
            )

        // This bottom sheet is freshly inflated, while bottomSheet below is built from the
        // existing layout, so the two are separate instances.
        bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater)

        viewerListViewDelegate = ViewerListViewDelegate.create(inflater)

        messageInputViewDelegate = MessageInputViewDelegate(context, messageInputViewContainer)
        chatHeaderViewDelegate = ChatHeaderViewDelegate(context, chatHeaderContainer)
        bottomSheet = BottomSheetBehaviorViewDelegate.create(view)

        chatMoreMessagesBelowText.setOnClickListener {
            listener?.onMoreMessagesBelowClicked()
        }

        // Only a true flag changes the background; createDefault always passes false.
        if (transparentBackground) {
            chatContentContainer.setBackgroundResource(CoreR.color.transparent_background)
        }

        // The compose bar shows only when the factory asked for it.
        messageInputViewDelegate.isVisible = shouldShowComposeBar
        messageInputViewDelegate.setLandscapeWidgetVisibilityListener(object :
            IMessageInputLandscapeVisibilityListener {
            override fun onWidgetVisibilityChanged(isVisible: Boolean) {
                viewEventDispatcher.pushEvent(Event.LandscapeWidgetVisibilityChanged(isVisible))
            }
        })

        // Handed to the adapter in setMessageListAdapter: scrolling away from the bottom fades the
        // more-messages text in, and reaching the bottom fades it out.
        scrolledBackListener = object : ScrolledBackListener {
            override fun onScrolledBack() {
                showMoreMessagesBelowText()
            }

            override fun onScrolledToBottom() {
                hideMoreMessagesBelowText()
            }
        }

        promptContainerViewDelegate = messageInputViewDelegate.promptContainerViewDelegate
        isMessageInputFocused = messageInputViewDelegate.isFocused
    }

    fun viewEventsObserver(): Flowable<Event> = viewEventDispatcher.eventObserver()

    /**
     * The same listener also goes to the chat list, so passing null detaches both.
     */
    fun setListener(listener: IChatViewDelegateListener?) {
        this.listener = listener
        chatMessageListView.setListener(listener)
    }

    /**
     * The header entry point gets the extra argument 1 only when hasExtensionButton is true, while
     * the leaderboards one always gets it. Both start hidden, and calling again replaces the
     * earlier instances.
     */
    fun setExtensionEntryPointViewDelegates(hasChatHeaderEntryPoint : Boolean, hasExtensionButton : Boolean) {
        chatHeaderExtensionEntryPointView = if (hasExtensionButton) {
            ExtensionEntryPointViewIcons(
                chatHeaderViewDelegate.getExtensionsButtonContainer(), 1)
        } else {
            ExtensionEntryPointViewIcons(
                chatHeaderViewDelegate.getExtensionsButtonContainer())
        }.also {
            it.hide()
        }

        leaderboardsExtensionEntryPointView = ExtensionEntryPointViewIcons(
            leaderboardsExtensionContainer, 1).also {
            it.hide()
        }
    }

    fun scrollToBottom() {
        chatMessageListView.scrollToBottom()
    }

    fun createPinnedChatMessageViewDelegate(): PinnedChatMessageViewDelegate {
        return PinnedChatMessageViewDelegate(context, inflater)
    }

    /**
     * Consumes the back press only while extensions are visible; it then slides them out and emits
     * ExtensionsVisibilityChanged(false). Otherwise it returns false so the caller handles back.
     */
    fun onBackPressed(): Boolean {
        return if (extensionsContainer.visibility == View.VISIBLE) {
            hideExtensions()
            true
        } else {
            false
        }
    }

    fun setWidgetContainer(container: ViewGroup) {
        messageInputViewDelegate.setWidgetContainer(container)
    }

    /**
     * The adapter goes into the list first, then gets the scrolled-back listener that drives the
     * more-messages text.
     */
    fun setMessageListAdapter(adapter: ChatAdapter) {
        chatMessageListView.setChatAdapter(adapter)
        adapter.setScrolledBackListener(scrolledBackListener)
    }

    /**
     * Detaches the list and destroys the message input; the lazy delegates are not touched here.
     */
    fun cleanup() {
        chatMessageListView.onDetach()
        messageInputViewDelegate.onDestroy()
    }

    fun setChatHeaderDashboardEnabled(isDashboardEnabled: Boolean) {
        chatHeaderViewDelegate.setDashboardEnabled(isDashboardEnabled)
    }

    fun collapseChatHeaderForDashboard() {
        chatHeaderViewDelegate.updateHeaderConfiguration(ChatHeaderViewDelegate.HeaderConfiguration.Dashboard)
    }

    fun resetChatHeader() {
        chatHeaderViewDelegate.updateHeaderConfiguration(ChatHeaderViewDelegate.HeaderConfiguration.Normal)
    }

    /**
     * Both methods set the extensions container to GONE directly, so no
     * ExtensionsVisibilityChanged event is emitted.
     */
    fun hideChat() {
        chatContainer.visibility = View.GONE
        extensionsContainer.visibility = View.GONE
    }

    /**
     * Showing chat does not bring back extensions that were open before hideChat.
     */
    fun showChat() {
        chatContainer.visibility = View.VISIBLE
        extensionsContainer.visibility = View.GONE
    }

    /**
     * True only for VISIBLE, so an INVISIBLE container also reads as hidden.
     */
    val isChatVisible: Boolean
        get() = chatContainer.visibility == View.VISIBLE

    fun setBannedOverlayVisible(visible: Boolean) {
        chatBannedContainer.viewGroup.visibilityForBoolean(visible)
    }

    /**
     * The event is pushed before the slide-in animation starts.
     */
    fun showExtensions() {
        viewEventDispatcher.pushEvent(Event.ExtensionsVisibilityChanged(true))
        AnimationUtil.slideInFromBottom(extensionsContainer)
    }

    fun hideExtensions() {
        viewEventDispatcher.pushEvent(Event.ExtensionsVisibilityChanged(false))
        AnimationUtil.slideOutDownwards(extensionsContainer)
    }

    /**
     * Gives the leaderboards header an elevation of 2 when the chat header is hidden and 0 when it
     * is shown.
     */
    fun setChatHeaderVisibility(visible: Boolean) {
        chatHeaderViewDelegate.setVisible(visible)
        leaderboardsWithExtensionHeader.elevation = if (!visible) 2F else 0F
    }

    private fun showMoreMessagesBelowText() {
        AnimationUtil.fadeIn(chatMoreMessagesBelowText)
    }

    private fun hideMoreMessagesBelowText() {
        AnimationUtil.fadeOut(chatMoreMessagesBelowText)
    }

    /**
     * This and the following MessageInputHolder overrides pass straight to the message input
     * delegate.
     */
    override fun clearMessageInputAndHideKeyboardAndChatTrays() {
        messageInputViewDelegate.clearMessageInputAndHideKeyboardAndChatTrays()
    }

    override fun hideKeyboardAndChatTrays() {
        messageInputViewDelegate.hideKeyboardAndChatTrays()
    }

    override fun setMessageInputHint(hint: Int) {
        messageInputViewDelegate.setMessageInputHint(hint)
    }

    override fun setMessageInputText(text: CharSequence?, selectText: Boolean) {
        messageInputViewDelegate.setInputText(text, selectText)
    }

    override fun setMessageInputSelection(selection: Int) {
        messageInputViewDelegate.setMessageInputSelection(selection)
    }

    override fun hideChatDrawers() {
        messageInputViewDelegate.hideChatDrawers()
    }

    companion object {
        /**
         * Uses the caller's root and lets the constructor build its own inflater from the
         * activity.
         */
        fun createFromExistingView(activity: FragmentActivity,
                                   root: View,
                                   shouldShowComposeBar: Boolean,
                                   transparentBackground: Boolean
                                  ): ChatViewDelegate {
            return ChatViewDelegate(activity, root, shouldShowComposeBar, transparentBackground
                                    , ChatRecyclerViewDelegate(root))
        }

        /**
         * Inflates with a null parent, so the returned view is not attached anywhere and the
         * caller must add it. The background is never transparent on this path.
         */
        fun createDefault(activity: FragmentActivity, shouldShowComposeBar: Boolean): ChatViewDelegate {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.chat_view_delegate, null, false)
            val delegate = ChatRecyclerViewDelegate(view)
            return ChatViewDelegate(activity, view, shouldShowComposeBar, false, delegate, inflater)
        }
    }
}
