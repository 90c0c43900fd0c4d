package tv.twitch.android.shared.subscriptions

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import dagger.android.HasAndroidInjector
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.fragments.routing.FragmentUtil
import tv.twitch.android.feature.profile.MainScreenInjectorHost
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog

/**
 * The subscription product page, the product sheet and the info sheet, opened by the router the main
 * screen's graph gives, on a host under the main screen's injector: each attaches, is injected with its
 * own sections' data, and its presenter loads the channel's products (a viewer who has bought nothing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class SubscriptionScreensGraphTest {

    @Test
    fun theRoutersPathsOpenTheSubscriptionScreensWhosePresentersShowTheUnpaidProductState() {
        // The info sheet's product request goes to this machine (a port nothing listens on).
        val context = ApplicationContext.instance.context
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val port = ServerSocket(0).use { it.localPort }
        SharedPrefsUtil.getDebugPrefs(context).edit().putString("customApiDomain", "localhost:$port").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(main)
        val controller = Robolectric.buildActivity(MainScreenInjectorHost::class.java)
        controller.get().injector = main.androidInjector()
        val host = controller.setup().get()
        host.setContentView(FrameLayout(host).apply { id = FragmentUtil.DEFAULT_FRAGMENT_CONTAINER_ID })
        // The router the main screen's graph injects (the channel chat page takes it).
        val chat = ChannelChatViewFragment().apply { arguments = bundleOf("channel" to ChannelModel(id = 7, name = "streamer")) }
        main.androidInjector().inject(chat)
        val router = chat.subscriptionRouter as SubscriptionRouterImpl
        val channel = SubscriptionChannelModel(7, "streamer", "Streamer")

        router.showSubscriptionProductFragment(host, 7, "Streamer", SubscriptionScreen.PROFILE_OTHER)
        router.showSubscriptionProductDialogFragment(host, channel, SubscriptionScreen.PROFILE_OTHER, false, SubscribeButtonTrackingMetadata())
        ShadowBuild.setManufacturer("Amazon")
        router.showSubscriptionDialog(host, channel, SubscriptionScreen.PROFILE_OTHER, false, SubscribeButtonTrackingMetadata())
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = host.supportFragmentManager.fragments
        val page = fragments.filterIsInstance<SubscriptionProductFragment>().single()
        val sheet = fragments.filterIsInstance<SubscriptionProductDialogFragment>().single()
        val info = fragments.filterIsInstance<SubscriptionInfoDialog>().single()

        // Each screen has its own dispatchers: two product presenters, each bound to the channel the router gave.
        assertTrue(page.presenter !== sheet.presenter)
        assertEquals(7, page.channelId)
        assertEquals("Streamer", sheet.channelDisplayName)
        assertTrue(info.isAdded)
        // With nothing bought (no signed-in viewer, billing unpaid) the channel offers this viewer no product.
        listOf(page.presenter, sheet.presenter).forEach { presenter ->
            val state = awaitLoaded(presenter)
            assertEquals(SubscriptionErrorType.SUBSCRIPTION_NOT_AVAILABLE, (state as SubscriptionProductPresenter.State.Error).errorType)
        }
    }

    private fun awaitLoaded(presenter: SubscriptionProductPresenter): SubscriptionProductPresenter.State {
        val states = presenter.stateObserver().test()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = states.values().lastOrNull()
            if (last != null && last !is SubscriptionProductPresenter.State.Initialized) return last
            Thread.sleep(50)
        }
        return states.values().last()
    }
}
