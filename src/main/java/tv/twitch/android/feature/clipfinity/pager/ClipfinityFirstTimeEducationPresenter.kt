/*
 * The starting state is read once from ClipfinitySharedPreferences when the presenter is built.
 * The only event the view sends sets that preference and pushes Hidden.
 */
package tv.twitch.android.feature.clipfinity.pager

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.feature.clipfinity.preference.ClipfinitySharedPreferences

/**
 * Shows the swipe education overlay over the clip feed until the user first touches it; after
 * that it is never shown again.
 */
class ClipfinityFirstTimeEducationPresenter @Inject constructor(
    private val preferences: ClipfinitySharedPreferences
) : RxPresenter<ClipfinityFirstTimeEducationViewDelegate.State, ClipfinityFirstTimeEducationViewDelegate>() {

    init {
        renderViewOnStateChange()
        // The state is chosen once at creation; a user who has seen the overlay gets Hidden and
        // never a Shown state from this presenter.
        pushState(
            if (preferences.hasSeenUserEducation) {
                ClipfinityFirstTimeEducationViewDelegate.State.Hidden
            } else {
                ClipfinityFirstTimeEducationViewDelegate.State.Shown
            }
        )
    }

    override fun attach(viewDelegate: ClipfinityFirstTimeEducationViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                ClipfinityFirstTimeEducationViewDelegate.Event.OverlayTouched -> {
                    // The flag is saved before the overlay hides, so the next feed opened starts
                    // in Hidden.
                    preferences.hasSeenUserEducation = true
                    pushState(ClipfinityFirstTimeEducationViewDelegate.State.Hidden)
                }
            }
        }
    }
}
