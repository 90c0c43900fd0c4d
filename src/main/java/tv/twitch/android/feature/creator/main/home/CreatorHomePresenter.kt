/*
 * Coordinates the creator home screen through three sub-presenters: activity feed, stream preview
 * and stream stats. It forwards lifecycle events to them, and in attach it binds each one to the
 * matching child view delegate. It tracks a page view on each activation and sends see-all taps to
 * the Dashboard. It can also route to a destination named in its arguments one second after
 * construction. State is a data-less singleton, so rendering carries nothing.
 */
package tv.twitch.android.feature.creator.main.home

import android.os.Bundle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.creator.main.CreatorHomeTracker
import tv.twitch.android.feature.creator.main.preview.CreatorStreamPreviewPresenter
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.INavigationController
import tv.twitch.android.shared.activityfeed.ActivityFeedPresenter
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration
import tv.twitch.android.shared.streaminfo.stats.StreamStatsPresenter
import tv.twitch.android.models.ModelDependencyNames

class CreatorHomePresenter @Inject constructor(
    private val activityFeedPresenter: ActivityFeedPresenter,
    private val creatorHomeTracker: CreatorHomeTracker,
    private val navigationController: INavigationController,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val streamPreviewPresenter: CreatorStreamPreviewPresenter,
    private val streamStatsPresenter: StreamStatsPresenter,
    arguments: Bundle
) : RxPresenter<CreatorHomePresenter.State, CreatorHomeViewDelegate>() {

    companion object {
        val configuration = ActivityFeedConfiguration(false, 3)
    }

    init {
        // Registering in init means the sub-presenters get lifecycle events from the moment this
        // presenter exists, before any view is attached.
        registerSubPresentersForLifecycleEvents(
            activityFeedPresenter,
            streamPreviewPresenter,
            streamStatsPresenter
        )

        renderViewOnStateChange()

        // Runs once per presenter construction, so any delayed routing is scheduled before the
        // view is attached.
        parseArguments(arguments)
    }

    override fun onActive() {
        super.onActive()
        // onActive can fire many times, and each activation records another page view.
        creatorHomeTracker.trackPageView()
    }

    override fun attach(viewDelegate: CreatorHomeViewDelegate) {
        super.attach(viewDelegate)
        activityFeedPresenter.attach(viewDelegate.activityFeedListViewDelegate)

        streamStatsPresenter.attach(viewDelegate.streamStatsViewDelegate)
        // Stats are shown as soon as their view is attached; the other two sub-presenters are only
        // attached.
        streamStatsPresenter.show()

        streamPreviewPresenter.attach(viewDelegate.streamPreviewViewDelegate)

        // The subscription is disposed when the view detaches, so attaching a new view does not
        // stack a second handler.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is CreatorHomeViewDelegate.Event.SeeAllActivityTapped -> navigationController.navigateTo(
                    Destinations.Dashboard,
                    screenName = screenName
                )
            }
        }
    }

    private fun parseArguments(args: Bundle) {
        // -1 is the sentinel for "no destination requested". For example, ordinal 2 picks
        // Destinations.values()[2], and an ordinal outside the enum's range makes that index
        // throw.
        val ordinal = args.getInt("destinationOrdinal", -1)
        if (ordinal != -1) {
            // The key is removed so that later reads of this same Bundle return -1 and do not
            // schedule the routing again.
            args.remove("destinationOrdinal")
            startTimerToRouteToDestination(Destinations.values()[ordinal])
        }
    }

    private fun startTimerToRouteToDestination(destination: Destinations) {
        // The timer emits once after 1000 ms on the main thread, then navigates with a fixed
        // screen name instead of the injected one.
        Single.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .directSubscribe {
                navigationController.navigateTo(destination, screenName = "creator_mode_home")
            }
    }

    /**
     * This object has no fields, so state changes carry no data for the view.
     */
    object State : PresenterState, ViewDelegateState
}
