/*
 * Inflates the whisper widget and binds its views, turning button and name clicks, emote picker
 * changes and input text changes into one stream of WhisperEvent values, while message submits and
 * "more messages below" clicks go directly to an optional Listener. The caller drives the view by
 * passing WhisperState values to render, which dispatches each to a private method that toggles
 * the loading indicator, whether the message input can send, the header name and the list's scroll
 * position. A scroll listener fades a "more messages below" hint in or out depending on whether
 * the list can still scroll down. cleanUp forwards teardown to the message input delegate.
 */
package tv.twitch.android.shared.chat.whispers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.events.MessageInputEvent
import tv.twitch.android.shared.chat.messageinput.MessageInputEmptyListener
import tv.twitch.android.shared.chat.messageinput.MessageInputViewDelegate
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.chat.whispers.stranger.StrangerWhisperViewDelegate
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

/**
 * The layout is inflated with attachToRoot false, so the container only supplies layout params and
 * whoever owns the container must add contentView to it.
 */
class WhisperViewDelegate(context: Context, container: ViewGroup?) : BaseViewDelegate(
  context,
  LayoutInflater.from(context).inflate(R.layout.whisper_widget, container, false),
) {
  private val loadingIndicator: ProgressBar = contentView.findViewById(R.id.loading_indicator)
  val messageList: RecyclerView = contentView.findViewById(R.id.chat_message_list)
  private val nameText: TextView = contentView.findViewById(R.id.name_text)
  private val closeButton: View = contentView.findViewById(R.id.close_button)
  private val settingsButton: ImageButton = contentView.findViewById(R.id.settings_button)
  private val infoButton: ImageButton = contentView.findViewById(R.id.info_button)
  private val widgetContainer: FrameLayout = contentView.findViewById(R.id.widget_container)
  private val messageInputViewContainer: ViewGroup =
    contentView.findViewById(R.id.message_input_view_container_whispers)
  private val strangerWhisperContainer: FrameLayout =
    contentView.findViewById(R.id.stranger_whisper_container)
  private val unverifiedWhispererContainer = contentView.findViewById<FrameLayout>(R.id.unverified_whisperer_container)
  private val moreMessagesBelowText = contentView.findViewById<TextView>(R.id.whisper_more_messages_below_text)
  private val getStartedText = contentView.findViewById<TextView>(R.id.get_started)
  val bottomSheetWhisperSettingsViewDelegate =
    BottomSheetWhisperSettingsViewDelegate.create(context)
  val bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.create(contentView)
  val strangerWhisperViewDelegate = StrangerWhisperViewDelegate(context, strangerWhisperContainer)
  var listener: Listener? = null
  /**
   * Being a PublishSubject, it delivers only events emitted after a subscriber attaches; clicks
   * before subscription are dropped.
   */
  private val whisperEventSubject = PublishSubject.create<WhisperEvent>()

  private val messageInputListener = object : MessageInputEmptyListener() {
    // Returns the listener's answer, or false when no listener is set.
    override fun handleMessageSubmit(message: String, action: ChatSendAction): Boolean {
      return listener?.onMessageSubmitted(message) ?: false
    }

    override fun onEmotePickerVisibilityChanged(visible: Boolean) {
      whisperEventSubject.onNext(WhisperEvent.EmotePickerVisibilityChanged(visible))
    }

    // Only the emote code and sub flag are forwarded; emoteId is dropped.
    override fun onEmoteAdapterItemClicked(code: String, emoteId: String, isSub: Boolean) {
      whisperEventSubject.onNext(WhisperEvent.EmoteAdapterItemClicked(code, isSub))
    }
  }

  // Shows the "more messages below" hint while the list can still scroll down
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // Direction 1 checks downward scrolling, and this runs on every scroll callback, so the fade
      // calls repeat while scrolling.
      if (recyclerView.canScrollVertically(1)) {
        showMoreMessagesBelowText()
      } else {
        hideMoreMessagesBelowText()
      }
    }
  }

  val messageInputViewDelegate: MessageInputViewDelegate

  init {
    // Assigned in init after messageInputListener, because initializers and init blocks run in
    // declaration order and the listener must already exist here.
    messageInputViewDelegate =
      MessageInputViewDelegate(context = context, container = messageInputViewContainer).apply {
        setListener(messageInputListener)
      }
    moreMessagesBelowText.setOnClickListener {
      listener?.onMoreMessagesBelowClicked()
    }

    closeButton.visibility = View.VISIBLE
    closeButton.setOnClickListener {
      // The keyboard is hidden before the close event is emitted, so it is already dismissed when
      // subscribers react.
      messageInputViewDelegate.hideKeyboard()
      whisperEventSubject.onNext(WhisperEvent.CloseButtonClick)
    }

    infoButton.setOnClickListener {
      whisperEventSubject.onNext(WhisperEvent.InfoButtonClick)
    }

    nameText.setOnClickListener {
      whisperEventSubject.onNext(WhisperEvent.NameClick)
    }

    settingsButton.setOnClickListener {
      whisperEventSubject.onNext(WhisperEvent.SettingsClick)
    }

    messageInputViewDelegate.setWidgetContainer(widgetContainer)
    messageInputViewDelegate.setMessageInputHint(CoreStringsR.string.whisper_hint)

    // The stranger delegate builds its own view against strangerWhisperContainer; adding it here
    // is what places it on screen.
    strangerWhisperContainer.addView(strangerWhisperViewDelegate.contentView)

    messageList.addOnScrollListener(scrollListener)
  }

  fun handleBackPress(): Boolean = bottomSheetBehaviorViewDelegate.handleBackPress()

  fun cleanUp() {
    messageInputViewDelegate.onDestroy()
  }

  fun scrollRecyclerViewToPosition(position: Int) {
    messageList.scrollToPosition(position)
  }

  /**
   * Each call builds a new merged Flowable. LATEST keeps only the newest subject event when the
   * subscriber lags, and input events are reduced to whether the field has any text.
   */
  fun getWhisperEventSubject(): Flowable<WhisperEvent> = Flowable.merge<WhisperEvent>(
    whisperEventSubject.toFlowable(BackpressureStrategy.LATEST),
    messageInputViewDelegate.eventObserver()
      .ofType(MessageInputEvent.TextInputChanged::class.java)
      .map { WhisperEvent.InputChanged(it.hasInput) },
  )

  fun render(state: WhisperState) {
    when (state) {
      is WhisperState.SetThread -> setThread(state)
      is WhisperState.ThreadUpdate -> onThreadUpdated(state)
      is WhisperState.SetThreadId -> setThreadId()
      is WhisperState.SetPendingThread -> setPendingThread(state)
      is WhisperState.FetchUserInfoSuccess -> onFetchUserInfoSuccess(state)
      is WhisperState.FetchInitialPage -> onFetchInitialPage(state)
      is WhisperState.FetchNextThreadPage -> onFetchNextThreadPage(state)
      is WhisperState.SubmitMessage -> resetInput()
      is WhisperState.HideKeyboard -> hideKeyboard()
    }
  }

  /**
   * Re-enables input and hides the loader once a page arrives, then restores the list position.
   */
  private fun onFetchNextThreadPage(state: WhisperState.FetchNextThreadPage) {
    messageInputViewDelegate.updateInputAndSendEnabled(true)
    loadingIndicator.visibility = View.GONE
    // For the latest page the list first jumps to messageSize, then to scrollPos if it is zero or
    // more.
    if (state.latestPage) {
      messageList.scrollToPosition(state.messageSize)
      if (state.scrollPos >= 0) {
        messageList.scrollToPosition(state.scrollPos)
      }
    } else {
      // Without a LinearLayoutManager no scroll is applied for older pages.
      val layout = (messageList.layoutManager as? LinearLayoutManager)
      if (layout != null) {
        // Shifts the view past the newly inserted messages but never beyond scrollPos: last fully
        // visible 4, 20 new messages, scrollPos 30 gives min(24, 30) = 24. When no item is fully
        // visible, the position is -1, giving messageSize - 1.
        val scrollTo =
          min(
            layout.findLastCompletelyVisibleItemPosition() + state.messageSize,
            state.scrollPos,
          )
        messageList.scrollToPosition(scrollTo)
      }
    }
  }

  private fun onFetchInitialPage(state: WhisperState.FetchInitialPage) {
    // A cached page enables input and hides the loader right away; otherwise only the loader is
    // shown and input stays as it was.
    if (state.isCached) {
      messageInputViewDelegate.updateInputAndSendEnabled(true)
      loadingIndicator.visibility = View.GONE
    } else {
      loadingIndicator.visibility = View.VISIBLE
    }
  }

  private fun onFetchUserInfoSuccess(state: WhisperState.FetchUserInfoSuccess) {
    // Populate pending text
    loadingIndicator.visibility = View.GONE
    // Null or empty pending text leaves the input untouched; otherwise the text is restored with
    // the cursor at its end.
    state.pendingText?.let { text ->
      if (text.isNotEmpty()) {
        messageInputViewDelegate.setInputText(text, true)
        messageInputViewDelegate.setMessageInputSelection(text.length)
      }
    }
  }

  private fun setThread(state: WhisperState.SetThread) {
    // The input's enabled state follows isPlaceHolder, and a null displayName keeps whatever name
    // was shown before.
    messageInputViewDelegate.updateInputAndSendEnabled(state.isPlaceHolder)
    state.displayName?.let {
      nameText.text = it
    }
  }

  /**
   * Input stays disabled and the loader visible until a later state, such as a fetched page,
   * enables it again.
   */
  private fun setPendingThread(state: WhisperState.SetPendingThread) {
    messageInputViewDelegate.updateInputAndSendEnabled(false)
    nameText.text = state.user
    loadingIndicator.visibility = View.VISIBLE
  }

  /**
   * Clears the field after a send and keeps focus there for the next message.
   */
  private fun resetInput() {
    messageInputViewDelegate.setInputText("")
    messageInputViewDelegate.requestMessageInputFocus()
  }

  /**
   * Same disabled and loading state as a pending thread, without changing the name.
   */
  private fun setThreadId() {
    messageInputViewDelegate.updateInputAndSendEnabled(false)
    loadingIndicator.visibility = View.VISIBLE
  }

  private fun onThreadUpdated(state: WhisperState.ThreadUpdate) {
    nameText.text = state.displayName
  }

  private fun hideKeyboard() {
    messageInputViewDelegate.hideKeyboard()
  }

  /**
   * Only shows the unverified-whisperer container; the input's enabled state is not changed here.
   */
  fun blockWhisperSending() {
    unverifiedWhispererContainer.setVisibility(View.VISIBLE)
  }

  fun allowWhisperSending() {
    unverifiedWhispererContainer.setVisibility(View.GONE)
  }

  /**
   * Each call replaces the previous click listener on the get-started text.
   */
  fun setGetStartedListener(getStartedListener: WhispersGetStartedListener) {
    getStartedText.setOnClickListener {
      getStartedListener.onGetStartedClicked()
    }
  }

  interface WhispersGetStartedListener {
    fun onGetStartedClicked()
  }

  /**
   * onMessageSubmitted's result is returned to the message input as the submit handler's result.
   */
  interface Listener {
    fun onMessageSubmitted(message: String): Boolean
    fun onMoreMessagesBelowClicked()
  }

  /**
   * Called from the scroll listener whenever the list can still scroll down.
   */
  private fun showMoreMessagesBelowText() {
    AnimationUtil.fadeIn(moreMessagesBelowText)
  }

  private fun hideMoreMessagesBelowText() {
    AnimationUtil.fadeOut(moreMessagesBelowText)
  }
}
