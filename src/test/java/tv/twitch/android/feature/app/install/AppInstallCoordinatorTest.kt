/*
 * Checks that an app install ad reports its banner impression only once per creative. A presenter
 * built on a real activity takes ad events from one processor and player modes from another, and a
 * coordinator joins it to an ad tracker whose calls a reflective proxy records. The test plays one
 * ad, leaves video-and-chat mode and enters it again, then expects exactly one recorded tracker
 * call.
 */
package tv.twitch.android.feature.app.install

import androidx.fragment.app.FragmentActivity
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdPlayerType
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.BaseAdRequestInfo
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.MultiAdFormatTasTrackingData
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.MarketUtil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppInstallCoordinatorTest {

    /**
     * Builds a dynamic proxy for interface T. equals, hashCode and toString answer by identity and
     * type name, so the proxy behaves as a plain object in comparisons and messages. Every other
     * call is logged into calls as its method name and argument list, and returns null.
     */
    private inline fun <reified T> recorder(calls: MutableList<Pair<String, List<Any?>>>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> { calls.add(method.name to args.orEmpty().toList()); null }
            }
        } as T

    @Test
    fun appInstallAdReportsOneBannerImpressionPerCreativeWhileInVideoAndChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val trackerCalls = mutableListOf<Pair<String, List<Any?>>>()
        val adEvents = PublishProcessor.create<AdEvent>()
        val playerModes = BehaviorProcessor.createDefault(PlayerMode.VIDEO_AND_CHAT)
        // Both methods read the one BehaviorProcessor, so a mode pushed later changes the active
        // mode and notifies observers at once.
        val playerModeProvider = object : PlayerModeProvider {
            override fun getActivePlayerMode(): PlayerMode = playerModes.value!!
            override fun playerModeObserver() = playerModes
        }
        val presenter = AppInstallPresenter(
            activity, Experience.instance, MarketUtil(),
            AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory(activity),
            adEvents, EventDispatcher(), AppInstallViewDelegateFactory(activity), playerModeProvider
        )
        // The coordinator is built but not kept; the test observes it only through what reaches
        // the recorded tracker.
        AppInstallCoordinator(presenter, recorder<IAdTracker>(trackerCalls))

        // The snapshot is a proxy too, but its calls go to a throwaway list and so stay out of
        // trackerCalls.
        val requestInfo = AdRequestInfo.VideoAdRequestInfo(
            BaseAdRequestInfo(
                playerAdTrackingSnapshot = recorder<IPlayerAdTrackingSnapshot>(mutableListOf()),
                channel = ChannelModel(name = "somechannel"),
                adPlayerType = AdPlayerType.Live(isHosted = false)
            ),
            false, AdProperties(), PlayerMode.VIDEO_AND_CHAT, null
        )
        val metadata = AdMetadata(
            requestInfo, "ad-1", "30", "creative-1", 1, 1, null,
            AdMetadata.AppInstallInfo(true, "Install", "com.example.game", null, "Game"),
            MultiAdFormatTasTrackingData(null, null, null, null, null), "impression-1"
        )
        // This one playback start, with creative-1 in video-and-chat mode, is the only source of
        // the expected impression.
        adEvents.onNext(AdEvent.ClientSide.AdPlaybackStarted(metadata))
        // Leaving and re-entering video-and-chat keeps the same creative: no second impression.
        playerModes.onNext(PlayerMode.MINIMIZED)
        playerModes.onNext(PlayerMode.VIDEO_AND_CHAT)

        // The list must hold exactly one call. A second impression after the return to
        // video-and-chat, or any other tracker call, fails the test. The arguments compare by
        // equals against the same requestInfo object that went into the ad.
        assertEquals(listOf("trackAdBannerImpression" to listOf<Any?>(requestInfo, "creative-1")), trackerCalls)
    }
}
