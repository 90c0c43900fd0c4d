/*
 * Hosts the onboarding games screen by handing its lifecycle, views and back presses to the
 * injected presenter. onCreate registers the presenter for lifecycle events, and onCreateView then
 * gives it both view delegates. The presenter is a lateinit field, so it must be injected before
 * onCreate reads it, or that access throws.
 */
package tv.twitch.android.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.onboarding.game.OnboardingGamesPresenter
import tv.twitch.android.feature.onboarding.game.OnboardingGamesViewDelegate
import tv.twitch.android.feature.onboarding.skippable.SkippableOnboardingOfflineViewDelegate

class OnboardingFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: OnboardingGamesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both delegates are built from the activity, so creating the view while detached fails
        // here instead of passing a null activity on.
        val activity = activity ?: throw IllegalStateException("Trying to create OnboardingFragment without an activity")
        val onboardingGamesViewDelegate = OnboardingGamesViewDelegate.create(activity, inflater, container)
        // The offline delegate is created and handed to the presenter but is not returned. Only
        // the games delegate's content view becomes the fragment's root.
        val skippableOnboardingOfflineViewDelegate = SkippableOnboardingOfflineViewDelegate.create(activity, container)
        presenter.attachViewDelegates(onboardingGamesViewDelegate, skippableOnboardingOfflineViewDelegate)
        return onboardingGamesViewDelegate.contentView
    }

    /**
     * The presenter's result decides whether the back press is consumed or left to the next
     * listener.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object {
        // The router uses this tag both to detect an existing instance and to pop back to it.
        val TAG = "OnboardingFragmentTag"
    }
}
