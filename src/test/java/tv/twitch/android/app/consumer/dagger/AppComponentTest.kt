package tv.twitch.android.app.consumer.dagger

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragment
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityModel
import tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired.GameBroadcastTwoFactorAuthRequiredFragment
import tv.twitch.android.broadcast.permission.BroadcastActionConfirmationActivity
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.app.core.LandingActivity
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.irl.PreBroadcastFragment
import tv.twitch.android.broadcast.onboarding.selection.BroadcastSelectionFragment
import tv.twitch.android.core.activities.R
import tv.twitch.android.core.activities.webview.WebViewActivity
import tv.twitch.android.feature.channelprefs.ChannelPreferencesActivity
import tv.twitch.android.feature.channelprefs.main.ChannelPreferencesMainFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.login.LoggedOutFragment
import tv.twitch.android.login.LoginActivity
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.settings.personalizedads.PersonalizedAdsFragment
import tv.twitch.android.util.IntentExtras

/**
 * An application that holds the graph the way the app's own application does: the Context is set
 * first with the primary activity, Firebase is started (the login manager's chain reaches Firebase's instance id), then the
 * graph is built and serves the dispatching injector.
 */
class GraphTestApplication : Application(), HasAndroidInjector {
    private lateinit var injector: AndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        ApplicationContext.instance.context = this
        PrimaryFragmentActivityType.getInstance().setPrimaryActivityClass(MainActivity::class.java)
        FirebaseApp.initializeApp(this)
        injector = AppComponent.Initializer.build().androidInjector()
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class AppComponentTest {

    @Test
    fun theGraphInjectsTheWebViewActivityWhichShowsThePageOfItsIntent() {
        val application = ApplicationContext.instance.context
        val intent = Intent(application, WebViewActivity::class.java)
            .putExtra(IntentExtras.StringUrl, "https://example.com/help")
            .putExtra(IntentExtras.StringTitle, "Help")

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The injected presenter got the intent's parameters through the activity's subcomponent
        // and rendered them into the injected view.
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.com/help", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theGraphInjectsTheLoginActivityWhichOpensTheLoggedOutScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The login screen's subcomponent injected the activity and its first screen's fragment.
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is LoggedOutFragment && it.isAdded })
    }

    @Test
    fun theGraphInjectsTheSettingsActivityWhosePersonalizedAdsPageOpensWithoutAnAccount() {
        val application = ApplicationContext.instance.context
        val intent = Intent(application, SettingsActivity::class.java)
            .putExtra("SettingsDestination", SettingsDestination.PersonalizedAds.ordinal)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The settings subcomponent injected the activity, and its pages' injectors the page.
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is PersonalizedAdsFragment && it.isAdded })
    }

    @Test
    fun settingsSendALoggedOutUserBackToTheLauncher() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        // The landing router starts the launcher on a cleared task, and settings close.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theGraphInjectsTheChannelPreferencesActivityWhichOpensItsMainPage() {
        val activity = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The activity's subcomponent injected its router, and its pages' injectors the main page.
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is ChannelPreferencesMainFragment && it.isAdded })
    }

    @Test
    fun theGraphInjectsTheBroadcastActivityWhichOpensItsFirstPage() {
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The broadcast screen's subcomponent injected its router, which opened the broadcast type
        // selection (game broadcasting on) or the IRL pre-broadcast page (its permissions and legal
        // notice not yet given); its pages' injectors injected that page.
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any {
            (it is BroadcastSelectionFragment || it is PreBroadcastFragment) && it.isAdded
        })
    }

    @Test
    fun theGraphInjectsTheMainActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)

        // The main screen's subcomponent, with the routers the application binds, built its coordinator.
        assertNotNull(activity.mMainActivityCoordinator)
    }

    @Test
    fun theBroadcastScreensGraphInjectsItsGameInfoAndSetUpPages() {
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        val ingest = IngestTestResult(StreamQualitySource.RECOMMENDED, IngestServerModel(1, "Frankfurt", 0, "rtmp://fra"), 6000)
        val info = GameBroadcastInfoFragment().apply { arguments = bundleOf("IngestTestResult" to ingest) }
        val ineligible = GameBroadcastStreamIneligibilityFragment().apply {
            arguments = bundleOf("StreamIneligibilityModel" to GameBroadcastStreamIneligibilityModel("Not yet", emptyList()))
        }
        val requirements = GameBroadcastUpdatingRequirementsFragment()
        val twoFactor = GameBroadcastTwoFactorAuthRequiredFragment()

        // The pages the broadcast router opens, each injected by its subcomponent under the
        // activity's (the review page's presenter starts the native player, which cannot load here).
        listOf(info, ineligible, requirements, twoFactor).forEach { activity.androidInjector().inject(it) }
        assertNotNull(info.presenter)
        assertNotNull(ineligible.presenter)
        assertNotNull(requirements.presenter)
        assertNotNull(twoFactor.presenter)
    }

    @Test
    fun theGraphInjectsTheBroadcastActionConfirmationActivity() {
        val activity = Robolectric.buildActivity(BroadcastActionConfirmationActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)

        assertNotNull(activity.presenter)
    }
}
