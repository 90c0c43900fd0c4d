/*
 * Supplies the two Drops pages, inventory and available campaigns, to a pager; createPresenters
 * fixes their order, and positions 0 and 1 in the other methods assume that order. For each page a
 * content list view is built with a page-specific empty state, attached to the matching presenter
 * and returned as the page view, while getPageTitle names the tabs.
 */
package tv.twitch.android.feature.drops

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.PresenterPageProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.drops.campaign.AvailableCampaignsPresenter
import tv.twitch.android.feature.drops.inventory.InventoryPresenter
import tv.twitch.android.feature.drops.inventory.InventoryViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * Page provider that provides pages for the Drops pager fragment.
 *
 * @param activity Activity in which this provider's parent Fragment is inflated.
 */
class DropsPageProvider @Inject constructor(
    private val activity: FragmentActivity,
    private val inventoryPresenter: InventoryPresenter,
    private val availableCampaignsPresenter: AvailableCampaignsPresenter
) : PresenterPageProvider {
    /**
     * Order matters: index 0 is inventory and index 1 is campaigns for the empty-state texts and
     * the tab titles.
     */
    override fun createPresenters(): List<BasePresenter> = listOf(
        inventoryPresenter,
        availableCampaignsPresenter
    )

    override fun createAndAttachViewDelegate(position: Int, presenter: BasePresenter): BaseViewDelegate {
        val contentListViewDelegate = getContentListViewDelegate(position)
        // The inventory presenter gets the list wrapped in InventoryViewDelegate, while the
        // campaigns presenter takes it as is; any other presenter type is left unattached, yet the
        // list view is still returned.
        when (presenter) {
            is InventoryPresenter -> presenter.attach(InventoryViewDelegate(contentListViewDelegate))
            is AvailableCampaignsPresenter -> presenter.attach(contentListViewDelegate)
        }
        return contentListViewDelegate
    }

    private fun getContentListViewDelegate(position: Int): ContentListViewDelegate {
        // Positions beyond 1 fall back to the default empty-state config.
        val noPredictionConfig = when (position) {
            0 -> NoContentConfig(
                R.drawable.ic_drops_small,
                title = activity.getString(StringsR.string.inventory_empty)
            )
            1 -> NoContentConfig(
                R.drawable.ic_drops_small,
                title = activity.getString(StringsR.string.no_drops_available)
            )
            else -> NoContentConfig.createDefaultConfig(activity)
        }

        return ContentListViewDelegate.createCustom(
            LayoutInflater.from(activity),
            null,
            ListViewDelegateConfig.rowsWithDefaultDivider(activity),
            noPredictionConfig
        )
    }

    /**
     * Null for any position other than 0 or 1.
     */
    override fun getPageTitle(position: Int) = when (position) {
        0 -> activity.getString(StringsR.string.drops_inventory)
        1 -> activity.getString(StringsR.string.drops_all_campaigns)
        else -> null
    }
}
