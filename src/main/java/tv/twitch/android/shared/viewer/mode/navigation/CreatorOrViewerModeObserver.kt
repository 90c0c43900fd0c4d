/*
 * Turns navigation destination changes into a stream of viewer-or-creator modes. On construction
 * it subscribes to the publisher's destination events. A destination in the viewer set pushes
 * Mode.Viewer, one in the creator set pushes Mode.Creator, and any other destination pushes
 * nothing, so subscribers keep the last mode they saw. dataObserver exposes the pushed modes as a
 * Flowable.
 */
package tv.twitch.android.shared.viewer.mode.navigation

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.routing.Destinations

@ActivityScope
class CreatorOrViewerModeObserver @Inject constructor(
    private val navigationEventPublisher: NavigationEventPublisher
) : BasePresenter(), DataProvider<CreatorOrViewerModeObserver.Mode> {

    /**
     * Each mode carries the destination that produced it, so subscribers can tell which screen
     * caused the switch.
     */
    sealed class Mode(open val destination: Destinations) {
        data class Viewer(override val destination: Destinations) : Mode(destination)
        data class Creator(override val destination: Destinations) : Mode(destination)
    }

    private val stateObserver = StateObserver<Mode>()

    init {
        pushModeUpdatesFromNavigationEvents()
    }

    private fun pushModeUpdatesFromNavigationEvents() {
        // The viewer check runs first, so a destination added to both sets would yield Viewer. The
        // current sets share no entries.
        directSubscribe(navigationEventPublisher.navigationDestinationChangedEvents) { event ->
            when {
                isViewerModeDestination(event.destination) -> {
                    stateObserver.pushState(Mode.Viewer(event.destination))
                }
                isCreatorModeDestination(event.destination) -> {
                    stateObserver.pushState(Mode.Creator(event.destination))
                }
            }
        }
    }

    /**
     * Emits only modes pushed by the subscription above, so it is quiet until a matching
     * destination is resumed.
     */
    override fun dataObserver(): Flowable<Mode> = stateObserver.stateObserver()

    private fun isViewerModeDestination(destination: Destinations): Boolean {
        return when (destination) {
            Destinations.Following,
            Destinations.Discover,
            Destinations.Browse,
            Destinations.Esports,
            Destinations.Search,
            Destinations.Vertical,
            -> true
            else -> false
        }
    }

    private fun isCreatorModeDestination(destination: Destinations): Boolean {
        return when (destination) {
            Destinations.CreatorMode,
            Destinations.CreatorContent,
            Destinations.Broadcast,
            -> true
            else -> false
        }
    }
}
