/*
 * Binds a profile home response that holds only past broadcasts. It then checks the two hero shelf
 * sections the binder adds to the section adapter and the impression tracking info each item
 * carries.
 */
package tv.twitch.android.feature.profile.home

import androidx.fragment.app.FragmentActivity
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.models.Profile
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.profile.ProfileHomeResponse
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter
import tv.twitch.android.util.CoreDateUtil

@RunWith(RobolectricTestRunner::class)
class ProfileHomeAdapterBinderTest {

    @Test
    fun pastBroadcastsFillAtMostThreeHeroSlotsWithTheirTracking() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = TwitchSectionAdapter()
        // The autoplay presenter provider throws if asked, so the test fails if binding past
        // broadcasts requests one.
        val binder = ProfileHomeAdapterBinder(
            activity, TwitchSectionAdapterWrapper(adapter), CoreDateUtil(), EventDispatcher(),
            Provider<StreamAutoPlayPresenter> { error("no autoplay in this test") }
        )
        // Four broadcasts, v1 to v4 with ids 1 to 4, one more than the shelves take.
        val broadcasts = (1..4).map { VodModel("v$it", it.toLong(), title = "Broadcast $it") }

        // Every other part of the response is null, empty or false, so only the broadcasts can
        // fill sections.
        binder.bindContent(ProfileHomeResponse("Streamer", null, null, emptyList(), null, null, broadcasts,
            null, emptyList(), false, false, emptyList(), null, null))

        // The first broadcast takes the single-item shelf and the next two take the multi-item
        // shelf, leaving v4 out.
        val single = adapter.getSectionWithKey("heroShelfSingleItemKey")!!.getAdapterItems()
        val multi = adapter.getSectionWithKey("heroShelfMultiItemKey")!!.getAdapterItems()
        assertEquals(1, single.size)
        assertEquals(2, multi.size)
        val tracking = (single + multi).map { (it as ItemImpressionTrackingInfoProvider).trackingInfo }
        assertEquals(listOf("v1", "v2", "v3"), tracking.map { it.vodId })
        // Positions run on across both shelves, from 0 for v1 to 2 for v3, and every item shares
        // the home page's navigation tag, section and page.
        assertEquals(listOf(0, 1, 2), tracking.map { it.itemPosition })
        assertTrue(tracking.all { it.navTag == Profile.Home && it.section == "carousel" && it.itemPage == "home" })
    }
}
