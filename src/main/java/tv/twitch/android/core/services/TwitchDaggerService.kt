package tv.twitch.android.core.services

import android.app.Service
import dagger.android.AndroidInjection
import tv.twitch.android.core.mvp.lifecycle.LifecycleEventDispatcher
import tv.twitch.android.core.mvp.presenter.BasePresenter

/**
 * A service injected by dagger-android when it is created.
 */
abstract class TwitchDaggerService : Service() {
    // A running service has no screen to hide or pause: its presenters are active from their
    // registration until the service is destroyed.
    private val lifecycleEventDispatcher = LifecycleEventDispatcher { true }.apply {
        onStart()
        onResume()
    }

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    protected fun registerForLifecycleEvents(presenter: BasePresenter) {
        lifecycleEventDispatcher.registerForLifecycleEvents(presenter)
    }

    override fun onDestroy() {
        lifecycleEventDispatcher.onDestroy()
        super.onDestroy()
    }
}
