package tv.twitch.android.shared.subscriptions

import androidx.core.os.bundleOf
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragment
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment
import tv.twitch.android.shared.subscriptions.web.SubscriptionWebViewFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class CommerceScreensGraphTest {

    @Test
    fun theMainScreensGraphInjectsTheDropsAndCommerceSheetsWithTheArgumentsTheirRoutersGive() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)
        val injector = activity.androidInjector()

        val pager = DropsPagerFragment()
        val campaign = DropCampaignFragment().apply { arguments = bundleOf("stringDropCampaignId" to "campaign-1") }
        val drop = DropDetailsFragment().apply {
            arguments = bundleOf(
                "parcelableDropDetailsModel" to DropDetailsModel.ClaimedDrop("Drop", "drop-1", "Game", "", true, null, 1, null)
            )
        }
        val web = SubscriptionWebViewFragment()
        val gift = StandardGiftSubscriptionDialogFragment().apply {
            arguments = bundleOf("channelId" to 7, "loginUsername" to "login", "displayName" to "Name")
        }
        val postalCode = PostalCodeCaptureDialogFragment().apply {
            arguments = bundleOf(PostalCodeCaptureDialogFragment.POSTAL_CODE_PRODUCT_TYPE_KEY to CommerceProductType.StandardGift)
        }
        listOf(pager, campaign, drop, web, gift, postalCode).forEach { injector.inject(it) }

        assertNotNull(pager.presenter)
        assertNotNull(campaign.presenter)
        assertNotNull(gift.presenter)
        assertNotNull(postalCode.presenter)
        assertNotNull(web.tracker)
    }
}
