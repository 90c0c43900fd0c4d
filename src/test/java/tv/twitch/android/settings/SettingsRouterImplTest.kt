/*
 * Checks the hand-off from SettingsRouterImpl to the settings screen. showSettings starts an
 * activity for result from a caller activity, and SettingsActivityModule then reads that intent's
 * extras back as the settings activity's graph would. The destination must survive the round trip,
 * while a null entrypoint writes no extra yet still gives the module a value.
 */
package tv.twitch.android.settings

import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.dagger.SettingsActivityModule

/**
 * Opening settings at a destination: the router's extras are what the settings activity's graph
 * reads back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRouterImplTest {
    /**
     * Any call on this router throws with the method's name, so the test fails if showSettings
     * reaches the fragment router for this destination.
     */
    private val fragmentRouter = Proxy.newProxyInstance(
        IFragmentRouter::class.java.classLoader, arrayOf(IFragmentRouter::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as IFragmentRouter

    @Test
    fun settingsOpenAtTheDestinationTheRouterAskedFor() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        SettingsRouterImpl(fragmentRouter).showSettings(caller, SettingsDestination.PersonalizedAds, null)

        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(30, started.requestCode)
        assertEquals(SettingsActivity::class.java.name, started.intent.component?.className)
        assertFalse(started.intent.hasExtra(SettingsActivity.EXTRA_ENTRYPOINT))

        // Only built, never set up, so the module reads the started intent's extras without any
        // settings screen running.
        val settings = Robolectric.buildActivity(FragmentActivity::class.java, started.intent).get()
        val module = SettingsActivityModule()
        assertEquals(SettingsDestination.PersonalizedAds, module.provideSettingsDestination(settings))
        assertEquals("", module.provideEntrypoint(settings))
    }
}
