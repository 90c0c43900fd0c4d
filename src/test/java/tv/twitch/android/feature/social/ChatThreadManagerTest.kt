/*
 * Tests ChatThreadManager against hand-written fakes. The pub-sub fake and the login manager fake
 * keep the listeners the manager registers, so the test can push whisper JSON and a logout
 * straight into it. Only getUserWhisperThreads works in the API fake, the parser fake builds
 * messages from the event's data object, and the notification fake records thread ids. Trampoline
 * schedulers run all io and main-thread work at once on the test thread, so each assertion sees
 * the result of the step before it.
 */
package tv.twitch.android.feature.social

import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.pubsub.GsonPubSubFactory
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.IWhispersParser
import tv.twitch.android.provider.social.IWhispersTracker
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.provider.social.model.pubsub.WhisperPubSubEvent
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.sdk.IPubsubController
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager

@RunWith(RobolectricTestRunner::class)
class ChatThreadManagerTest {
    /**
     * Set when PubSubController connects the manager's topic listener; the `!!` later fails the
     * test if that never happened.
     */
    private var pubsubListener: GenericSubscriberListener? = null
    /**
     * Set by the fake registerLogoutListener, so the test can trigger a logout without a real
     * login manager.
     */
    private var logoutListener: ILoginManager.LogoutListener? = null
    /**
     * Thread ids in the order addWhisperNotification was called, duplicates kept.
     */
    private val notified = mutableListOf<String>()

    @After
    fun resetSchedulers() {
        // Removes the trampoline handlers the test installs, so later tests in the same JVM get
        // the real schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Builds a whisper_received pub-sub message whose message id is "m" plus the sender id, e.g.
     * whisper("1_4", 4, "cat") gives message m4 in thread 1_4 from user 4, with "cat" as both
     * login and display name.
     */
    private fun whisper(threadId: String, fromId: Int, login: String) =
        """{"type":"whisper_received","data_object":{"message_id":"m$fromId","thread_id":"$threadId","from_id":$fromId,
        "sent_ts":5,"body":"hi","tags":{"login":"$login","display_name":"$login","emotes":[],"badges":[]}}}"""

    @Test
    fun receivedWhispersMoveTheirThreadUpAndLogoutClearsTheList() {
        // Both io and main-thread work must run synchronously, or the fetch and the pub-sub
        // handling would finish after the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // User 1 "me" is the account the fetched threads and the new thread's participants are
        // compared against.
        val account = TwitchAccountManager(RuntimeEnvironment.getApplication()).apply {
            userId = 1
            username = "me"
            setAuthToken("token")
        }
        val pubsub = object : IPubsubController {
            override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
                pubsubListener = genericSubscriberListener
            }
            override fun disconnectGenericTopicListener(topicURI: String) = Unit
        }
        // Every call but the thread list throws, so the test fails if the manager reaches any
        // other endpoint in this flow.
        val api = object : IWhispersApi {
            override fun getWhisperPermissions(username: String, threadId: String) = throw UnsupportedOperationException()
            override fun getWhispersSettings() = throw UnsupportedOperationException()
            override fun setBlockWhispersFromStrangers(enabled: Boolean) = throw UnsupportedOperationException()
            override fun updateWhisperThread(threadId: String, isArchived: Boolean?, isMuted: Boolean?) = throw UnsupportedOperationException()
            override fun getWhisperThread(threadId: String) = throw UnsupportedOperationException()
            override fun getWhisperMessages(threadId: String, cursor: String?, limit: Int) = throw UnsupportedOperationException()
            override fun sendWhisper(recipientUserId: String, message: String) = throw UnsupportedOperationException()
            override fun markWhisperThreadRead(threadId: String, lastReadMessageId: String) = throw UnsupportedOperationException()
            override fun removeWhisperThreadWhitelist(threadId: String) = throw UnsupportedOperationException()
            override fun getUserWhisperThreads(limit: Int, cursor: String?) = Single.just(
                UserWhisperThreadsResponse(
                    listOf(
                        WhisperThreadModel("1_2", listOf(WhisperParticipantModel("me", "me", null, "1"), WhisperParticipantModel("bob", "bob", null, "2"))),
                        WhisperThreadModel("1_3", listOf(WhisperParticipantModel("me", "me", null, "1"), WhisperParticipantModel("ann", "ann", null, "3")))
                    ),
                    "c1", true, 0
                )
            )
        }
        // Emotes and badges are left empty; only the id, sender, timestamp and login are carried
        // over from the event.
        val parser = object : IWhispersParser {
            override fun parsePubSubEvent(whisperPubSubEvent: WhisperPubSubEvent) = with(whisperPubSubEvent.dataObject) {
                WhisperMessageModel(messageId, emptyList(), tags.senderDisplayName, sentTimeStamp, emptyList(), senderId, tags.senderLogin)
            }
        }
        val tracker = object : IWhispersTracker {
            override fun whisper(to: String, from: String, whisper: Boolean, isConvoId: String?) = Unit
        }
        val loginManager = object : ILoginManager {
            override fun login(authToken: String, loginLocation: LoginLocation) = Unit
            override fun logout(revokeToken: Boolean) = Unit
            override fun registerLoginListener(listener: ILoginManager.LoginListener) = Unit
            override fun deregisterLoginListener(listener: ILoginManager.LoginListener) = Unit
            override fun registerLogoutListener(listener: ILoginManager.LogoutListener) { logoutListener = listener }
            override fun deregisterLogoutListener(listener: ILoginManager.LogoutListener) = Unit
        }
        val notifications = object : InAppNotificationManager {
            override fun setActivity(primaryFragmentActivityProvider: PrimaryFragmentActivityProvider) = Unit
            override fun addWhisperNotification(whisperThreadModel: WhisperThreadModel) { notified.add(whisperThreadModel.threadId) }
            override fun onNotificationFinished() = Unit
        }

        val manager = ChatThreadManager(
            account, api, tracker, PubSubController(pubsub, account, GsonPubSubFactory(emptySet())),
            parser, loginManager, notifications
        )
        // With trampoline schedulers, the initial fetch has finished by the time the constructor
        // returns, so the list is in the API's order.
        assertEquals(listOf("1_2", "1_3"), manager.threads.map { it.threadId })

        // A whisper to the known thread 1_3 moves it to the front; the next one, to the unknown
        // thread 1_4, puts a new thread in front of it.
        pubsubListener!!.eventTopicData(whisper("1_3", 3, "ann"))
        pubsubListener!!.eventTopicData(whisper("1_4", 4, "cat"))

        // Result [1_4, 1_3, 1_2]: 1_3 at index 1 has one unread message, and the new 1_4 lists the
        // sender "cat" before "me".
        assertEquals(listOf("1_4", "1_3", "1_2"), manager.threads.map { it.threadId })
        assertEquals(1, manager.threads[1].unreadMessages)
        assertEquals(listOf("cat", "me"), manager.threads[0].participants.map { it.username })
        assertEquals(listOf("1_3", "1_4"), notified)

        // Logout empties the thread list and resets the initial-fetch flag, so the next login
        // starts a fresh fetch.
        logoutListener!!.onAccountLogout()
        assertEquals(emptyList<WhisperThreadModel>(), manager.threads)
        assertFalse(manager.haveFinishedInitialFetch())
    }
}
