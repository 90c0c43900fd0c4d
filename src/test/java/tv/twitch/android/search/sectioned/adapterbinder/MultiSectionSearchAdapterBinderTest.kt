/*
 * Builds MultiSectionSearchAdapterBinder on a real FragmentActivity and binds a search result
 * holding one channel and two categories to the Top page. It then checks three things: the
 * adapter's row count, how absolute positions map back into each section, and which section type
 * the first header's view-all action reports. An ExperimentHelper proxy answers false to each
 * call, so every experiment the binder, the item factory and the badge helper ask about reads as
 * off.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.search.util.SearchUtil
import tv.twitch.android.shared.experiments.helpers.WatchPartyExperimentImpl
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.ChannelsSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.SearchTrackingContentId
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SubSection
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper

@RunWith(RobolectricTestRunner::class)
class MultiSectionSearchAdapterBinderTest {

    /**
     * The proxy's handler ignores the method and its arguments and returns false for every call.
     */
    private val experiments = Proxy.newProxyInstance(
        ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)
    ) { _, _, _ -> false } as ExperimentHelper

    /**
     * Each result gets tracking data that differs only in its sub-section, which is what the
     * position lookups are keyed by.
     */
    private fun tracking(subSection: SubSection) =
        SearchTrackingInfo("item", false, 1, "q", "request", null, subSection, SearchTrackingContentId.Channel("1"))

    @Test
    fun theTopPageShowsTheHigherScoredSectionFirstAndItsHeaderOpensThatSectionsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewAll = mutableListOf<SectionType>()
        // The view-all callback records each section type it is given, so the test can check which
        // section a header opens.
        val binder = MultiSectionSearchAdapterBinder(
            activity,
            SearchRecyclerItemFactory(StreamBadgeHelper(WatchPartyExperimentImpl(experiments)), experiments),
            SearchUtil(),
            TwitchAdapter()
        ) { viewAll += it }
        val channel = SectionResponse.Channel(ChannelModel(name = "c"), tracking(SubSection.Channel), null, true, false, false, true)
        val category = SectionResponse.Category(GameModel(name = "g"), tracking(SubSection.Category))

        // The channels payload carries 1 and the categories payload 7 in the same argument. Since
        // the first section's header later reports Category, categories are laid out first.
        binder.bind(
            AggregateSearchResponseModel(
                ChannelsSectionSearchPayload(listOf(channel), null, 1, false), null,
                CategoriesSectionSearchPayload(listOf(category, category), null, 7, false), null, null, "q"
            ),
            SectionType.Top
        )

        // Five rows fit a header plus its results for each section: 1 + 2 for categories and 1 + 1
        // for the channel.
        assertEquals(5, binder.adapter.itemCount)
        // Adapter position 2 is the second category, so its index within the category section is
        // 1.
        assertEquals(1, binder.getRelativeItemPosition(2, SubSection.Category))
        assertEquals(1, binder.getSubsectionPosition(4, SubSection.Channel))
        (binder.adapter.sections.first() as ContentAdapterSection).headerConfig.actionListener!!.onActionRequested()
        // The first header's action reported only Category, the higher-scored section placed at
        // the top.
        assertEquals(listOf(SectionType.Category), viewAll)
    }
}
