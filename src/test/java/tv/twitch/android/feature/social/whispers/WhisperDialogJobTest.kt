/*
 * Drives the whispers UI through the app's real graph (GraphTestApplication). A local GraphQL
 * server answers by operation name, from answers a test sets before the UI asks, and a local
 * pub-sub server delivers whisper events on the user's topic. setUp logs in user 1 "me" and serves
 * a thread list holding one thread with Bob. Each test starts the main screen through
 * MainScreenHost, taps views and waits with awaitOnMain, whose first argument builds the failure
 * message from what is shown at that moment. openThread and settingsRow are the shared steps that
 * get to the dialog and to its settings rows.
 */
package tv.twitch.android.feature.social.whispers

import android.app.AlertDialog
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.viewer.main.R as MainR
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.notifications.impl.R as NotificationsR
import tv.twitch.android.shared.notifications.impl.WhisperNotificationWidget
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.LocalPubSub
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf

/**
 * The whispers list, opened by the main screen's toolbar, and the whisper dialog as the list opens
 * it (WhisperRouter.showThread, on a tap of a thread's row): created on the main screen, it shows
 * the thread's messages from the local server, and a whisper sent from it once pub-sub (the local
 * pub-sub server) reports it sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class WhisperDialogJobTest {
    /**
     * Started and stopped around every test, so answers set by one test do not carry over to the
     * next.
     */
    private val gql = LocalGqlServer()
    private val pubsub = LocalPubSub()

    @Before
    fun setUp() {
        gql.start()
        pubsub.start()
        // One thread "1_2" between user 1 and user 2, displayed "Bob", with no messages and no
        // unread ones; the list test finds its row by the text "Bob".
        gql.answers["UserWhisperThreadsQuery"] = """{"currentUser":{"whisperThreads":{"edges":[{"cursor":"c1","node":{"__typename":"WhisperThread",
            "id":"1_2","participants":[{"login":"me","displayName":"me","id":"1","chatColor":null},{"login":"bob","displayName":"Bob","id":"2","chatColor":null}],
            "messages":{"edges":[]},"userLastMessageRead":null,"unreadMessagesCount":0,"isArchived":false,"isMuted":false}}],
            "pageInfo":{"hasNextPage":false,"hasPreviousPage":false},"totalCount":1,"totalUnreadCount":0}}}"""
        // The instance is thrown away, so the test relies on these setters storing the account
        // where the app's own manager reads it.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1
            username = "me"
        }
    }

    @After
    fun tearDown() {
        gql.stop()
        pubsub.stop()
    }

    @Test
    fun theToolbarsSocialItemOpensTheWhispersListWhoseThreadOpens() {
        val host = MainScreenHost.start()
        val toolbar = host.findViewById<Toolbar>(MainR.id.toolbar)

        // The social item may show only after the main screen has finished its setup, so the test
        // waits for it before invoking it.
        awaitOnMain({ "the social item is not shown" }) { toolbar.menu.findItem(MainR.id.action_social)?.isVisible == true }
        toolbar.menu.performIdentifierAction(MainR.id.action_social, 0)

        // Looked up again on each call, because the list can rebind its rows while the thread is
        // still loading.
        fun bobsRow() = host.supportFragmentManager.findFragmentByTag("WhispersListFragment")?.view?.viewsOf<TextView>()?.firstOrNull { it.text == "Bob" }
        awaitOnMain({ "the whispers list shows no thread with Bob" }) { bobsRow()?.isShown == true }
        // The name's TextView need not take clicks itself; the walk up its parents clicks the
        // first view with a click listener, and first throws if there is none.
        generateSequence(bobsRow() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitOnMain({ "the whisper dialog is not shown" }) {
            (host.supportFragmentManager.findFragmentByTag("WhisperDialogTag") as? DialogFragment)?.dialog?.isShowing == true
        }
    }

    @Test
    fun aWhisperThreadOpensWithItsMessages() {
        val window = openThread()

        // On failure, the message lists every text shown in the dialog's window.
        awaitOnMain({ "the thread's message is not shown: ${window.viewsOf<TextView>().map { it.text }}" }) {
            window.viewsOf<TextView>().any { it.text.contains("hi from bob") }
        }
    }

    /** The thread shows a sent whisper when the whispers topic reports it sent (the thread is in the user's list, while a page of messages may be loading). */
    @Test
    fun aWhisperSentShowsInItsThread() {
        // Set before the send, because the mutation's answer is read when the send reaches the
        // server.
        gql.answers["SendWhisperMutation"] = """{"sendWhisper":{"error":null,"message":{"id":"m2"}}}"""
        val window = openThread()

        window.findViewById<EditText>(R.id.message_input).setText("see you there")
        window.findViewById<View>(R.id.message_send).performClick()
        gql.variablesOf("SendWhisperMutation")
        // whisper_sent on user 1's topic for thread 1_2, with message id m2 (the id the mutation
        // answered) and from_id 1, the user themself.
        pubsub.publish("whispers.1", """{"type":"whisper_sent","data_object":{"message_id":"m2","thread_id":"1_2","from_id":1,
            "sent_ts":1700000000,"body":"see you there","tags":{"login":"me","display_name":"me","color":null,"emotes":[],"badges":[]}}}""")

        // The search stays inside the message list, so the input's own "see you there" cannot
        // satisfy the check.
        val messages = window.findViewById<RecyclerView>(R.id.chat_message_list)
        awaitOnMain({ "the sent whisper is not shown: ${messages.viewsOf<TextView>().map { it.text }}" }) {
            messages.viewsOf<TextView>().any { it.text.contains("see you there") }
        }
    }

    /** A whisper from a new sender slides in over the main screen; its close button closes it, and the next one's reply opens the thread. */
    @Test
    fun aWhisperReceivedOnTheMainScreenShowsANotificationWhoseReplyOpensTheThread() {
        val host = MainScreenHost.start()
        // Frames then run only as awaitOnMain moves the clock, which keeps the notification's
        // slide-in from running ahead of the checks.
        ShadowChoreographer.setPaused(true)
        // The first notification widget in the host's window, or null once it has been removed.
        fun notification() = host.window.decorView.viewsOf<WhisperNotificationWidget>().firstOrNull()
        // The message id is built from the body, so each call sends a distinct whisper from user 3
        // "Ann" in thread 1_3, a thread that is not in the fetched list.
        fun receive(body: String) {
            pubsub.publish("whispers.1", """{"type":"whisper_received","data_object":{"message_id":"m-$body","thread_id":"1_3","from_id":3,
                "sent_ts":1700000000,"body":"$body","tags":{"login":"ann","display_name":"Ann","color":null,"emotes":[],"badges":[]}}}""")
            awaitOnMain({ "no notification shows Ann's whisper" }) {
                // The check asks for a laid-out widget with a nonzero size, not just one that is
                // attached, and for a text naming Ann with the body.
                notification()?.let { n -> n.isShown && n.width > 0 && n.height > 0 && n.viewsOf<TextView>().any { it.text.contains("Ann") && it.text.contains(body) } } == true
            }
        }

        receive("are you live tonight")
        val close = notification()!!.findViewById<View>(NotificationsR.id.close_button)
        assertTrue(close.width > 0 && close.height > 0)
        close.performClick()
        // Closing must take the widget out of the window; being hidden is not enough.
        awaitOnMain({ "the closed notification still shows" }) { notification() == null }

        // A second whisper from the same sender must show again after the first was closed.
        receive("answer me")
        val reply = notification()!!.findViewById<TextView>(NotificationsR.id.reply_text)
        assertTrue(reply.width > 0 && reply.height > 0 && reply.text.isNotBlank())
        reply.performClick()
        awaitOnMain({ "the whisper thread is not opened" }) {
            (host.supportFragmentManager.findFragmentByTag("WhisperDialogTag") as? DialogFragment)?.dialog?.isShowing == true
        }
    }

    /** Opens the thread with Bob from the main screen; the dialog's window once it shows. */
    private fun openThread(): View {
        // One message m1 from Bob, "hi from bob", with no further page, so the dialog loads
        // exactly this message.
        gql.answers["WhisperMessageQuery"] = """{"whisperThread":{"messages":{"edges":[{"node":{"__typename":"WhisperMessage","id":"m1",
            "from":{"login":"bob","displayName":"Bob","id":"2","chatColor":null,"displayBadges":[]},"sentAt":"2026-12-17T10:00:00Z",
            "content":{"content":"hi from bob","emotes":[]}},"cursor":"c1"}],"pageInfo":{"hasNextPage":false}},"userLastMessageRead":null}}"""
        val host = MainScreenHost.start()
        val thread = WhisperThreadModel("1_2", listOf(WhisperParticipantModel("me", "me", null, "1"), WhisperParticipantModel("bob", "Bob", null, "2")))

        // The thread opens through the router directly, so these tests do not depend on the
        // whispers list.
        WhisperRouterImpl(FragmentRouter()).showThread(host, thread)

        awaitOnMain({ "the whisper dialog is not shown" }) {
            (host.supportFragmentManager.findFragmentByTag("WhisperDialogTag") as? DialogFragment)?.dialog?.isShowing == true
        }
        // The dialog has its own window, so its views are searched in that window's decor view,
        // not in the host activity's.
        return (host.supportFragmentManager.findFragmentByTag("WhisperDialogTag") as DialogFragment).dialog!!.window!!.decorView
    }

    /** The thread's settings sheet words its rows on a background of its own; its Privacy settings opens the security and privacy page, and back returns to the thread. */
    @Test
    fun theThreadsSettingsSheetOpensThePrivacySettings() {
        val window = openThread()

        val privacy = settingsRow(window, "Security and privacy")
        // The row's parent must have a fully opaque ColorDrawable background (alpha 255); any
        // other drawable gives null, which fails the check.
        assertEquals(255, ((privacy.parent as View).background as? ColorDrawable)?.alpha)
        privacy.performClick()

        // Started activities are drained until the SettingsActivity intent; if it never comes,
        // nextStartedActivity returns null, the sequence ends and first throws.
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        // Robolectric does not launch started activities, so the test builds SettingsActivity from
        // the captured intent itself.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        awaitOnMain({ "the security and privacy page shows no whole Password row" }) {
            settings.supportFragmentManager.fragments.any { it is SecurityPrivacyFragment } &&
                settings.window.decorView.viewsOf<TextView>().any { it.text.toString() == "Password" && it.sized() != null }
        }
        settings.onBackPressed()
        // Back must finish the settings activity, which should leave the thread's dialog on screen
        // again.
        assertTrue(settings.isFinishing)
        awaitOnMain({ "the thread's input is not whole on screen" }) { window.findViewById<View>(R.id.message_input).sized() != null }
    }

    /** From the thread's settings sheet, Report opens the report dialog about the whisper, and Hide, confirmed, hides the thread. */
    @Test
    fun theThreadsSettingsSheetReportsAndHidesTheThread() {
        gql.answers["UpdateWhisperThread"] = """{"updateWhisperThread":{"thread":{"whitelistedUntil":null}}}"""
        val window = openThread()
        // The dialog window's context can be a chain of wrappers; unwrapping it reaches the
        // activity whose fragment manager holds the report dialog.
        val host = generateSequence(window.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()

        settingsRow(window, "Report").performClick()
        fun report() = host.supportFragmentManager.findFragmentByTag("ReportAbuseDialogFragment") as? DialogFragment
        awaitOnMain({ "the report dialog does not ask why" }) {
            report()?.dialog?.window?.decorView?.viewsOf<TextView>()?.any { it.text.toString() == "Why are you reporting this whisper?" && it.sized() != null } == true
        }
        report()!!.dismiss()

        settingsRow(window, "Hide").performClick()
        // The cast throws if the latest dialog is not an android.app.AlertDialog.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Hide this conversation?", shadowOf(confirm).message.toString())
        val yes = confirm.getButton(AlertDialog.BUTTON_POSITIVE)
        awaitOnMain({ "the confirmation's Yes is not whole on screen" }) { yes.sized() != null && yes.text.toString() == "Yes" }
        yes.performClick()
        // Hiding the thread sends UpdateWhisperThread with input.isArchived set to true.
        assertTrue(gql.variablesOf("UpdateWhisperThread").getJSONObject("input").getBoolean("isArchived"))
    }

    /** Opens the thread's settings sheet with its settings button; [word]'s row once every row of the sheet shows its word whole on screen. */
    private fun settingsRow(window: View, word: String): View {
        val button = window.findViewById<View>(R.id.settings_button)
        awaitOnMain({ "the settings button is not whole on screen" }) { button.sized() != null }
        button.performClick()
        // The sheet is taken as the parent of the privacy text view, and every row is searched
        // inside it.
        val sheet = window.findViewById<View>(R.id.privacy_settings_text).parent as View
        // A row is returned only once all five rows are sized, so the test acts on a fully
        // laid-out sheet.
        val words = listOf("Security and privacy", "Hide", "Report", "Block", "Disable notifications")
        fun rows() = words.map { w -> sheet.viewsOf<TextView>().firstOrNull { it.text.toString() == w }.sized() }
        awaitOnMain({ "the sheet shows ${sheet.viewsOf<TextView>().map { "'${it.text}' ${it.width}x${it.height} on screen ${it.onScreen()}" }}" }) {
            rows().all { it != null }
        }
        // The word must be one of the five, or indexOf gives -1 and the lookup throws; the walk up
        // then finds the row's clickable ancestor.
        return generateSequence(rows()[words.indexOf(word)] as View) { it.parent as? View }.first { it.hasOnClickListeners() }
    }
}
