/*
 * Inventory routes: the inventory, one drops campaign by id, and game campaigns from a bundle.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface InventoryRouter {
    fun showInventory(activity: FragmentActivity)
    fun showDropsCampaign(activity: FragmentActivity, campaignId: String)
    fun showGameCampaigns(activity: FragmentActivity, inputData: Bundle)
}
