/*
 * Shows one whisper conversation and keeps it current. Each entry point, setThread, setThreadId or
 * setPendingThread, ends in startThread, which resets the message state and loads the newest page.
 * Older pages load as the user scrolls up. The manager's list updates, heard through the listener,
 * add each new last message. The messages list is the source the adapter is rebuilt from, and
 * message ids keep pages and live updates from showing a message twice. Sending, the settings
 * sheet and marking as read all act on the current thread and the other user.
 */
package tv.twitch.android.feature.social.whispers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.social.ChatThreadManager
import tv.twitch.android.models.Social
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.IWhispersTracker
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory
import tv.twitch.android.shared.chat.messagefactory.adapteritem.ChatMessageRecyclerItem
import tv.twitch.android.shared.chat.whispers.BottomSheetWhisperSettingsViewDelegate
import tv.twitch.android.shared.chat.whispers.BottomSheetWhisperSettingsViewDelegate.WhisperSetting
import tv.twitch.android.shared.chat.whispers.WhisperEvent
import tv.twitch.android.shared.chat.whispers.WhisperSettingsTracker
import tv.twitch.android.shared.chat.whispers.WhisperState
import tv.twitch.android.shared.chat.whispers.WhisperViewDelegate
import tv.twitch.android.shared.chat.whispers.stranger.StrangerWhisperPresenter
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.chat.library.ColorParser

/**
 * Drives the whisper dialog: one conversation with one other user, given as a thread, a thread id
 * or (for a conversation not started yet) the other user's name. It shows the messages oldest
 * first (older pages as the list is scrolled to its top, new ones as the thread manager hears
 * them), sends what the user types, and carries out the settings sheet's choices.
 */
class WhispersPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val whispersApi: IWhispersApi,
    private val usersApi: ICoreUserApi,
    private val accountManager: TwitchAccountManager,
    private val chatThreadManager: ChatThreadManager,
    private val chatMessageFactory: ChatMessageFactory,
    private val strangerWhisperPresenter: StrangerWhisperPresenter,
    private val whispersTracker: IWhispersTracker,
    private val whisperSettingsTracker: WhisperSettingsTracker,
    private val blockedUsersManager: BlockedUsersManager,
    private val reportDialogRouter: ReportDialogRouter,
    private val profileRouter: ProfileRouter,
    private val settingsRouter: SettingsRouter,
    private val emailRouter: EmailRouter
) : BasePresenter() {

    /** Asked to close the dialog. */
    fun interface Listener {
        /**
         * Called when a thread cannot load, the other user is invalid or is the user themself, a
         * profile opens, the close button is pressed, or the thread is archived.
         */
        fun onCloseRequested()
    }

    /** Hears a tap on a link in a message (the link opens as well). */
    fun interface UrlClickListener {
        /**
         * Called with the text the link covers, before the link's own click handling runs.
         */
        fun onUrlClicked(url: String)
    }

    /**
     * Built with MAX_MESSAGES, passed as its only constructor argument.
     */
    private val adapter = ChannelChatAdapter(MAX_MESSAGES)
    // Oldest first, as shown.
    private val messages = mutableListOf<WhisperMessageModel>()
    /**
     * Null while no view is attached; every render call goes through it, so updates while detached
     * draw nothing.
     */
    private var viewDelegate: WhisperViewDelegate? = null
    private var listener: Listener? = null
    private var urlClickListener: UrlClickListener? = null
    /**
     * Null until a thread is known; for a pending conversation it stays null until the first
     * whisper creates one.
     */
    private var thread: WhisperThreadModel? = null
    /**
     * Set for a pending conversation before any thread exists; it is the recipient of every sent
     * whisper.
     */
    private var otherUser: WhisperParticipantModel? = null
    /**
     * Null before the first page arrives and when the server gives no older page; the scroll
     * listener loads older pages only while it is set.
     */
    private var cursor: String? = null
    /**
     * Allows one page request at a time.
     */
    private var loadingPage = false

    private val threadListListener = object : ChatThreadManager.ThreadListListener {
        override fun onThreadsUpdated(threads: List<WhisperThreadModel>) {
            onThreadsChanged(threads)
        }
    }

    private val settingClickListener = object : BottomSheetWhisperSettingsViewDelegate.WhisperSettingClickListener {
        override fun onWhisperSettingClicked(setting: WhisperSetting) {
            onSettingClicked(setting)
        }
    }

    /**
     * The list listener is added on construction and removed only in onDestroy, so thread updates
     * keep arriving between view detach and destroy.
     */
    init {
        registerSubPresenterForLifecycleEvents(strangerWhisperPresenter)
        chatThreadManager.addListListener(threadListListener)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setUrlClickListener(urlClickListener: UrlClickListener?) {
        this.urlClickListener = urlClickListener
    }

    /**
     * Must be called before the setThread, setThreadId and setPendingThread calls whose renders it
     * should see, since those render through this view.
     */
    fun attachViewDelegate(viewDelegate: WhisperViewDelegate) {
        this.viewDelegate = viewDelegate
        viewDelegate.messageList.layoutManager = LinearLayoutManager(viewDelegate.context)
        viewDelegate.messageList.adapter = adapter
        viewDelegate.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Also fires on later scroll events while the top is reached, but loadingPage stops a
            // second request for the same page.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the top of the list the next older page is loaded, while there is one.
                if (!recyclerView.canScrollVertically(-1) && messages.isNotEmpty() && cursor != null) {
                    requestPage(latest = false)
                }
            }
        })
        // Returning false from onMessageSubmitted reports that nothing was sent.
        viewDelegate.listener = object : WhisperViewDelegate.Listener {
            override fun onMessageSubmitted(message: String): Boolean = sendMessage(message)

            override fun onMoreMessagesBelowClicked() {
                scrollToNewest()
            }
        }
        viewDelegate.setGetStartedListener(object : WhisperViewDelegate.WhispersGetStartedListener {
            override fun onGetStartedClicked() {
                emailRouter.showVerifyEmailDialog(activity, EmailRouter.PostVerifyAccountDestination.HomePage)
            }
        })
        strangerWhisperPresenter.attachViewDelegate(viewDelegate.strangerWhisperViewDelegate)
        // Disposed when the view detaches, so events from an old view stop reaching this
        // presenter.
        viewDelegate.getWhisperEventSubject().directSubscribe(DisposeOn.VIEW_DETACHED) { onWhisperEvent(it) }
    }

    fun setThread(thread: WhisperThreadModel, isPlaceHolder: Boolean) {
        // The title uses the other participant's display name; it is null when no participant
        // other than the user is found.
        viewDelegate?.render(WhisperState.SetThread(isPlaceHolder, otherParticipant(thread)?.displayName))
        startThread(thread)
    }

    fun setThreadId(threadId: String) {
        viewDelegate?.render(WhisperState.SetThreadId)
        // The thread is fetched; if the fetch fails, the dialog asks to close.
        whispersApi.getWhisperThread(threadId).asyncSubscribe({ loaded ->
            otherParticipant(loaded)?.let { viewDelegate?.render(WhisperState.ThreadUpdate(it.displayName)) }
            startThread(loaded)
        }, {
            listener?.onCloseRequested()
        })
    }

    /**
     * A conversation with [user] that may not exist yet: the user is looked up, and the thread the
     * user already has with them is shown; else the first whisper sent starts one.
     * [trackingSource] and [resultRank] say where [user] was picked.
     */
    fun setPendingThread(user: String, trackingSource: String?, resultRank: Int, initialInputText: String?) {
        viewDelegate?.render(WhisperState.SetPendingThread(user))
        // A failed lookup, such as an unknown login name, shows a toast and closes the dialog.
        usersApi.getUser(user).asyncSubscribe({ userModel ->
            if (accountManager.isLoggedInUserId(userModel.id)) {
                Toast.makeText(activity, R.string.whisper_invalid_self, Toast.LENGTH_SHORT).show()
                listener?.onCloseRequested()
                return@asyncSubscribe
            }
            // The id is stored as a string, which is the form findThreadWith and sendWhisper use.
            val participant = WhisperParticipantModel(userModel.name, userModel.displayName, null, userModel.id.toString())
            otherUser = participant
            viewDelegate?.render(WhisperState.FetchUserInfoSuccess(initialInputText))
            viewDelegate?.render(WhisperState.ThreadUpdate(participant.displayName))
            // Searches the manager's cached list only; a thread with this user that is not loaded
            // yet is found later, when onThreadsChanged sees it.
            val existing = findThreadWith(chatThreadManager.threads, participant)
            if (existing != null) {
                startThread(existing)
            } else {
                viewDelegate?.render(WhisperState.SetThread(true, participant.displayName))
                // The empty thread id stands for a conversation not started yet.
                strangerWhisperPresenter.fetchPermissionAndMaybeShowDialog(participant, "")
            }
        }, {
            Toast.makeText(activity, R.string.whisper_invalid_login, Toast.LENGTH_SHORT).show()
            listener?.onCloseRequested()
        })
    }

    fun hideKeyboard() {
        viewDelegate?.render(WhisperState.HideKeyboard)
    }

    /**
     * An open settings sheet takes the press.
     */
    fun onBackPressed(): Boolean = viewDelegate?.handleBackPress() ?: false

    override fun onViewDetached() {
        super.onViewDetached()
        // The delegate cleans up before the reference is cleared, so later callbacks cannot reach
        // a cleaned-up view.
        viewDelegate?.cleanUp()
        viewDelegate = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the add in init; without it the manager would hold this presenter after the
        // dialog is destroyed.
        chatThreadManager.removeListListener(threadListListener)
    }

    /**
     * Replaces all per-thread state, so switching threads drops the old messages, cursor and busy
     * flag before the newest page is requested.
     */
    private fun startThread(thread: WhisperThreadModel) {
        this.thread = thread
        val other = otherParticipant(thread)
        otherUser = other
        // The stranger presenter checks whisper permission for the other participant of this
        // thread.
        other?.let { strangerWhisperPresenter.fetchPermissionAndMaybeShowDialog(it, thread.threadId) }
        messages.clear()
        adapter.clearMessages()
        cursor = null
        // A request still in flight for an earlier thread does not block loading this one.
        loadingPage = false
        viewDelegate?.render(WhisperState.FetchInitialPage(false))
        requestPage(latest = true)
    }

    /**
     * The newest page ([latest]) or the page before the oldest message shown.
     */
    private fun requestPage(latest: Boolean) {
        // With no thread yet, such as a pending conversation, no page is requested.
        val threadId = thread?.threadId ?: return
        if (loadingPage) {
            return
        }
        loadingPage = true
        // Latest always sends a null cursor and gets the newest page; an older page sends the
        // stored cursor.
        whispersApi.getWhisperMessages(threadId, if (latest) null else cursor, PAGE_SIZE).asyncSubscribe({ response ->
            loadingPage = false
            // The new cursor points past this page, and null ends older paging.
            cursor = response.cursor
            // Messages already shown, for example ones added by onThreadsChanged while the page
            // loaded, are dropped so none appears twice.
            val shown = messages.mapTo(HashSet()) { it.id }
            // The response is taken as newest first, so it is reversed. For example, a page of ids
            // 40 down to 21 becomes 21 to 40 and is inserted before the oldest message shown, say
            // 41.
            val page = response.messages.filter { it.id !in shown }.reversed()
            messages.addAll(0, page)
            // The adapter is cleared and rebuilt from messages, so its order always matches the
            // list.
            adapter.clearMessages()
            adapter.addMessages(messages.map { toItem(it) })
            // Passes the last adapter index and how many messages this page added, so the view can
            // place its scroll position.
            viewDelegate?.render(WhisperState.FetchNextThreadPage(latest, adapter.itemCount - 1, page.size))
            if (latest) {
                // Only the newest page marks the thread read; loading older history does not.
                markRead()
            }
        }, {
            // The cursor stays as it was, so the next scroll to the top retries the same older
            // page.
            loadingPage = false
            // The user can still write when the messages do not load.
            if (latest) {
                viewDelegate?.render(WhisperState.FetchNextThreadPage(true, -1, 0))
            }
        })
    }

    /**
     * Runs for every change to the manager's list, including changes to other threads; those
     * return once the current thread is not found.
     */
    private fun onThreadsChanged(threads: List<WhisperThreadModel>) {
        val current = thread
        if (current == null) {
            // A new conversation exists once its first whisper is sent.
            val other = otherUser ?: return
            // Once the manager's list holds a thread with the pending user, the dialog switches to
            // it and loads its messages.
            findThreadWith(threads, other)?.let { startThread(it) }
            return
        }
        // If the current thread is no longer listed, such as after a reload without it, the dialog
        // keeps what it shows.
        val updated = threads.find { it.threadId == current.threadId } ?: return
        // Taking the new object picks up changed mute state and unread counts.
        thread = updated
        val message = updated.lastMessage ?: return
        // The last message is added only if its id is not shown yet, so repeat notifications for
        // the same message add nothing.
        if (messages.any { it.id == message.id }) {
            return
        }
        // True when the list cannot scroll further down or no view is attached; only then does the
        // new message scroll into view.
        val atBottom = viewDelegate?.messageList?.canScrollVertically(1) != true
        messages.add(message)
        adapter.addMessage(toItem(message))
        if (atBottom) {
            scrollToNewest()
        }
        // A message arriving while the dialog is open is marked read at once.
        markRead()
    }

    private fun sendMessage(message: String): Boolean {
        // Without a known recipient, or for blank text, the method returns false and nothing is
        // sent.
        val recipient = otherUser ?: return false
        if (message.isBlank()) {
            return false
        }
        viewDelegate?.render(WhisperState.SubmitMessage)
        // The first error callback gets a typed send error; the second handles any other failure
        // as not delivered. The request is kept until destroy, not view detach, so a send that
        // finishes after detach still tracks.
        asyncSubscribe(
            whispersApi.sendWhisper(recipient.userId, message.trim()),
            { error -> onSendFailed(error) },
            { onSendFailed(SendWhisperError.NOT_DELIVERED) },
            {
                // Sending is allowed again only on success; the sent message itself reaches the
                // list through the manager's thread updates.
                viewDelegate?.allowWhisperSending()
                // The thread id is null when this whisper starts a new conversation.
                whispersTracker.whisper(recipient.username, accountManager.username.orEmpty(), true, thread?.threadId)
            },
            DisposeOn.DESTROY
        )
        // True means the text was handed to the API, not that it was delivered.
        return true
    }

    private fun onSendFailed(error: SendWhisperError) {
        // Only an unverified sender has sending blocked in the view; every other error shows just
        // a toast.
        if (error == SendWhisperError.SENDER_NOT_VERIFIED) {
            viewDelegate?.blockWhisperSending()
        }
        // Covers every error value, so a new one added to SendWhisperError will not compile here
        // until it is mapped.
        val text = when (error) {
            SendWhisperError.USER_INVALID, SendWhisperError.TARGET_BANNED -> R.string.whisper_settings_target_invalid
            SendWhisperError.BODY_EMPTY -> R.string.whisper_settings_empty
            SendWhisperError.TARGET_RESTRICTED -> R.string.whisper_settings_prevented
            SendWhisperError.SENDER_NOT_VERIFIED -> R.string.whisper_settings_user_not_verified
            SendWhisperError.NOT_DELIVERED, SendWhisperError.UNKNOWN -> R.string.whisper_settings_not_delivered
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    private fun onWhisperEvent(event: WhisperEvent) {
        when (event) {
            WhisperEvent.CloseButtonClick -> listener?.onCloseRequested()
            // The profile opens by username, and the dialog then closes.
            WhisperEvent.InfoButtonClick, WhisperEvent.NameClick -> otherUser?.let {
                profileRouter.showProfile(activity, it.username, Social.Whispers, it.displayName, null)
                listener?.onCloseRequested()
            }
            WhisperEvent.SettingsClick -> showSettings()
            else -> Unit
        }
    }

    private fun showSettings() {
        val viewDelegate = viewDelegate ?: return
        val other = otherUser ?: return
        // The sheet is built from the current mute state, block state and the stranger presenter's
        // whitelist expiry, so it offers the opposite actions.
        viewDelegate.bottomSheetWhisperSettingsViewDelegate.configureOptions(
            settingClickListener,
            thread?.isMuted ?: false,
            blockedUsersManager.isUserBlocked(other.userId),
            strangerWhisperPresenter.whitelistedUntilDate
        )
        viewDelegate.bottomSheetBehaviorViewDelegate.show(viewDelegate.bottomSheetWhisperSettingsViewDelegate)
    }

    private fun onSettingClicked(setting: WhisperSetting) {
        // The sheet hides before any action, including when no other user is known and nothing
        // else happens.
        viewDelegate?.bottomSheetBehaviorViewDelegate?.hide()
        val other = otherUser ?: return
        // Empty for a pending conversation; the trackers and the report still get the empty id,
        // but disabling access is skipped.
        val threadId = thread?.threadId.orEmpty()
        when (setting) {
            WhisperSetting.PRIVACY_SETTINGS -> settingsRouter.showSettings(activity, SettingsDestination.SecurityPrivacy)
            WhisperSetting.MUTE -> updateThread(isArchived = null, isMuted = true)
            WhisperSetting.UNMUTE -> updateThread(isArchived = null, isMuted = false)
            WhisperSetting.ARCHIVE -> updateThread(isArchived = true, isMuted = null)
            WhisperSetting.IGNORE -> {
                // The user id is converted to an Int only for the tracker; the block itself uses
                // the string id.
                whisperSettingsTracker.trackBlock(other.userId.toInt(), threadId)
                blockedUsersManager.blockUser(null, other.userId, BlockContext.WHISPER).asyncSubscribe({}, {})
            }
            WhisperSetting.UNIGNORE -> {
                whisperSettingsTracker.trackUnblock(other.userId.toInt(), threadId)
                blockedUsersManager.unblockUser(other.userId).asyncSubscribe({}, {})
            }
            WhisperSetting.DISABLE_ACCESS -> if (threadId.isNotEmpty()) {
                whispersApi.removeWhisperThreadWhitelist(threadId).asyncSubscribe({
                    // Clearing the expiry keeps the next settings sheet from offering the
                    // whitelist again.
                    strangerWhisperPresenter.whitelistedUntilDate = null
                }, {})
            }
            WhisperSetting.REPORT -> {
                whisperSettingsTracker.trackReport(other.userId.toInt(), threadId)
                reportDialogRouter.showReportFragment(
                    activity,
                    UserReportModel(
                        ReportContentType.WHISPER_REPORT,
                        threadId,
                        other.userId,
                        other.username,
                        other.displayName,
                        "whisper_dialog"
                    )
                )
            }
        }
    }

    /**
     * The thread list is loaded again after a change; an archived thread's dialog closes.
     */
    private fun updateThread(isArchived: Boolean?, isMuted: Boolean?) {
        // A pending conversation has no thread to change, so nothing is sent.
        val threadId = thread?.threadId ?: return
        whispersApi.updateWhisperThread(threadId, isArchived, isMuted).asyncSubscribe({
            chatThreadManager.requestNextThreadPage(true)
            // An archived thread closes the dialog only after the server accepts the change.
            if (isArchived == true) {
                listener?.onCloseRequested()
            }
        }, {})
    }

    /**
     * While the dialog shows, what it shows counts as read.
     */
    private fun markRead() {
        val current = thread ?: return
        val last = messages.lastOrNull() ?: return
        // The presenter must be active and the thread must have unread messages; otherwise no
        // request is sent.
        if (!isActive() || current.unreadMessages == 0) {
            return
        }
        // Zeroed before the request, on the shared thread object, so repeated calls send nothing
        // more and the thread list shows it read; a failed request leaves it at zero.
        current.unreadMessages = 0
        // Marks the thread read up to the newest message shown.
        whispersApi.markWhisperThreadRead(current.threadId, last.id).asyncSubscribe({}, {})
    }

    private fun scrollToNewest() {
        // An empty adapter has no last position to scroll to.
        if (adapter.itemCount > 0) {
            viewDelegate?.scrollRecyclerViewToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Returns the first participant who is not the logged-in user; an id that is not a number is
     * checked as -1.
     */
    private fun otherParticipant(thread: WhisperThreadModel): WhisperParticipantModel? =
        thread.participants.find { !accountManager.isLoggedInUserId(it.userId.toIntOrNull() ?: -1) }

    /**
     * Matches by the other user's id, so the first thread in list order that includes them is
     * chosen.
     */
    private fun findThreadWith(threads: List<WhisperThreadModel>, other: WhisperParticipantModel): WhisperThreadModel? =
        threads.find { candidate -> candidate.participants.any { it.userId == other.userId } }

    private fun toItem(message: WhisperMessageModel): ChatAdapterItem {
        // The sender is looked up among the thread's participants by string id, to get their chat
        // color.
        val sender = thread?.participants?.find { it.userId == message.userId.toString() }
        // ColorParser picks the name color from the sender's chat color and username; a sender not
        // found gives a null color.
        val nameColor = ColorParser.parseColor(sender?.chatColor, message.username).toInt()
        val text = withUrlClicks(chatMessageFactory.createWhisperPreviewSpan(message, nameColor, false))
        // The built span is passed as the message, and its plain string as the second text
        // argument.
        return ChatMessageRecyclerItem(
            message.id, message.userId, message.timestamp, text, null, text.toString(), "", null, null, null
        )
    }

    /**
     * The links of [text] tell [urlClickListener] before they open.
     */
    private fun withUrlClicks(text: Spanned): Spanned {
        val builder = SpannableStringBuilder(text)
        // Only clickable spans are visited; other styling spans are kept as they are.
        for (link in builder.getSpans(0, builder.length, ClickableSpan::class.java)) {
            val start = builder.getSpanStart(link)
            val end = builder.getSpanEnd(link)
            val url = builder.subSequence(start, end).toString()
            // Spans whose covered text is not a web URL, such as a mention, keep their own
            // handler.
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                continue
            }
            builder.removeSpan(link)
            // The new span covers the same range, and its click reports the URL and then runs the
            // old span's click.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    urlClickListener?.onUrlClicked(url)
                    link.onClick(widget)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private companion object {
        const val PAGE_SIZE = 20
        const val MAX_MESSAGES = 1000
    }
}
