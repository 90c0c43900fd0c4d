/*
 * Opens the drops screens by building a fresh argument Bundle per call and handing a new fragment,
 * with a fixed tag string for each screen, to the injected fragment router. The list of channels
 * with drops enabled is handled differently: it goes through the category router and filters by a
 * constant tag id.
 */
package tv.twitch.android.feature.drops.router

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment
import tv.twitch.android.feature.drops.campaign.gameCampaigns.GameCampaignsFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.InventoryRouter

@Singleton
class InventoryRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val categoryRouter: CategoryRouter
) : InventoryRouter {

    override fun showInventory(activity: FragmentActivity) {
        // The inventory pager is opened with no arguments, so null is passed in place of a Bundle.
        fragmentRouter.addOrReturnToFragment(activity, DropsPagerFragment(), "DropsPagerFragmentTag", null)
    }

    override fun showDropsCampaign(activity: FragmentActivity, campaignId: String) {
        val bundle = Bundle()
        // The campaign id is carried under the key "stringDropCampaignId" in a Bundle created only
        // for this call.
        bundle.putString("stringDropCampaignId", campaignId)
        fragmentRouter.addOrReturnToFragment(activity, DropCampaignFragment(), "DropCampaignFragmentTag", bundle)
    }

    override fun showGameCampaigns(activity: FragmentActivity, bundle: Bundle) {
        // The caller's bundle is passed through unchanged, and nothing is added to it here.
        fragmentRouter.addOrReturnToFragment(activity, GameCampaignsFragment(), "GameCampaignsFragmentTag", bundle)
    }

    fun showDropDetails(activity: FragmentActivity, dropModel: DropDetailsModel) {
        val bundle = Bundle()
        // putParcelable requires DropDetailsModel to implement Parcelable, so the whole model
        // travels as the fragment argument.
        bundle.putParcelable("parcelableDropDetailsModel", dropModel)
        fragmentRouter.addOrReturnToFragment(activity, DropDetailsFragment(), "DropDetailsFragmentTag", bundle)
    }

    fun showDropsEnabledChannels(activity: FragmentActivity, gameName: String) {
        val bundle = Bundle()
        // The constant tag id goes under "tagId", and the game name is passed as the category. The
        // two null arguments are forwarded unchanged.
        bundle.putString("tagId", DROPS_ENABLED_TAG_ID)
        categoryRouter.showCategory(activity, gameName, null, null, bundle)
    }

    companion object {
        /**
         * This is a public const, so other code can refer to the same tag id without repeating the
         * literal.
         */
        const val DROPS_ENABLED_TAG_ID = "c2542d6d-cd10-4532-919b-3d19f30a768b"
    }
}
