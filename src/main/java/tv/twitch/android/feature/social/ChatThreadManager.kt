/*
 * Holds one list of whisper threads, kept newest first, and the paging state needed to extend it.
 * requestNextThreadPage fills the list page by page from the whispers API, and start also
 * subscribes to the user's whispers PubSub topic, whose events move or add threads through
 * onWhisper. Login calls start and logout calls clear, which drops both subscriptions and resets
 * every field. After each change, every registered ThreadListListener gets a copy of the list, so
 * listeners never hold the live list.
 */
package tv.twitch.android.feature.social

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.social.IChatThreadManager
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.IWhispersParser
import tv.twitch.android.provider.social.IWhispersTracker
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.provider.social.model.pubsub.WhisperPubSubEvent
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

/**
 * Keeps the signed-in user's whisper threads, newest first: loads them page by page, keeps them
 * current from the whispers PubSub topic, and announces received whispers in the app. Everything
 * is cleared on logout and loaded again on login.
 */
@Singleton
class ChatThreadManager @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val whispersApi: IWhispersApi,
    private val whispersTracker: IWhispersTracker,
    private val pubSubController: PubSubController,
    private val whispersParser: IWhispersParser,
    loginManager: ILoginManager,
    private val inAppNotificationManager: InAppNotificationManager
) : IChatThreadManager {

    /**
     * Called after each page load, failed page load, received or sent whisper, and logout, with
     * the whole list as it now stands.
     */
    interface ThreadListListener {
        fun onThreadsUpdated(threads: List<WhisperThreadModel>)
    }

    /**
     * Newest first: page results are appended in the order the API returns them, and onWhisper
     * moves the active thread to index 0.
     */
    private val threadList = mutableListOf<WhisperThreadModel>()
    /**
     * A set, so adding a listener twice still notifies it once per change; listeners are called in
     * the order they were added.
     */
    private val listListeners = LinkedHashSet<ThreadListListener>()
    /**
     * Null means the next request is for the first page, which then replaces the list instead of
     * extending it.
     */
    private var cursor: String? = null
    private var hasNextPage = true
    private var finishedInitialFetch = false
    /**
     * Non-null while a page request is in flight and doubles as the busy flag; both callbacks set
     * it back to null.
     */
    private var pageDisposable: Disposable? = null
    private var whispersDisposable: Disposable? = null

    /**
     * Returns a copy, so callers and listeners cannot change the list this manager keeps.
     */
    val threads: List<WhisperThreadModel>
        get() = threadList.toList()

    /**
     * The listeners are registered before the login check, so a session that is already open
     * starts here and any later login or logout is still heard.
     */
    init {
        loginManager.registerLoginListener(object : ILoginManager.LoginListener {
            override fun onAccountLogin() {
                start()
            }

            override fun onAccountLoginError() = Unit
        })
        loginManager.registerLogoutListener(object : ILoginManager.LogoutListener {
            override fun onAccountLogout() {
                clear()
            }
        })
        if (twitchAccountManager.isLoggedIn) {
            start()
        }
    }

    /**
     * True once the first page has either loaded or failed, and false again after logout.
     */
    fun haveFinishedInitialFetch(): Boolean = finishedInitialFetch

    fun addListListener(listener: ThreadListListener) {
        listListeners.add(listener)
    }

    fun removeListListener(listener: ThreadListListener) {
        listListeners.remove(listener)
    }

    /**
     * Loads the page after the last one loaded. With [reset] the list is loaded again from its
     * first page; without it nothing happens while a page is loading or after the last page.
     */
    fun requestNextThreadPage(reset: Boolean) {
        // When nobody is logged in nothing is requested, and no listener is notified.
        if (!twitchAccountManager.isLoggedIn) {
            return
        }
        if (reset) {
            // Disposing the request in flight keeps its stale response from appending a page onto
            // the list that is being reloaded.
            pageDisposable?.dispose()
            pageDisposable = null
            cursor = null
            hasNextPage = true
        } else if (pageDisposable != null || !hasNextPage) {
            return
        }
        // Captured so the callback knows which page it answers. For example, the first call sends
        // null, its response clears the list, adds up to 20 threads and stores the returned
        // cursor; the next call sends that cursor and only appends.
        val requestCursor = cursor
        pageDisposable = whispersApi.getUserWhisperThreads(PAGE_SIZE, requestCursor).async().safeSubscribe({ response ->
            pageDisposable = null
            if (requestCursor == null) {
                threadList.clear()
            }
            // A thread already listed (moved up by a newer whisper) keeps its place.
            threadList.addAll(response.threads.filter { thread -> findThread(thread.threadId) == null })
            // The cursor changes only on success, so a failed request leaves it where it was and
            // the same page is asked for again.
            cursor = response.cursor
            hasNextPage = response.hasNextPage
            finishedInitialFetch = true
            notifyListeners()
        }, {
            // The list shows what it holds; the next page request tries this page again.
            pageDisposable = null
            // The flag is set on failure too, so views waiting for the first load stop waiting and
            // show what the list holds.
            finishedInitialFetch = true
            notifyListeners()
        })
    }

    private fun start() {
        requestNextThreadPage(true)
        // Disposes any earlier subscription, so a repeated login does not deliver each whisper
        // twice.
        whispersDisposable?.dispose()
        // Subscribes to the topic for the current user id; only received and sent whisper events
        // pass, each paired with the message parsed from it.
        whispersDisposable = pubSubController.subscribeToTopic(
            PubSubTopic.WHISPERS.forId(twitchAccountManager.userId),
            WhisperPubSubEvent::class.java
        ).filter { event ->
            event.type == TYPE_WHISPER_RECEIVED || event.type == TYPE_WHISPER_SENT
        }.map { event ->
            event to whispersParser.parsePubSubEvent(event)
        }.mainThread().safeSubscribe { (event, message) ->
            onWhisper(event, message)
        }
    }

    /**
     * Resets every field to its starting value, so a later login begins from an empty list and a
     * null cursor.
     */
    private fun clear() {
        whispersDisposable?.dispose()
        whispersDisposable = null
        pageDisposable?.dispose()
        pageDisposable = null
        threadList.clear()
        cursor = null
        hasNextPage = true
        finishedInitialFetch = false
        // Listeners get an empty list, so views stop showing the previous account's threads.
        notifyListeners()
    }

    private fun onWhisper(event: WhisperPubSubEvent, message: WhisperMessageModel) {
        val threadId = event.dataObject.threadId
        // Counts as received only when the sender is not the logged-in user, so the user's own
        // whispers sent from elsewhere never raise the unread count or post a notification.
        val received = !twitchAccountManager.isLoggedInUserId(message.userId)
        // A thread already in the list is reused and moved. An unknown thread is built here only
        // for a received whisper; for a sent one the code reloads the first page and returns,
        // without notifying or tracking.
        val thread = findThread(threadId) ?: if (received) {
            // A new conversation: its participants are the sender and this user.
            WhisperThreadModel(
                threadId,
                listOf(
                    WhisperParticipantModel(
                        message.username,
                        message.displayName,
                        event.dataObject.tags.senderColor,
                        message.userId.toString()
                    ),
                    WhisperParticipantModel(
                        twitchAccountManager.username.orEmpty(),
                        twitchAccountManager.displayName.orEmpty(),
                        null,
                        twitchAccountManager.userId.toString()
                    )
                )
            )
        } else {
            // Sent elsewhere to someone not listed yet: the first page holds that thread now.
            requestNextThreadPage(true)
            return
        }

        // Changes the shared thread object itself, so anyone holding a reference to it sees the
        // new message and unread count.
        thread.lastMessage = message
        if (received) {
            thread.unreadMessages++
        }
        // Removing the thread and adding it back at index 0 moves it to the top without
        // duplicating it; for a new thread the removal does nothing.
        threadList.remove(thread)
        threadList.add(0, thread)
        notifyListeners()

        if (received) {
            whispersTracker.whisper(twitchAccountManager.username.orEmpty(), message.username, false, threadId)
            // A muted thread still counts as unread and moves up, but posts no in-app
            // notification.
            if (!thread.isMuted) {
                inAppNotificationManager.addWhisperNotification(thread)
            }
        }
    }

    /**
     * Matches by thread id, and returns the first match in list order.
     */
    private fun findThread(threadId: String): WhisperThreadModel? = threadList.find { it.threadId == threadId }

    private fun notifyListeners() {
        // One snapshot is taken for all listeners, and the listener set is copied before the loop,
        // so a listener can remove itself during the callback.
        val current = threads
        listListeners.toList().forEach { it.onThreadsUpdated(current) }
    }

    private companion object {
        /**
         * The number of threads asked for per page.
         */
        const val PAGE_SIZE = 20
        const val TYPE_WHISPER_RECEIVED = "whisper_received"
        const val TYPE_WHISPER_SENT = "whisper_sent"
    }
}
