/*
 * Drives the expanded drops-campaign view. showDropsCampaign works out whether the viewer is
 * earning progress and pushes a single Visible state. attach turns view events into inventory
 * navigation or into hide states on the shared DropsStateObserver. Collapse and dismiss are not
 * carried out here; they are forwarded as DropsState values.
 */
package tv.twitch.android.shared.drops.view

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.shared.api.pub.drops.DropSession
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel

class DropsExpandedPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dropsStateObserver: DropsStateObserver,
    private val inventoryRouter: InventoryRouter
) : RxPresenter<DropsExpandedPresenter.State, DropsExpandedViewDelegate>() {
    sealed class State : PresenterState, ViewDelegateState {
        data class Visible(
            val userDropCampaignModel: UserDropCampaignModel,
            val channelInfo: ChannelInfo,
            val earningProgress: Boolean
        ) : State()
    }

    fun showDropsCampaign(
        userDropCampaign: UserDropCampaignModel,
        channelInfo: ChannelInfo,
        dropSession: DropSession
    ) {
        // Only an active session on another channel and for another game stops progress
        val earningProgress = (dropSession !is DropSession.Active || (
            dropSession.channelId.toInt() == channelInfo.id || userDropCampaign.gameId == dropSession.gameId
            ))

        pushState(State.Visible(userDropCampaign, channelInfo, earningProgress))
    }

    init {
        // This is registered at construction, so the state pushed by showDropsCampaign is rendered
        // to whichever view delegate is attached.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: DropsExpandedViewDelegate) {
        super.attach(viewDelegate)
        // Each view event maps to exactly one action. Only OnViewDetails uses its payload, the
        // campaign id passed to the router.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is DropsExpandedViewDelegate.Event.OnViewDetails -> inventoryRouter.showDropsCampaign(activity, event.campaignId)
                is DropsExpandedViewDelegate.Event.OnCollapse -> dropsStateObserver.pushState(DropsState.HideDetails)
                is DropsExpandedViewDelegate.Event.OnDismiss -> dropsStateObserver.pushState(DropsState.HideAll)
            }
        }
    }
}
