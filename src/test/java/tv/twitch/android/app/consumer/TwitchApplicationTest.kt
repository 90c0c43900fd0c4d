/*
 * Boots TwitchApplication under Robolectric and drives whole flows against local servers.
 * LocalGqlServer answers GraphQL operations by name, LocalPubSub publishes topics and records auth
 * tokens, and MockWebServer instances serve chat, the users API and Spade. Each test sets the
 * stored login through TwitchAccountManager and registers server answers before any screen starts,
 * then waits on the main thread with awaitOnMain until the UI or stored state shows the outcome.
 * Process-wide state touched by a test, such as system properties, the ExperimentCache map,
 * running servers and the WorkManager delegate, is reset in finally blocks or in tearDown.
 */
package tv.twitch.android.app.consumer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicator
import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicatorType
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.dashboard.DashboardFragment
import tv.twitch.android.dashboard.DashboardRouterImpl
import tv.twitch.android.feature.creator.main.CreatorModeRouterImpl
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.feature.profile.chat.ChatTabParent
import tv.twitch.android.feature.tablet.homeshelf.HomeMediaRowWorker
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.Group
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.routing.Destinations
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.shared.analytics.SpadeApi
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.inspection.ExperimentDebugDialogFragment
import tv.twitch.android.shared.inspection.R as InspectionR
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.LocalPubSub
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.shownWord
import tv.twitch.android.testing.tapWord
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.viewsOf

/**
 * The application that the manifest names: Robolectric runs its onCreate before the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TwitchApplication::class)
class TwitchApplicationTest {

    /** WorkManager is set up once per process: the next test's application sets it up again. */
    @After
    fun tearDown() {
        // JUnit runs @After even when a test fails, so the delegate is always cleared before the
        // next application starts.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun onCreateInjectsTheApplicationAndStartsItsServices() {
        // The cast holds because @Config names TwitchApplication as the application to create.
        val app = RuntimeEnvironment.getApplication() as TwitchApplication

        // Each of these fields is filled by injection during onCreate, so a null one means
        // injection did not run.
        assertNotNull(app.mApplicationLifecycleController)
        assertNotNull(app.mPushNotificationUtil)
        assertNotNull(app.mPushNotificationTracker)
        assertNotNull(app.mAnalyticsTracker)
        assertNotNull(app.mRamUsageCollector)
        // androidInjector() must return the very injector object that was injected, not a copy.
        assertSame(app.dispatchingAndroidInjector, app.androidInjector())
        // WorkManager builds the app's workers with the injected factory.
        val workManager = WorkManagerImpl.getInstance(app)
        // This checks identity, so the configuration must hold the injected factory object itself.
        assertSame(app.mTwitchWorkerFactory, workManager.configuration.workerFactory)
        // WorkManager is set up once per process, so the home media row worker is made here too: its assisted
        // factory reaches TwitchWorkerFactory through HomeMediaRowModule's map entry.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            workManager.configuration.executor, workManager.workTaskExecutor, app.mTwitchWorkerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        // The worker is requested by class name, which is how WorkManager asks its factory for
        // workers.
        val worker = app.mTwitchWorkerFactory.createWorker(app, HomeMediaRowWorker::class.java.name, params)
        // worker.toString() serves as the failure message, so a wrong type or a null shows what
        // came back.
        assertTrue(worker.toString(), worker is HomeMediaRowWorker)
        // The notification channels exist once the application has started.
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only the existence of some channel is checked, not which channels exist.
        assertTrue(notificationManager.notificationChannels.isNotEmpty())
    }

    /**
     * In a debuggable app the debug notification shows once the app has started, until it stops: its
     * actions open the experiment overrides (a group chosen there is kept) and the Spade debugger, whose
     * switch caches the events tracked from then on.
     */
    @Test
    fun aDebuggableAppsDebugNotificationOpensTheExperimentOverridesAndTheSpadeDebugger() {
        // Both the server and the experiment cache are set up before any screen starts, so the
        // first requests and the overrides dialog see them.
        val gql = LocalGqlServer()
        gql.start()
        val app = RuntimeEnvironment.getApplication()
        val squad = Experiment.SQUAD_STREAMING
        // SQUAD_STREAMING is given two groups, control and active, at 50 each, so the overrides
        // dialog has the experiment and its groups to list.
        ExperimentCache.setFetchedMiniExperimentsMap(mapOf(squad.id to MiniExperimentModel(squad.id,
            groups = listOf(Group("control", 50), Group("active", 50)), version = 1, experimentType = 1)))
        // finally stops the server and clears the cache even when a wait or an assertion fails.
        try {
            // Setting a token and a user id makes the app treat the user as logged in before
            // MainActivity starts.
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 1234
            }
            // Every activity started here, including those opened from notification actions, goes
            // into this list so all of them can be stopped at the end.
            val started = mutableListOf(Robolectric.buildActivity(MainActivity::class.java).setup())
            val notifications = app.getSystemService(NotificationManager::class.java)
            // single() requires exactly one active notification on the debug channel. Its actions
            // are keyed by title, each holding the intent its pending intent carries.
            val actions = notifications.activeNotifications.single { it.notification.channelId == PushNotificationChannel.DEBUG_CHANNEL_ID.id }
                .notification.actions.associate { it.title.toString() to shadowOf(it.actionIntent).savedIntent }
            // getValue throws if no action has the given title. Each activity opened is added to
            // started.
            val open = { action: String -> Robolectric.buildActivity(MainActivity::class.java, actions.getValue(action)).setup().also { started += it }.get() }

            val experiments = open("Experiment Settings")
            // The dialog fragment exists before its view does, so the test waits until the view is
            // non-null before using it.
            awaitOnMain { experiments.supportFragmentManager.fragments.any { it is ExperimentDebugDialogFragment && it.view != null } }
            val overrides = experiments.supportFragmentManager.fragments.filterIsInstance<ExperimentDebugDialogFragment>().single().requireView()
            // Searching for the experiment's name narrows the list until exactly one spinner
            // remains.
            overrides.findViewById<EditText>(InspectionR.id.experiment_search).setText(squad.name)
            awaitOnMain { overrides.viewsOf<Spinner>().size == 1 }
            // The wait that follows expects position 2 of the spinner to store the group "active".
            overrides.viewsOf<Spinner>().single().setSelection(2)
            // The choice is checked through ExperimentDebugPreferencesFile, so it has to be
            // persisted, not just shown.
            awaitOnMain { ExperimentDebugPreferencesFile(app).getOverrideValueForExperiment(squad) == "active" }

            open("Spade Debugger")
            // The newest dialog is the Spade debugger. Clicking its switch turns caching on, so
            // only events tracked afterwards are kept.
            ShadowDialog.getLatestDialog().findViewById<SwitchCompat>(InspectionR.id.spade_debug_enabled).performClick()
            (app as TwitchApplication).mAnalyticsTracker.trackEvent("an_event", emptyMap<String, Any?>())
            open("Spade Debugger")
            assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(InspectionR.id.detail_text_view).text.contains("an_event"))

            // Once every started activity is paused and stopped, the app counts as stopped and the
            // debug notification has to be gone.
            started.forEach { it.pause().stop() }
            assertTrue(notifications.activeNotifications.isEmpty())
        } finally {
            gql.stop()
            // Clearing the cache keeps the test's experiment out of later tests.
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    fun aRequestTheServerRefusesAsUnauthorizedEndsTheSession() {
        val gql = LocalGqlServer()
        gql.start()
        // Replacing the dispatcher makes every GraphQL request get a 401, whatever answers are
        // registered.
        gql.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(401)
        }
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 1234
            }
            // The main screen asks for its page with a token the server no longer takes (Browse: the Following
            // page's load trace would start again on the screen remade at logout, which Robolectric's trace refuses).
            val browse = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("destinationOrdinal", Destinations.Browse.ordinal)
            // Starting on Browse means the screen's first request goes out with the stored token
            // and receives the 401.
            Robolectric.buildActivity(MainActivity::class.java, browse).setup()
            // The test passes once the stored login is gone. A new TwitchAccountManager reads it
            // each time the wait checks.
            awaitOnMain { !TwitchAccountManager().isLoggedIn }
            // The logout remakes the screen: that runs here, not in the next test's set-up.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        } finally {
            // Stopping the server in finally frees it even if the wait for the logout fails.
            gql.stop()
        }
    }

    /**
     * A login loads the user's blocked users: a channel's chat then hides what a blocked viewer
     * ("Other", id 9, on the local chat server) sends there.
     */
    @Test
    fun afterALoginAChannelsChatHidesTheMessagesOfBlockedUsers() {
        // The chat server's threads add to heard while the main thread reads it, which is why a
        // copy-on-write list is used.
        val irc = MockWebServer()
        val heard = CopyOnWriteArrayList<String>()
        // The local chat is told to send the line "hello from a blocked viewer". The test then
        // expects chat to hide it.
        startLocalChat(irc, "hello from a blocked viewer", heard)
        val gql = LocalGqlServer()
        gql.start()
        gql.answers["LoggedInUserQuery"] = VIEWER
        // The blocked list holds user id 9, the viewer the local chat server sends as.
        gql.answers["GetBlockedUsers"] = """{"currentUser":{"blockedUsers":[{"id":"9"}]}}"""
        try {
            val main = MainScreenHost.start()
            // Logging in with the token triggers the LoggedInUserQuery and GetBlockedUsers answers
            // registered above.
            main.mLoginManager.login("token", LoginLocation.Other)
            gql.variablesOf("GetBlockedUsers")

            // Channel id 5 and name somechannel are the chat the fragment joins.
            val chat = ChannelChatViewFragment().apply { arguments = bundleOf("channel" to ChannelModel(id = 5, name = "somechannel")) }
            // commitNow adds the chat fragment synchronously inside ChatTabParent's container, so
            // its view exists when the next line runs.
            main.show(ChatTabParent()).childFragmentManager.beginTransaction().add(ChatTabParent.CONTAINER, chat).commitNow()
            // The test waits until the client has sent JOIN, so messages from the channel can
            // reach the list.
            awaitOnMain { heard.any { it.startsWith("JOIN") } }
            val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)
            // The test passes only if the wait for a row containing "blocked viewer" fails, which
            // means no such row appears within the wait.
            assertFalse(runCatching { awaitOnMain { list.viewsOf<TextView>().any { it.text.contains("blocked viewer") } } }.isSuccess)
        } finally {
            irc.shutdown()
            gql.stop()
            // The chat URL property and the experiment cache are cleared so later tests don't
            // inherit them.
            System.clearProperty("network.url.chat")
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    /**
     * A login logs the SDK in with the user's token (the users API, on a local server, names the
     * token's user): the user's private whispers topic is then listened to with that token.
     */
    @Test
    fun afterALoginTheWhispersTopicIsListenedToWithTheUsersToken() {
        val gql = LocalGqlServer()
        val pubsub = LocalPubSub()
        // The users API server holds a single queued answer, which names user 3 with login viewer.
        val api = MockWebServer().apply { enqueue(MockResponse().setBody("""{"data":[{"id":"3","login":"viewer"}]}""")) }
        gql.start()
        pubsub.start()
        // The trailing slash is trimmed from the server URL before it is stored in
        // network.url.api.
        System.setProperty("network.url.api", api.url("/").toString().trimEnd('/'))
        gql.answers["LoggedInUserQuery"] = VIEWER
        try {
            MainScreenHost.start().mLoginManager.login("token", LoginLocation.Other)
            // The topic key "whispers.3" carries the user id 3 from VIEWER and from the users API
            // answer. The first lambda builds the failure message from the tokens recorded so far.
            awaitOnMain({ "the whispers topic was listened to with: ${pubsub.authTokens}" }) { pubsub.authTokens["whispers.3"] == "token" }
        } finally {
            gql.stop()
            pubsub.stop()
            api.shutdown()
            System.clearProperty("network.url.api")
        }
    }

    /**
     * A creator who logs in while live (the stream lookup answers their stream): creator mode's home and its
     * stream manager say Live in their stream header, and Offline once the creator's stream goes down (the
     * user's video-playback-by-id topic on pub-sub).
     */
    @Test
    fun aLiveCreatorsCreatorHomeAndStreamManagerSayLiveUntilTheStreamGoesDown() {
        val gql = LocalGqlServer()
        val pubsub = LocalPubSub()
        // The users API answer names user 5151, pixelfox, to match the LoggedInUserQuery answer
        // below.
        val api = MockWebServer().apply { enqueue(MockResponse().setBody("""{"data":[{"id":"5151","login":"pixelfox"}]}""")) }
        gql.start()
        pubsub.start()
        System.setProperty("network.url.api", api.url("/").toString().trimEnd('/'))
        // Replacing "\"3\"" changes only the quoted id, while "viewer" and "Viewer" change the
        // login and the display name. The result is user 5151 pixelfox, PixelFox.
        gql.answers["LoggedInUserQuery"] = VIEWER.replace("\"3\"", "\"5151\"").replace("viewer", "pixelfox").replace("Viewer", "PixelFox")
        // The stream lookup answers a live stream of type live with 57 views, which is what makes
        // the headers say Live.
        gql.answers["StreamModelQuery"] = """{"user":{"stream":{"__typename":"Stream","id":"7001","averageFPS":60.0,
            "streamDate":"2026-12-18T18:00:00Z","game":null,"height":1080,"previewImageURLSmall":null,"previewImageURLMedium":null,
            "previewImageURLLarge":null,"previewImageURLTemplate":null,"restrictionType":null,"restrictionOptions":[],"self":null,
            "streamTitle":"Puzzles","type":"live","streamViewCount":57,"streamTags":[],"isEncrypted":false,"broadcasterSoftware":null,
            "freeformTags":[],"streamBroadcaster":{"__typename":"User","stream":null,"channelId":"5151","profileViewCount":0,
            "followers":{"totalCount":1},"description":"","login":"pixelfox","displayName":"PixelFox","profileImageURL":null,
            "bannerImageURL":null,"roles":null,"lastBroadcast":null,"broadcastSettings":{"isMature":false}}}}}"""
        try {
            val main = MainScreenHost.start()
            main.mLoginManager.login("token", LoginLocation.Other)
            // Waiting for the stored user id 5151 ensures the login has finished before creator
            // mode opens.
            awaitOnMain { TwitchAccountManager().userId == 5151 }
            // The stream headers shown whole on screen, by what they say (the stream preview's own indicator, which
            // follows its player, aside).
            val says = { main.window.decorView.viewsOf<ChannelStatusIndicator>().filter { it.id == R.id.live_status_indicator && it.sized() != null }.map { it.indicatorType } }

            CreatorModeRouterImpl(FragmentRouter()).openCreatorMode(main)
            // Creator home must show exactly one indicator, and it must be LIVE.
            awaitOnMain({ "creator home's header says ${says()}" }) { says() == listOf(ChannelStatusIndicatorType.LIVE) }
            DashboardRouterImpl(FragmentRouter()).showDashboard(main, ChannelModel(id = 5151, name = "pixelfox", displayName = "PixelFox"), "creator_home")
            awaitOnMain { main.supportFragmentManager.fragments.any { it is DashboardFragment && it.isResumed } }
            // The stream manager may show more than one header, so the check requires at least one
            // and every one LIVE.
            awaitOnMain({ "the stream manager's header says ${says()}" }) { says().isNotEmpty() && says().all { it == ChannelStatusIndicatorType.LIVE } }

            // A stream-down message on the topic for user 5151 must switch every header to
            // OFFLINE.
            pubsub.publish("video-playback-by-id.5151", """{"type":"stream-down","server_time":3.0}""")
            awaitOnMain({ "after the stream went down the header says ${says()}" }) { says().isNotEmpty() && says().all { it == ChannelStatusIndicatorType.OFFLINE } }
        } finally {
            gql.stop()
            pubsub.stop()
            api.shutdown()
            System.clearProperty("network.url.api")
        }
    }

    /**
     * A returning viewer whose email is not verified taps Verify now on the main screen's banner: the email's unverified
     * page opens in the settings; Verify email address sends a code, a wrong code shows its error and the right one
     * verifies the email, after which the main screen shows no banner.
     */
    @Test
    fun verifyNowOnTheMainScreensBannerOpensTheUnverifiedEmailPageWhereTheCodeVerifiesTheEmail() {
        val gql = LocalGqlServer()
        gql.start()
        gql.answers["LoggedInUserQuery"] = VIEWER.replace("viewer", "nightowl").replace("\"isVerifiedEmail\":true", "\"isVerifiedEmail\":false")
            .replace("v@example.com", "owl@example.org")
        // Requesting a code answers PENDING. Validation first answers INCORRECT_CODE, and the
        // answer is switched to VERIFIED before the second code is sent.
        gql.answers["RegenerateVerificationCode"] = """{"regenerateVerificationCode":{"request":{"status":"PENDING"}}}"""
        gql.answers["ValidateVerificationCode"] = """{"validateVerificationCode":{"error":{"code":"INCORRECT_CODE"},"request":null}}"""
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 3
                username = "nightowl"
                email = "owl@example.org"
            }
            val main = MainScreenHost.start()
            main.tapWord("Verify now")
            // The screens the main screen started are read in order until the first
            // SettingsActivity. first() throws if none was started.
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SettingsActivity::class.java.name }
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            // All three texts must be shown whole before the test taps anything on the page.
            awaitOnMain({ "the unverified page does not show whole" }) {
                listOf("Your current email is owl@example.org", "Verify email address", "Change email").all { settings.shownWord(it) != null }
            }
            settings.tapWord("Verify email address")
            // The code request must carry the stored address in its input.address variable.
            assertEquals("owl@example.org", gql.variablesOf("RegenerateVerificationCode").getJSONObject("input").getString("address"))

            // Waits for a code field shown whole, types the code into the first such field, then
            // taps Verify.
            fun submit(code: String) {
                awaitOnMain({ "the code's field does not show" }) { settings.window.decorView.viewsOf<EditText>().any { it.sized() != null } }
                settings.window.decorView.viewsOf<EditText>().first { it.sized() != null }.setText(code)
                settings.tapWord("Verify")
            }
            submit("111111")
            awaitOnMain({ "the wrong code shows no error" }) { settings.shownWord("That code is not valid") != null }
            // Swapping the answer between submits makes the second code, 424242, succeed.
            gql.answers["ValidateVerificationCode"] = """{"validateVerificationCode":{"error":null,"request":{"status":"VERIFIED"}}}"""
            submit("424242")
            awaitOnMain({ "the right code is not confirmed" }) { settings.shownWord("Your email has been verified") != null }

            settings.onBackPressed()
            // The test passes once the main screen no longer shows the unverification text.
            awaitOnMain({ "the main screen's banner still asks to verify" }) { main.shownWord("Your email address is not verified yet.") == null }
        } finally {
            gql.stop()
        }
    }

    /**
     * A returning viewer whom the privacy law CCPA asks to be told: the main screen shows the cookie banner once the
     * consent answer is read, in the same start; its Settings opens the personalized ads page, whose switch and Save send
     * the choice (the vendors denied) and take the banner away, each banner change made on the main thread.
     */
    @Test
    fun theCookieBannerShowsOnceTheConsentIsReadAndGoesOnceTheChoiceIsSaved() = MockWebServer().use { spade ->
        spade.dispatcher = object : Dispatcher() {
            // Every tracking request to the local Spade server gets a 204.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(204)
        }
        spade.start()
        val gql = LocalGqlServer()
        gql.start()
        // commit() writes synchronously, so the custom Spade URL is in place before the app starts
        // tracking.
        SharedPrefsUtil.getSpadePrefs(RuntimeEnvironment.getApplication()).edit()
            .putString(SpadeApi.CUSTOM_URL_PREF_KEY, spade.url("/track").toString()).commit()
        // Each vendor starts as GIVEN and not set by the user. Only the visibility flag varies
        // between them.
        val vendor = { name: String, visible: Boolean -> """{"consentStatus":"GIVEN","hasUserSetConsent":false,"isVisible":$visible,"name":"$name"}""" }
        // The CCPA consent asks for the notification and the settings page. GOOGLE and AMAZON are
        // visible, while COMSCORE is not.
        val consent = """{"consent":{"__typename":"Consent","id":"c-3","isDeniedUnderage":false,"privacyLawName":"CCPA",
            "shouldShowDismissButton":false,"shouldShowNotification":true,"shouldShowSettingsPage":true,"vendorConsentStatus":{
            "__typename":"CCPAVendorConsent","status":[${vendor("GOOGLE", true)},${vendor("AMAZON", true)},${vendor("COMSCORE", false)}]},
            "gdprUserPreferences":null}}"""
        gql.answers["ConsentQuery"] = consent
        // The update answers the same consent with every GIVEN replaced by DENIED.
        gql.answers["UpdateConsentMutation"] = """{"updateConsent":$consent}""".replace("GIVEN", "DENIED")
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 3
            }
            val main = MainScreenHost.start()
            val notice = "We use cookies and similar tools to personalize ads. You can choose what we may share."
            // Both the notice text and the Cookie notice title must be shown whole before Settings
            // is tapped.
            awaitOnMain({ "the main screen shows no whole cookie banner" }) { main.shownWord(notice) != null && main.shownWord("Cookie notice") != null }
            main.tapWord("Settings")
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SettingsActivity::class.java.name }
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            awaitOnMain({ "the personalized ads page shows no whole switch" }) { settings.window.decorView.viewsOf<CompoundButton>().any { it.sized() != null } }
            // The first switch shown whole is toggled, then Save sends the choice.
            settings.window.decorView.viewsOf<CompoundButton>().first { it.sized() != null }.performClick()
            settings.tapWord("Save")

            val sent = gql.variablesOf("UpdateConsentMutation")
            // The sent vendorStatus array is turned into a list of JSON objects.
            val vendors = sent.getJSONArray("vendorStatus").let { a -> List(a.length()) { a.getJSONObject(it) } }
            assertEquals("CCPA", sent.getString("privacyLawName"))
            // Only GOOGLE and COMSCORE must be sent, both as DENIED. AMAZON is expected to be
            // absent from the sent statuses.
            assertEquals(mapOf("GOOGLE" to "DENIED", "COMSCORE" to "DENIED"), vendors.associate { it.getString("name") to it.getString("consentStatus") })
            // Saving must both finish the settings screen and remove the banner from the main
            // screen.
            awaitOnMain({ "the cookie banner still shows" }) { settings.isFinishing && main.shownWord(notice) == null }
            // A banner change made off the main thread would be logged with a
            // CalledFromWrongThreadException, so none may be found.
            assertEquals(emptyList<Throwable>(), ShadowLog.getLogs().mapNotNull { it.throwable }.filter { it.javaClass.simpleName == "CalledFromWrongThreadException" })
        } finally {
            gql.stop()
        }
    }

    private companion object {
        const val VIEWER = """{"currentUser":{"__typename":"User","id":"3","login":"viewer","displayName":"Viewer",
            "chatColor":null,"description":null,"profileImageURL":null,"bannerImageURL":null,"roles":{"isStaff":false,"isPartner":false,
            "isAffiliate":false},"createdAt":"2020-01-01T00:00:00Z","hasTurbo":false,"accountHealth":{"isVerifiedEmail":true,"isEmailReusable":false},
            "email":"v@example.com","phoneNumber":null,"hasStreamed":false,"creatorReferralLinks":{"edges":[]},"settings":{"hasTwoFactorEnabled":false},
            "chatUISettings":{"isReadableChatColorsEnabled":true,"isEmoteAnimationsEnabled":true,"isEmoteAnimationsSettingCalloutDismissed":false}}}"""
    }
}
