/*
 * Checks that with the highlight debug preference on, the module's community gift event provider
 * takes its events from the debug provider and never builds the pubsub one. The test application
 * is marked debuggable and registered as the app context before the debug preferences are built
 * from it. An event sent by hand through the debug provider must then reach the subscriber with
 * its name and count unchanged.
 */
package tv.twitch.android.shared.chat.dagger

import android.content.Context
import android.content.pm.ApplicationInfo
import dagger.Lazy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.CommunityGiftPubSubEventProvider
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.DebugCommunityGiftPubSubEventProvider
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile

@RunWith(RobolectricTestRunner::class)
class CommunityHighlightModuleTest {

    @Test
    fun highlightDebugFlagSendsGiftBannersThroughTheDebugProvider() {
        val context = RuntimeEnvironment.getApplication()
        // Adds FLAG_DEBUGGABLE to the test application's info before any debug preference is
        // created or read.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        ApplicationContext.instance.context = context
        val prefs = CommunityDebugSharedPreferences(
            context, context.getSharedPreferences("debug", Context.MODE_PRIVATE), CommunityPointsPreferencesFile(context)
        )
        prefs.isHighlightDebugEnabled = true
        val debugProvider = DebugCommunityGiftPubSubEventProvider()

        // The pubsub provider sits behind a Lazy that throws, so the test fails if the module ever
        // calls get on it.
        val provider = CommunityHighlightModule().provideCommunityGiftPubSubEventsProvider(
            prefs,
            Lazy<CommunityGiftPubSubEventProvider> { throw AssertionError("pubsub provider built") },
            Lazy { debugProvider }
        )
        // Subscribes before the event is sent, so the test observer is already listening when the
        // debug provider emits.
        val events = provider.getChannelCommunityGiftPubSubEvents(5).test()
        debugProvider.sendDebugEvent("gifter", 25)

        events.assertValue { it.displayName == "gifter" && it.count == 25 }
    }
}
