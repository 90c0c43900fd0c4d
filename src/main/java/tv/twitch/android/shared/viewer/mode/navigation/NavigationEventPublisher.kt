/*
 * Reports the destination the user reached by watching fragment resumes in the injected activity.
 * The constructor adds a lifecycle observer that registers CallbackHandler with the activity's
 * supportFragmentManager on ON_CREATE and unregisters it on ON_DESTROY. Each resumed fragment that
 * provides a destination becomes a NavigationDestinationChangedEvent pushed into stateObserver,
 * which navigationDestinationChangedEvents exposes.
 */
package tv.twitch.android.shared.viewer.mode.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider

class NavigationEventPublisher @Inject constructor(
    private val activity: FragmentActivity
) {
    /**
     * The getter reads stateObserver on each access, not during construction, so declaring it
     * above the field is not a problem.
     */
    val navigationDestinationChangedEvents: Flowable<NavigationDestinationChangedEvent>
        get() = stateObserver.stateObserver()

    private val stateObserver = StateObserver<NavigationDestinationChangedEvent>()
    private val callbackHandler = CallbackHandler(stateObserver)
    private val fragmentLifecycleCallbackRegistration = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun registerForCallbacks() {
            // Passing false means only fragments added directly to the activity's manager are
            // reported. Child fragments are not.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbackHandler, false)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterForCallbacks() {
            // Unregistering on destroy stops the manager from keeping the handler after the
            // activity ends.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbackHandler)
        }
    }

    init {
        activity.lifecycle.addObserver(fragmentLifecycleCallbackRegistration)
    }

    // Publishes the destination of every resumed fragment that declares one
    private class CallbackHandler(
        private val eventDispatcher: IStateObserver<NavigationDestinationChangedEvent>
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Fragments that are not DestinationProvider, or that have a null destination, push
         * nothing. Resuming the same fragment again pushes another equal event.
         */
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            (f as? DestinationProvider)?.destination?.let {
                eventDispatcher.pushState(NavigationDestinationChangedEvent(it))
            }
        }
    }

    data class NavigationDestinationChangedEvent(val destination: Destinations)
}
