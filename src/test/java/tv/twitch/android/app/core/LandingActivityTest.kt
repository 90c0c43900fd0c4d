/*
 * Robolectric tests that start LandingActivity with a launcher or view intent and check which
 * activity it opens next, by reading the class name on the next intent recorded by the activity's
 * shadow. The logged-in cases write a token and a user id through a new TwitchAccountManager
 * before the activity is built, because the routing is decided while setup() runs.
 */
package tv.twitch.android.app.core

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.login.LoginActivity
import tv.twitch.android.routing.Destinations

/**
 * The launcher, injected by the application's graph, routes the launch intent to its next screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class LandingActivityTest {

    @Test
    fun withNoUserLoggedInTheLauncherOpensTheLoginScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start and resume in one call, so any start it
        // makes during those callbacks is recorded before the checks.
        val activity = Robolectric.buildActivity(LandingActivity::class.java, launch).setup().get()

        // nextStartedActivity takes the oldest recorded start; with no start recorded it is null
        // and the next line fails the test.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun withAUserLoggedInTheLauncherOpensTheMainScreenAndFinishes() {
        // As the login stores a user: the token (LoginManager.login), then the user's id with the
        // user model (TwitchAccountManagerUpdater).
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LandingActivity::class.java, launch).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The main screen replaces the landing activity rather than sitting above it, so the
        // launcher must be finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGameDirectoryLinkWithAQueryOtherThanATagOpensThatGame() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
        }
        // The query holds only a sort key and no tag, so the game name comes from the path
        // segment.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitch.tv/directory/game/Minecraft?sort=VIEWER_COUNT"))
        val activity = Robolectric.buildActivity(LandingActivity::class.java, link).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The destination travels as the enum's ordinal under destinationOrdinal; the -1 default
        // makes a missing extra fail rather than match ordinal 0.
        assertEquals(Destinations.Game.ordinal, next.getIntExtra("destinationOrdinal", -1))
        assertEquals("Minecraft", next.getStringExtra("game"))
    }
}
