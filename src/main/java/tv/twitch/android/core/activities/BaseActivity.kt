/*
 * Base activity that forwards its lifecycle callbacks to a LifecycleEventDispatcher, so registered
 * presenters follow its start, resume, pause, stop, configuration and destroy events. A visibility
 * flag, set true on resume and false on pause, reaches the dispatcher through a
 * VisibilityProvider. Visibility changes are dispatched only when the content view exists. On
 * create it also installs a fragment strict mode policy and themes the system navigation bars. A
 * night mode orientation detector is registered only while the activity is resumed.
 */
package tv.twitch.android.core.activities

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import tv.twitch.android.app.core.NightModeOrientationDetector
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.mvp.lifecycle.LifecycleEventDispatcher
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter

abstract class BaseActivity() : AppCompatActivity() {
    /**
     * Starts true, so the provider reports visible even before the first resume.
     */
    private var mIsVisible = true
    private lateinit var mNightModeOrientationDetector: NightModeOrientationDetector

    /**
     * The lambda reads the flag on each query, so the dispatcher always sees the current value
     * rather than one captured at construction.
     */
    private val mVisibilityProvider = VisibilityProvider { userVisibleHint }
    private val userVisibleHint: Boolean get() = mIsVisible
    private val mDispatcher: LifecycleEventDispatcher = LifecycleEventDispatcher(mVisibilityProvider)

    protected fun registerForLifecycleEvents(presenter: BasePresenter) {
        mDispatcher.registerForLifecycleEvents(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // penaltyDeath makes any fragment strict mode violation crash the app.
        supportFragmentManager.strictModePolicy = FragmentStrictMode.Policy.Builder()
            .penaltyDeath()
            .build()
        ThemeManager.themeSystemNavigationBars(this)
        mNightModeOrientationDetector = NightModeOrientationDetector(this)
    }

    override fun onStart() {
        super.onStart()

        mDispatcher.onStart()
    }

    override fun onResume() {
        super.onResume()

        mNightModeOrientationDetector.register()
        mDispatcher.onResume()
        mIsVisible = true
        contentView?.let {
            mDispatcher.onVisibilityChange(mIsVisible)
        }
    }

    override fun onPause() {
        super.onPause()

        mNightModeOrientationDetector.unregister()
        // supportsMultiWindow returns false, so this condition is always true and every pause is
        // forwarded.
        if (!shouldStayActiveInMultiWindowMode()) {
            mDispatcher.onPause()
        }

        mIsVisible = false
        contentView?.let {
            mDispatcher.onVisibilityChange(mIsVisible)
        }
    }

    override fun onStop() {
        // Teardown events go to the dispatcher before the super call, the reverse of the setup
        // callbacks, which notify it after super.
        mDispatcher.onStop()
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        mDispatcher.onConfigurationChanged()
    }

    override fun onDestroy() {
        // View detachment is dispatched ahead of destroy, so presenters see the view go before
        // their own teardown.
        mDispatcher.onViewDetached()
        mDispatcher.onDestroy()

        super.onDestroy()
    }

    private fun shouldStayActiveInMultiWindowMode() =
        supportsMultiWindow() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            isInMultiWindowMode &&
            mVisibilityProvider.isVisible

    private val contentView: View? get() = findViewById(android.R.id.content)

    private fun supportsMultiWindow() = false
}
