/*
 * Presenter of the lifecycle test screen. It records each lifecycle callback in the tracker under
 * the tag its fragment set, and while a view is attached it redraws that view from the whole
 * tracker after every record.
 */
package tv.twitch.android.feature.viewer.main.debug.lifecycletest

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.LifecycleEventTracker.LifecycleEvent

/**
 * Tracks its own lifecycle events under its fragment's tag and shows every tracked event.
 */
class MvpLifecycleTestPresenter @Inject constructor(
    private val lifecycleEventTracker: LifecycleEventTracker
) : BasePresenter() {

    var tag: String = ""
    private var viewDelegate: MvpLifecycleTestViewDelegate? = null

    fun attach(viewDelegate: MvpLifecycleTestViewDelegate) {
        this.viewDelegate = viewDelegate
        // The view is drawn from the full tracker, not only this presenter's events, so it shows
        // every test fragment's history.
        viewDelegate.render(lifecycleEventTracker, tag)
    }

    override fun onActive() {
        super.onActive()
        track(LifecycleEvent.ON_ACTIVE)
    }

    override fun onInactive() {
        super.onInactive()
        track(LifecycleEvent.ON_INACTIVE)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        track(LifecycleEvent.ON_VIEW_DETACHED)
        // The view is cleared only after tracking, so the detach event still reaches the outgoing
        // view; later events are recorded but not drawn.
        viewDelegate = null
    }

    override fun onDestroy() {
        super.onDestroy()
        track(LifecycleEvent.ON_DESTROY)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        track(LifecycleEvent.ON_CONFIGURATION_CHANGED)
    }

    private fun track(lifecycleEvent: LifecycleEvent) {
        lifecycleEventTracker.track(tag, lifecycleEvent)
        viewDelegate?.render(lifecycleEventTracker, tag)
    }
}
