/*
 * Fetches one drops campaign by the injected campaign id and pushes a Loaded or Error state for
 * DropCampaignViewDelegate to render. Fetching restarts on each activation. attach routes the
 * view's events to the inventory router or the browser router, and both are given the injected
 * activity.
 */
package tv.twitch.android.feature.drops.campaign.details

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.feature.drops.dagger.DropCampaignModule
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider

class DropCampaignPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val inventoryApi: DropsInventoryProvider,
    private val browserRouter: BrowserRouter,
    private val inventoryRouterImpl: InventoryRouterImpl,
    @Named(DropCampaignModule.CAMPAIGN_ID) private val campaignId: String
) : RxPresenter<DropCampaignPresenter.DropCampaignPresenterState, DropCampaignViewDelegate>() {

    /**
     * Only two states exist, so the view's progress indicator is hidden by whichever state arrives
     * first.
     */
    sealed class DropCampaignPresenterState : PresenterState, ViewDelegateState {
        data class Loaded(val campaign: UserDropCampaignModel) : DropCampaignPresenterState()
        object Error : DropCampaignPresenterState()
    }

    init {
        renderViewOnStateChange()
    }

    override fun onActive() {
        super.onActive()
        // Runs on every activation, so returning to the screen fetches the campaign again.
        updateCampaignDetails()
    }

    override fun attach(viewDelegate: DropCampaignViewDelegate) {
        super.attach(viewDelegate)
        // ConnectAccount and ViewMarketing both open the browser with the URL carried in the
        // event.
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is CampaignViewEvent.ViewInventory -> inventoryRouterImpl.showInventory(activity)
                is CampaignViewEvent.ViewChannels -> inventoryRouterImpl.showDropsEnabledChannels(activity, event.gameName)
                is CampaignViewEvent.ConnectAccount -> browserRouter.launchBrowserWithUrl(activity, event.linkUrl)
                is CampaignViewEvent.ViewMarketing -> browserRouter.launchBrowserWithUrl(activity, event.url)
            }
        }
    }

    private fun updateCampaignDetails() {
        inventoryApi.getUserDropCampaign(campaignId).asyncSubscribe(
            { campaign ->
                pushState(DropCampaignPresenterState.Loaded(campaign))
            },
            {
                // The throwable is ignored, so every failure shows the same Error state, and
                // nothing here retries.
                pushState(DropCampaignPresenterState.Error)
            })
    }

    fun onInfoMenuItemSelected() {
        // Passes a string resource id, not a URL string like the event handlers above.
        browserRouter.launchBrowserWithUrl(activity, R.string.drops_help_url)
    }
}
