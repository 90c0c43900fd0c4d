package tv.twitch.android.feature.viewer.main.navigation

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgePresenter
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter

/**
 * Presenter in charge of the user profile icon component.
 * The view delegate will emit UserProfileIconPresenter.Event.View when it is tapped.
 */
class ToolbarUserProfileIconPresenter @Inject constructor(
        private val profileIconBadgePresenter: ProfileIconBadgePresenter,
        private val userProfileIconPresenter: UserProfileIconPresenter) :
        RxPresenter<ToolbarUserProfileIconPresenter.State, ToolbarUserProfileViewDelegate>() {

    object State : PresenterState, ViewDelegateState

    init {
        // Registered here so lifecycle events reach both sub-presenters without forwarding each
        // one by hand.
        registerSubPresentersForLifecycleEvents(profileIconBadgePresenter, userProfileIconPresenter)

        renderViewOnStateChange()

        //Setup submodule presenters
        userProfileIconPresenter.setupAvailability("main_activity_toolbar")
        // Setup runs once per presenter in init, before any view exists; attach only binds views.
        userProfileIconPresenter.setup(UserProfileIconPresenter.SetupInfo.SetupForCurrentUser)
    }

    override fun attach(viewDelegate: ToolbarUserProfileViewDelegate) {
        super.attach(viewDelegate)

        // The parent is attached first, then each sub-presenter gets its matching child delegate
        // from the toolbar view.
        profileIconBadgePresenter.attach(viewDelegate.userProfileBadgeViewDelegate)
        userProfileIconPresenter.attach(viewDelegate.userProfileIconViewDelegate)
    }

    /**
     * Events are emitted from the view, not from the presenter class. You must be subscribed to clickEventObserver().
     */
    fun clickEventObserver(): Flowable<UserProfileIconPresenter.Event.View> {
        // Clicks come straight from the icon sub-presenter's stream and never pass through this
        // presenter's State.
        return userProfileIconPresenter.clickEvents()
    }

    companion object
}
