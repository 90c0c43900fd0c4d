/*
 * Builds the chat message bar: an auto-completing text field with emote, bits, send, settings and
 * cancel controls, plus emote picker, bits picker and community-points rewards drawers that all
 * share one host container set from outside. render turns a State into button visibility and
 * background colour. Text changes and settings taps are pushed as MessageInputEvent values, while
 * submits, picker toggles and keyboard changes go to an IMessageInputListener. Opening any one
 * drawer closes the other two, and a KeyboardManager listener closes every drawer when the soft
 * keyboard opens. setupAutoComplete must run before suggestions appear, setWidgetContainer must
 * run before drawers can be attached, and onDestroy unregisters the keyboard listener.
 */
package tv.twitch.android.shared.chat.messageinput

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import kotlin.math.max
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.setHeightAsScreenHeightPercentage
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.shared.bits.picker.BitsPickerViewDelegate
import tv.twitch.android.shared.chat.ChatCommandAutoCompleteMapProvider
import tv.twitch.android.shared.chat.ChatUserAutoCompleteMapProvider
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.events.MessageInputEvent
import tv.twitch.android.shared.chat.events.PrimaryButtonAction
import tv.twitch.android.shared.chat.messageinput.autocomplete.AutoCompleteAdapter
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteMapProvider
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteRule
import tv.twitch.android.shared.chat.messageinput.autocomplete.MentionAutoCompleteRule
import tv.twitch.android.shared.chat.messageinput.autocomplete.ModerationAutoCompleteRule
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.community.points.tray.ChatTrayViewDelegate
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsBackStrategy
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsButtonViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.emotes.emotepicker.EmotePickerViewDelegate
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.ui.elements.util.InterceptableLinearLayout
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.util.KeyboardListener
import tv.twitch.android.util.UiTestUtil
import tv.twitch.android.util.isInitialized

/**
 * Property initialisers and the init block run top to bottom, so moderationAutocompleteRule and
 * messageInputOnClickListener are only assigned at the very end of init. The lambdas that read
 * them run later, on a click or a text change.
 */
@SuppressLint("WrongConstant")
class MessageInputViewDelegate(
    context: Context,
    root: View,
    private val experience: Experience,
    private val keyboardManager: KeyboardManager,
    communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<MessageInputViewDelegate.State, MessageInputEvent>(context, root) {
    /**
     * Whether this container swallows touches is decided in configureChatInput by the listener's
     * onChatInputClicked.
     */
    private val inputContainer: InterceptableLinearLayout = contentView.findViewById(R.id.input_container)
    private val inputBackground: View = contentView.findViewById(R.id.chat_input_background)
    private val messageInput: MultiAutoCompleteTextView = contentView.findViewById(R.id.message_input)
    private val bitsPickerButton: ImageView = contentView.findViewById(R.id.bit_picker)
    private val emoteButton: ImageView = contentView.findViewById(R.id.emoticon_picker)
    private val sendIcon: ImageView = contentView.findViewById(R.id.message_send)
    private val openChatSettingsButton: ImageView = contentView.findViewById(R.id.view_chat_settings)
    private val messageCancel: TextView = contentView.findViewById(R.id.message_cancel_text)
    private val promptContainer: ViewGroup = contentView.findViewById(R.id.message_input_prompt_container)
    /**
     * While true, the text watcher in configureChatInput neither moves focus nor pushes
     * TextInputChanged, and setReadOnlyMode also makes the field non-focusable.
     */
    private var isReadOnlyMode = false
    private var messageInputListener: IMessageInputListener? = null
    private val keyboardListener: KeyboardListener
    /**
     * Starting height for the bits and emote picker layout params; setHeightByExperience replaces
     * it with a share of the screen height once a picker is attached to widgetContainer.
     */
    private val WIDGET_HEIGHT_PX: Int =
            context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.emote_palette_default_height)
    /**
     * Shared host for whichever drawer is open. While it is null, the show calls still update
     * tints, flags and listeners but attach nothing.
     */
    private var widgetContainer: ViewGroup? = null
    /**
     * setLandscapeWidgetVisibilityListener ignores null, so once a listener is set it cannot be
     * cleared.
     */
    private var landscapeWidgetVisibilityListener: IMessageInputLandscapeVisibilityListener? = null
    private var autoCompleteMapProvider: ChatUserAutoCompleteMapProvider? = null
    private var commandAutoCompleteMapProvider: ChatCommandAutoCompleteMapProvider? = null
    private var autoCompleteAdapter: AutoCompleteAdapter? = null
    /**
     * Recomputed after each text change from moderationAutocompleteRule.isCommandAgainstUser. When
     * true, the next change uses the user-name suggestions even without a mention match, and the
     * flag is reset once it has been used that way.
     */
    private var isCommandFlag = false
    /**
     * Assigned near the end of init; the message input's click lambda reads it only when a click
     * arrives, so the later assignment is in place by then.
     */
    private val messageInputOnClickListener: View.OnClickListener

    val promptContainerViewDelegate: MessageInputPromptContainerViewDelegate =
            MessageInputPromptContainerViewDelegate.create(context, promptContainer)
    val communityPointsButtonViewDelegate: CommunityPointsButtonViewDelegate
    val communityPointsRewardsViewDelegate: CommunityPointsRewardsViewDelegate
    /**
     * The emote picker is built on first access only; isVisible(lazyEmotePickerViewDelegate)
     * checks initialisation so that asking about visibility never creates it.
     */
    private val lazyEmotePickerViewDelegate: Lazy<EmotePickerViewDelegate> = lazy {
        EmotePickerViewDelegate.create(
            context,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WIDGET_HEIGHT_PX
            )
        )
    }
    val emotePickerViewDelegate: EmotePickerViewDelegate by lazyEmotePickerViewDelegate
    val bitsPickerViewDelegate: BitsPickerViewDelegate
    val chatTrayViewDelegate: ChatTrayViewDelegate
    /**
     * Built with false at the end of init; setCanMod changes the moderator flag afterwards.
     */
    private val moderationAutocompleteRule: ModerationAutoCompleteRule

    /**
     * Inflates message_input_view with attachToRoot set to true, so Android returns the container
     * itself as root and the views are looked up inside it.
     */
    constructor(context: Context, container: ViewGroup)
            : this(
            context,
            LayoutInflater.from(context).inflate(R.layout.message_input_view, container, true),
            Experience.getInstance(),
            KeyboardManager.getInstance(),
            CommunityPointsUtil()
    )

    /**
     * Same as the two-argument constructor, but with a caller-supplied KeyboardManager instead of
     * the shared instance.
     */
    constructor(context: Context, container: ViewGroup, keyboardManager: KeyboardManager)
            : this(
            context,
            LayoutInflater.from(context).inflate(R.layout.message_input_view, container, true),
            Experience.getInstance(),
            keyboardManager,
            CommunityPointsUtil()
    )

    private fun configureChatInput() {
        // With no listener set, the elvis fallback yields false and touches pass through to the
        // children.
        inputContainer.shouldInterceptTouchEvent = { messageInputListener?.onChatInputClicked() ?: false }
        // A tap on the field first closes any open drawer, with landscape notifications
        // suppressed, and then takes focus.
        messageInput.setOnClickListener {
            messageInputOnClickListener.onClick(it)
            messageInput.requestFocus()
        }
        messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (isReadOnlyMode) {
                    return
                }
                val inputNotEmpty = charSequence.isNotEmpty()
                // text arriving while the input is unfocused moves the focus to it
                if (!messageInput.hasFocus() && inputNotEmpty) {
                    messageInput.requestFocus()
                }
                // Fires on every change, including one that empties the field, so the receiver can
                // track whether any text is present.
                pushEvent(MessageInputEvent.TextInputChanged(inputNotEmpty))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Enter on key-down with text present submits through the listener with
        // ChatSendAction.RETURN, and the listener's return value decides whether the key is
        // consumed. Empty text, a disabled send icon or a missing listener fall through to false,
        // leaving the key to the default handling.
        messageInput.setOnKeyListener { _: View?, keyCode: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (messageInput.text.isNotEmpty()) {
                        if (!sendIcon.isEnabled) {
                            return@setOnKeyListener false
                        }
                        messageInputListener?.let {
                            return@setOnKeyListener it.handleMessageSubmit(getEnteredText(), ChatSendAction.RETURN)
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Toggles on the picker's current visibility. The first tap also creates the picker through
     * emotePickerViewDelegate.
     */
    private fun configureEmoteButton() {
        val emoteOnClickListener = View.OnClickListener {
            val visibility = if (emotePickerViewDelegate.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            setEmotePickerWidgetVisibility(visibility)
        }
        emoteButton.setOnClickListener(emoteOnClickListener)
    }

    fun getEnteredText(): String = messageInput.text.toString()
    private fun clearFocusFromMessageInput() {
        messageInput.clearFocus()
    }

    /**
     * A null or not-yet-built delegate counts as hidden.
     */
    private fun isVisible(lazyDelegate: Lazy<EmotePickerViewDelegate>?): Boolean =
            lazyDelegate != null && lazyDelegate.isInitialized() && lazyDelegate.value.visibility == View.VISIBLE

    /**
     * Toggles the bits picker, hides the keyboard only when opening it, and reports the new open
     * state to the listener.
     */
    private val bitsOnClickListener = View.OnClickListener {
        val visibility = if (bitsPickerViewDelegate.isVisible) View.GONE else View.VISIBLE
        setBitsPickerVisibility(visibility)
        if (visibility == View.VISIBLE) {
            hideKeyboard()
        }
        if (messageInputListener != null) {
            messageInputListener!!.onBitsPickerToggled(visibility == View.VISIBLE)
        }
    }

    /**
     * Maps the action onto three controls. BITS_CANCEL shows only the cancel text, CHAT_SETTINGS
     * shows only settings, SEND shows only send, and SEND_AND_SETTINGS shows settings and send but
     * not cancel.
     */
    private fun setPrimaryButton(action: PrimaryButtonAction) {
        messageCancel.visibilityForBoolean(action == PrimaryButtonAction.BITS_CANCEL)
        openChatSettingsButton
                .visibilityForBoolean(action in setOf(PrimaryButtonAction.CHAT_SETTINGS, PrimaryButtonAction.SEND_AND_SETTINGS))
        if (setOf(PrimaryButtonAction.SEND, PrimaryButtonAction.SEND_AND_SETTINGS)
                        .contains(action)
        ) {
            // The show transition runs only when send goes from GONE to visible, so repeated
            // renders with a send action do not replay it.
            if (sendIcon.visibility == View.GONE) {
                TransitionHelper.beginDelayedTransition(inputContainer, R.string.transition_message_input_send_show)
            }
            sendIcon.visibility = View.VISIBLE
            sendIcon.imageTintList = ContextCompat.getColorStateList(
                context,
                color.text_link
            )
        } else {
            sendIcon.visibilityForBoolean(false)
        }
    }

    /**
     * Applies every State field on each call; nothing is diffed against the previous state.
     */
    override fun render(state: State) {
        bitsPickerButton.visibilityForBoolean(state.isBitsPickerButtonVisible)
        emoteButton.visibilityForBoolean(state.isEmotePickerButtonVisible)
        setPrimaryButton(state.endButtonAction)
        setMessageInputBackgroundColor(state.isChatTrayOpen)
    }

    fun setListener(listener: IMessageInputListener) {
        messageInputListener = listener
    }

    /**
     * Removes the listener that init registered with the keyboard manager.
     */
    fun onDestroy() {
        keyboardManager.removeListener(keyboardListener)
    }

    fun clearMessageInputAndHideKeyboardAndChatTrays() {
        messageInput.setText("")
        hideKeyboard()
        hideChatDrawers()
    }

    fun hideKeyboardAndChatTrays() {
        hideKeyboard()
        hideChatDrawers()
    }

    /**
     * Closes only the drawers that are currently shown, each without suppression, so the landscape
     * listener hears false once per closed drawer. An emote picker that was never built is left
     * uncreated.
     */
    fun hideChatDrawers() {
        if (isVisible(lazyEmotePickerViewDelegate)) {
            setEmotePickerWidgetVisibility(View.GONE)
        }
        if (bitsPickerViewDelegate.isVisible) {
            setBitsPickerVisibility(View.GONE)
        }
        if (communityPointsRewardsViewDelegate.isVisible) {
            setCommunityPointsRewardsVisibility(View.GONE)
        }
    }

    /**
     * The cursor moves to the end only when the keyboard is shown; a null text leaves the
     * selection alone.
     */
    fun setInputText(text: CharSequence?, shouldShowKeyboard: Boolean) {
        messageInput.setText(text)
        if (shouldShowKeyboard) {
            showKeyboardAndFocus()
            text?.let { messageInput.setSelection(it.length) }
        }
    }

    fun setInputText(text: CharSequence?) {
        setInputText(text, false)
    }

    fun insertStringIntoMessageInput(text: String) {
        Utility.insertStringIntoEditText(text, messageInput)
    }

    /**
     * The listener hears about the emote before its code is inserted into the field.
     */
    fun insertEmote(code: String, emoteId: String, isNew: Boolean) {
        messageInputListener?.onEmoteAdapterItemClicked(code, emoteId, isNew)
        insertStringIntoMessageInput(code)
    }

    /**
     * Emulates a backspace press by dispatching a key-down DEL event to the field.
     */
    fun pushDeleteKeyClick() {
        messageInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    /**
     * Handles at most one drawer per back press, checked in this order: bits picker, then emote
     * picker, then rewards. Returns true when the press was consumed and false when no drawer was
     * open.
     */
    fun interceptBackPressIfNecessary(): Boolean {
        return when {
            bitsPickerViewDelegate.isVisible -> {
                setBitsPickerVisibility(View.GONE)
                true
            }
            isVisible(lazyEmotePickerViewDelegate) -> {
                // the emote picker gets the first chance to handle the back press
                if (!emotePickerViewDelegate.interceptBackPress()) {
                    setEmotePickerWidgetVisibility(View.GONE)
                }
                true
            }
            communityPointsRewardsViewDelegate.isVisible -> {
                // notify the listener and hide the community points rewards drawer
                messageInputListener?.onRewardsDrawerBackPress()
                setCommunityPointsRewardsVisibility(View.GONE)
                true
            }
            else -> false
        }
    }

    /**
     * Swaps the whole container background between the highlighted and the normal drawable.
     */
    fun highlightInputContainer(shouldHighlight: Boolean) {
        if (shouldHighlight) {
            inputContainer.setBackgroundResource(R.drawable.chat_input_background_highlight)
        } else {
            inputContainer.setBackgroundResource(R.drawable.chat_input_background)
        }
    }

    /**
     * Re-applies the orientation-based heights after a configuration change. The emote picker is
     * handled only if it has been built, and the rewards view is resized only when its layout
     * params are non-null.
     */
    override fun onConfigurationChanged() {
        lazyEmotePickerViewDelegate.isInitialized {
            setHeightByExperience(it.contentView)
        }
        val bitsPickerDelegate = bitsPickerViewDelegate
        setHeightByExperience(bitsPickerDelegate.contentView)
        bitsPickerDelegate.onConfigurationChanged()
        if (communityPointsRewardsViewDelegate.contentView.layoutParams != null) {
            setHeightByExperience(communityPointsRewardsViewDelegate.contentView)
        }
        communityPointsRewardsViewDelegate.onConfigurationChanged()
    }

    /**
     * Landscape drawers take 50 percent of the screen height and portrait drawers 40 percent.
     */
    private fun setHeightByExperience(view: View) {
        val heightPercentage = if (experience.isLandscapeMode(context)) {
            50
        } else {
            40
        }
        view.setHeightAsScreenHeightPercentage(heightPercentage)
    }

    /**
     * A disabled send icon is drawn at half opacity, and it also blocks Enter-key submits through
     * the isEnabled check in the key listener.
     */
    fun updateInputAndSendEnabled(isEnabled: Boolean) {
        setMessageInputIsEnabled(isEnabled)
        sendIcon.isEnabled = isEnabled
        sendIcon.alpha = if (isEnabled) 1.0f else 0.50f
    }

    /**
     * Focusability is the inverse of the flag, so read-only mode also stops the field from taking
     * focus by touch.
     */
    fun setReadOnlyMode(isReadOnlyMode: Boolean) {
        this.isReadOnlyMode = isReadOnlyMode
        messageInput.isFocusable = isReadOnlyMode.not()
        messageInput.isFocusableInTouchMode = isReadOnlyMode.not()
    }

    /**
     * Does nothing while the manager reports the keyboard closed, so focus is kept in that case.
     */
    fun hideKeyboard() {
        if (keyboardManager.isKeyboardOpen) {
            keyboardManager.hideImmediate(messageInput)
            clearFocusFromMessageInput()
        }
    }

    fun showKeyboardAndFocus() {
        messageInput.requestFocus()
        keyboardManager.show(messageInput)
    }

    fun setInputHint(inputHint: String) {
        messageInput.hint = inputHint
    }

    /**
     * A darker base colour is used while the chat tray is open, and the body colour otherwise.
     */
    private fun setMessageInputBackgroundColor(isChatTrayOpen: Boolean) {
        inputBackground.setBackgroundResource(
            if (isChatTrayOpen) {
                color.background_base
            } else {
                color.background_body
            }
        )
    }

    /**
     * Counts the field's focus and an open emote or bits picker; an open rewards drawer does not
     * count.
     */
    val isFocused: Boolean
        get() = messageInput.hasFocus() || isVisible(lazyEmotePickerViewDelegate) || bitsPickerViewDelegate.isVisible

    /**
     * Any value other than VISIBLE is treated as hidden. When opening, this attaches the picker to
     * widgetContainer and closes the emote and rewards drawers with suppression, so this call
     * sends the landscape listener at most one notification. onBitsPickerVisibilityChanged is
     * always called; the landscape listener is called only when shouldSuppress is false.
     */
    fun setBitsPickerVisibility(visibility: Int, shouldSuppress: Boolean = false) {
        if (visibility == View.VISIBLE) {
            ImageViewCompat.setImageTintList(
                    bitsPickerButton,
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    context,
                                    color.message_input_button_on
                            )
                    )
            )
            widgetContainer?.let {
                it.visibility = View.VISIBLE
                bitsPickerViewDelegate.contentView.removeFromParentAndAddTo(it)
                setHeightByExperience(bitsPickerViewDelegate.contentView)
            }
            if (isVisible(lazyEmotePickerViewDelegate)) {
                setEmotePickerWidgetVisibility(View.GONE, true)
            }
            if (communityPointsRewardsViewDelegate.isVisible) {
                setCommunityPointsRewardsVisibility(View.GONE, true)
            }
        } else {
            ImageViewCompat.setImageTintList(
                    bitsPickerButton,
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    context,
                                    color.message_input_button_off
                            )
                    )
            )
        }
        bitsPickerViewDelegate.isVisible = visibility == View.VISIBLE
        messageInputListener?.onBitsPickerVisibilityChanged(visibility == View.VISIBLE)
        if (!shouldSuppress) {
            landscapeWidgetVisibilityListener?.onWidgetVisibilityChanged(visibility == View.VISIBLE)
        }
    }

    /**
     * Mirrors setBitsPickerVisibility for the emote picker, but opening also hides the keyboard.
     * The raw visibility value is passed on to the picker at the end, while the button tint treats
     * every non-VISIBLE value as off.
     */
    fun setEmotePickerWidgetVisibility(visibility: Int, shouldSuppressNotifications: Boolean = false) {
        if (visibility == View.VISIBLE) {
            ImageViewCompat.setImageTintList(
                    emoteButton,
                    ColorStateList.valueOf(ContextCompat.getColor(context, color.message_input_button_on))
            )
            widgetContainer?.let {
                it.visibility = View.VISIBLE
                emotePickerViewDelegate.contentView.removeFromParentAndAddTo(it)
                setHeightByExperience(emotePickerViewDelegate.contentView)
            }
            hideKeyboard()
            if (bitsPickerViewDelegate.isVisible) {
                setBitsPickerVisibility(View.GONE, true)
            }
            if (communityPointsRewardsViewDelegate.isVisible) {
                setCommunityPointsRewardsVisibility(View.GONE, true)
            }
        } else {
            // bring the keyboard back when the focused input already holds text
            if (messageInput.hasFocus() && messageInput.text.isNotEmpty()) {
                KeyboardManager.showKeyboard(messageInput)
            }
            ImageViewCompat.setImageTintList(
                    emoteButton,
                    ColorStateList.valueOf(ContextCompat.getColor(context, color.message_input_button_off))
            )
        }
        emotePickerViewDelegate.visibility = visibility
        messageInputListener?.onEmotePickerVisibilityChanged(visibility == View.VISIBLE)
        if (!shouldSuppressNotifications) {
            landscapeWidgetVisibilityListener?.onWidgetVisibilityChanged(visibility == View.VISIBLE)
        }
    }

    /**
     * Unlike the pickers, this sets no button tint and makes no listener call other than the
     * landscape one. Showing hands backStrategy to maybeShow, and hiding calls hide.
     */
    private fun setCommunityPointsRewardsVisibility(
        visibility: Int,
        shouldSuppressNotifications: Boolean = false,
        backStrategy: CommunityPointsRewardsBackStrategy = CommunityPointsRewardsBackStrategy.BACK
    ) {
        if (visibility == View.VISIBLE) {
            widgetContainer?.let {
                it.visibility = View.VISIBLE
                communityPointsRewardsViewDelegate.removeFromParentAndAddTo(it)
                setHeightByExperience(communityPointsRewardsViewDelegate.contentView)
            }
            hideKeyboard()
            if (bitsPickerViewDelegate.isVisible) {
                setBitsPickerVisibility(View.GONE, true)
            }
            if (isVisible(lazyEmotePickerViewDelegate)) {
                setEmotePickerWidgetVisibility(View.GONE, true)
            }
            communityPointsRewardsViewDelegate.maybeShow(backStrategy)
        } else {
            communityPointsRewardsViewDelegate.hide()
        }
        if (!shouldSuppressNotifications) {
            landscapeWidgetVisibilityListener?.onWidgetVisibilityChanged(visibility == View.VISIBLE)
        }
    }

    /**
     * Must be set before a drawer is shown, because the show paths attach views only when a
     * container exists.
     */
    fun setWidgetContainer(container: ViewGroup) {
        widgetContainer = container
    }

    fun hideBitsPicker() {
        setBitsPickerVisibility(View.GONE)
    }

    fun showEmotesPicker() {
        setEmotePickerWidgetVisibility(View.VISIBLE)
    }

    /**
     * A null argument leaves the current listener in place.
     */
    fun setLandscapeWidgetVisibilityListener(
        landscapeWidgetVisibilityListener: IMessageInputLandscapeVisibilityListener?
    ) {
        if (landscapeWidgetVisibilityListener != null) {
            this.landscapeWidgetVisibilityListener = landscapeWidgetVisibilityListener
        }
    }

    fun setMessageInputIsEnabled(isEnabled: Boolean) {
        messageInput.isEnabled = isEnabled
    }

    fun setMessageInputHint(stringResId: Int) {
        messageInput.setHint(stringResId)
    }

    fun requestMessageInputFocus() {
        messageInput.requestFocus()
    }

    fun setMessageInputSelection(startIndex: Int) {
        messageInput.setSelection(startIndex)
    }

    /**
     * Creates the suggestion adapter, a tokenizer built from the mention, moderation and emote
     * rules, and a text watcher that picks which suggestion source feeds the adapter on every
     * change.
     */
    fun setupAutoComplete(
        emoteAutoCompleteMapProvider: EmoteAutoCompleteMapProvider,
        animatedEmotesUrlUtil: AnimatedEmotesUrlUtil
    ) {
        val adapter = AutoCompleteAdapter(context, animatedEmotesUrlUtil)
        autoCompleteAdapter = adapter
        val mentionAutocompleteRule = MentionAutoCompleteRule()
        val emoteAutocompleteRule = EmoteAutoCompleteRule()
        messageInput.setAdapter(adapter)
        messageInput.threshold = 1 // 1 char for suggestions to show
        messageInput.setTokenizer(
                object : MultiAutoCompleteTextView.Tokenizer {
                    // Each rule scans only the text before the cursor, and the largest start wins,
                    // so the token nearest the cursor is used. Starting from 0 keeps the result
                    // from being negative.
                    override fun findTokenStart(cs: CharSequence, cursor: Int): Int {
                        var potentialStart = 0
                        val cursorAtEnd = cs.subSequence(0, cursor)
                        potentialStart = max(potentialStart, mentionAutocompleteRule.findTokenStart(cursorAtEnd))
                        potentialStart =
                            max(potentialStart, moderationAutocompleteRule.findTokenStart(cursorAtEnd))
                        return max(potentialStart, emoteAutocompleteRule.findTokenStart(cursorAtEnd))
                    }

                    // Returns the first whitespace index at or after start, or the text length.
                    // For "@al bob" with start 0 the result is 3.
                    override fun findTokenEnd(cs: CharSequence, start: Int): Int {
                        val len = cs.length
                        for (i in start until len) {
                            if (Character.isWhitespace(cs[i])) {
                                return i
                            }
                        }
                        return len
                    }

                    // Adds a trailing space unless the completion already ends in whitespace; for
                    // example, "Kappa" becomes "Kappa ".
                    override fun terminateToken(text: CharSequence): CharSequence {
                        return if (!Character.isWhitespace(text[text.length - 1])) {
                            "$text "
                        } else {
                            text
                        }
                    }
                })
        messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // searchToken is the text up to the end of the changed range. Typing a sixth character
            // gives start 5 and count 1, so the first 6 characters are checked. Sources are tried
            // in this order: mention or pending command flag, then emote, then moderation command.
            // When none matches, a dropdown height of 0 keeps the list closed.
            override fun onTextChanged(chars: CharSequence, start: Int, before: Int, count: Int) {
                if (getEnteredText().isNotEmpty()) {
                    val inputText = getEnteredText()
                    messageInputListener?.onBitsTextInputChanged(inputText)
                    val searchToken = inputText.subSequence(0, count + start)
                    if (mentionAutocompleteRule.canAutoComplete(searchToken) || isCommandFlag) {
                        messageInput.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                        adapter.setAutoCompleteMapProvider(autoCompleteMapProvider)
                        isCommandFlag = false
                    } else if (emoteAutocompleteRule.canAutoComplete(searchToken)) {
                        messageInput.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                        adapter.setAutoCompleteMapProvider(emoteAutoCompleteMapProvider)
                    } else if (moderationAutocompleteRule.canAutoComplete(searchToken)) {
                        messageInput.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                        adapter.setCommandAutoCompleteMapProvider(commandAutoCompleteMapProvider)
                    } else {
                        messageInput.dropDownHeight = 0
                    }
                    // Computed after the provider choice, so it affects the next change rather
                    // than this one.
                    isCommandFlag = moderationAutocompleteRule.isCommandAgainstUser(searchToken)
                } else {
                    // An emptied field is reported to the bits listener as an empty string.
                    messageInputListener?.onBitsTextInputChanged("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only String suggestions are forwarded as completed; any other item type is ignored.
        messageInput.onItemClickListener =
                AdapterView.OnItemClickListener { av: AdapterView<*>, _: View?, index: Int, _: Long ->
                    val itemFromMap = av.getItemAtPosition(index)
                    if (itemFromMap is String) {
                        messageInputListener?.onChatSuggestionCompleted(itemFromMap)
                    }
                }
    }

    fun setCanMod(canModerate: Boolean) {
        moderationAutocompleteRule.setCanMod(canModerate)
    }

    fun setAutoCompleteMapProvider(autoCompleteMapProvider: ChatUserAutoCompleteMapProvider?) {
        this.autoCompleteMapProvider = autoCompleteMapProvider
    }

    fun setCommandAutoCompleteMapProvider(commandAutoCompleteMapProvider: ChatCommandAutoCompleteMapProvider?) {
        this.commandAutoCompleteMapProvider = commandAutoCompleteMapProvider
    }

    /**
     * Does nothing until a user auto-complete provider has been set.
     */
    fun addIrremovableAutoCompleteMap(key: String, value: String) {
        autoCompleteMapProvider?.addIrremovable(key, value)
    }

    fun clearAutoComplete() {
        autoCompleteAdapter?.clear()
    }

    fun appendMentionedUsername(username: String) {
        messageInput.append("@$username ")
        messageInput.setSelection(messageInput.text.length)
        messageInput.requestFocus()
    }

    /**
     * Opens the drawer when it is GONE and closes it otherwise. The return value is the drawer's
     * isVisible after the change, not the requested state.
     */
    fun toggleCommunityPointsRewardsVisibility(backStrategy: CommunityPointsRewardsBackStrategy): Boolean {
        // if rewards drawer is collapsed, expand it else collapse it
        if (communityPointsRewardsViewDelegate.visibility == View.GONE) {
            setCommunityPointsRewardsVisibility(View.VISIBLE, backStrategy = backStrategy)
        } else {
            setCommunityPointsRewardsVisibility(View.GONE)
        }
        return communityPointsRewardsViewDelegate.isVisible
    }

    fun hideCommunityPointsRewardsDrawer() {
        setCommunityPointsRewardsVisibility(View.GONE)
    }

    /**
     * Input to render: which picker buttons show, which end button set appears, and which
     * background colour the input uses.
     */
    data class State(
        val isBitsPickerButtonVisible: Boolean,
        val isEmotePickerButtonVisible: Boolean,
        val endButtonAction: PrimaryButtonAction,
        val isChatTrayOpen: Boolean
    ) : ViewDelegateState

    companion object {}

    /**
     * Builds the keyboard listener and the child view delegates first, then wires the input and
     * buttons, and only then registers with the keyboard manager.
     */
    init {
        keyboardListener = object : KeyboardListener {
            // An opened keyboard closes all drawers, with notifications. A closed keyboard clears
            // focus, and if a drawer is still open the landscape listener is told a widget is
            // showing; in both cases the change is then forwarded to the message listener.
            override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    hideChatDrawers()
                } else {
                    clearFocusFromMessageInput()
                    if (bitsPickerViewDelegate.isVisible ||
                        (this@MessageInputViewDelegate).isVisible(lazyEmotePickerViewDelegate) ||
                        communityPointsRewardsViewDelegate.isVisible
                    ) {
                        // keyboard closed while a drawer is open: report the widget as visible
                        landscapeWidgetVisibilityListener?.onWidgetVisibilityChanged(true)
                    }
                }
                messageInputListener?.onKeyboardVisibilityChanged(isVisible)
            }
        }
        communityPointsButtonViewDelegate = CommunityPointsButtonViewDelegate(context, root, communityPointsUtil)
        communityPointsRewardsViewDelegate =
                CommunityPointsRewardsViewDelegate.createRewardsViewDelegate(context, communityPointsUtil)
        // Full width, starting at the default widget height until setHeightByExperience resizes
        // it.
        val bitsPickerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WIDGET_HEIGHT_PX)
        bitsPickerViewDelegate = BitsPickerViewDelegate(context, bitsPickerParams)
        chatTrayViewDelegate = ChatTrayViewDelegate(
            context,
            contentView.findViewById(R.id.chat_tray),
            communityPointsUtil

        )
        configureChatInput()
        configureEmoteButton()
        bitsPickerButton.setOnClickListener(bitsOnClickListener)
        messageCancel.setOnClickListener {
            val text = getEnteredText()
            messageInputListener?.handleMessageSubmit(text, ChatSendAction.CLICK)
        }
        openChatSettingsButton.setOnClickListener {
            pushEvent(MessageInputEvent.OpenChatSettings)
        }
        sendIcon.setOnClickListener {
            messageInputListener?.handleMessageSubmit(getEnteredText(), ChatSendAction.CLICK)
        }
        keyboardManager.addListener(keyboardListener)
        // Under UI tests the input type is replaced with the no-suggestions flag.
        if (UiTestUtil.isRunningUiTests(context)) {
            messageInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        // Closes open drawers with landscape notifications suppressed, unlike hideChatDrawers,
        // which reports each one it closes.
        messageInputOnClickListener = View.OnClickListener {
            if (bitsPickerViewDelegate.isVisible) {
                setBitsPickerVisibility(View.GONE, true)
            }
            if (isVisible(lazyEmotePickerViewDelegate)) {
                setEmotePickerWidgetVisibility(visibility = View.GONE, shouldSuppressNotifications = true)
            }
            if (communityPointsRewardsViewDelegate.isVisible) {
                setCommunityPointsRewardsVisibility(View.GONE, true)
            }
        }
        // Moderator suggestions start turned off until setCanMod is called.
        moderationAutocompleteRule = ModerationAutoCompleteRule(false)
    }
}
