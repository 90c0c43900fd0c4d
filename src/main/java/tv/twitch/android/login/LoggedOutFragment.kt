/*
 * Shows the logged-out landing screen by building a CategoryTextLoggedOutViewDelegate and handing
 * it to the injected LoggedOutPresenter, which is registered for lifecycle events in onCreate.
 * While its view exists, the fragment changes the host container layout and tints the status and
 * navigation bars purple. onDestroyView restores the default margins and bar colors, and a back
 * press closes the whole activity.
 */
package tv.twitch.android.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.login.welcomeexp.CategoryTextLoggedOutViewDelegate
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController

/**
 * This is the fragment that contains three buttons.
 * Skip Login (Browsing as a guest)
 * Log in
 * Sign up
 */
class LoggedOutFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject lateinit var presenter: LoggedOutPresenter
    @Inject lateinit var primaryFragmentActivityContainerController: PrimaryFragmentActivityContainerController
    @Inject lateinit var experience: Experience

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val widthFraction = R.fraction.tablet_landscape_width_none
        // The same fraction is passed for landscape and portrait with a zero margin, so
        // orientation does not change this screen's container width.
        primaryFragmentActivityContainerController.setFragmentContainerMargins(widthFraction, widthFraction, 0)
        ThemeManager.setActivityStatusBarAndNavigationBarColor(activity, R.color.twitch_purple)

        // Create and attach the view delegate.
        val viewDelegate = CategoryTextLoggedOutViewDelegate(inflater, container, experience)
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        primaryFragmentActivityContainerController.setDefaultContainerMargins()
        ThemeManager.setDefaultStatusBarColor(activity)
        ThemeManager.setDefaultNavigationBarColor(activity)
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        // Returning true marks the press as consumed, so LoginActivity.onBackPressed returns early
        // instead of also popping its back stack.
        return true
    }
}
