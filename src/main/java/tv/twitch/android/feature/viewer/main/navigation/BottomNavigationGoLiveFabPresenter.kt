/*
 * Controls whether the bottom navigation go-live button is shown and what a tap on it does. Each
 * updateBottomFabVisibility call pushes a State, and renderViewOnStateChange in init sends every
 * pushed State to the attached view delegate. After attach, each ButtonClicked event from the
 * delegate navigates to the Broadcast destination.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.INavigationController

class BottomNavigationGoLiveFabPresenter @Inject constructor(
    private val navigationController: INavigationController
) : RxPresenter<BottomNavigationGoLiveFabPresenter.State, BottomNavigationGoLiveFabViewDelegate>() {

    data class State(val isVisible: Boolean) : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: BottomNavigationGoLiveFabViewDelegate) {
        super.attach(viewDelegate)

        // Events are handled only while a view is attached, because this subscription is disposed
        // when the view detaches.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                BottomNavigationGoLiveFabViewDelegate.Event.ButtonClicked -> {
                    // An empty Bundle is passed, so the Broadcast destination gets no extra
                    // arguments, only the creator-mode-home id.
                    navigationController.navigateTo(Destinations.Broadcast, Bundle(), CREATOR_MODE_HOME_ID)
                }
            }
        }
    }

    fun updateBottomFabVisibility(isVisible: Boolean) {
        // A new State is built for every call, even when the visibility has not changed.
        pushState(State(isVisible))
    }

    companion object {
        private const val CREATOR_MODE_HOME_ID = "creator_mode_home"
    }
}
