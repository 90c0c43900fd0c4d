/*
 * Shows the confirmation step after a username change. The presenter reads the account's username
 * once, when it is built, and pushes it as the only state. It returns to the edit-profile screen
 * when the view reports that Done was clicked.
 */
package tv.twitch.android.settings.editprofile

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.R

class EditProfileEditUsernameCompletePresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    accountManager: TwitchAccountManager,
    private val fragmentRouter: IFragmentRouter
) : RxPresenter<EditProfileEditUsernameCompletePresenter.State, EditProfileEditUsernameCompleteViewDelegate>() {

    /**
     * This single-field state is shared by the presenter and by the view delegate's render.
     */
    data class State(val username: String) : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()

        // A null username is passed to the crash reporter with the missing-username message. It is
        // then replaced by an empty string, so a State can still be pushed.
        val cachedUsername = accountManager.username
        if (cachedUsername == null) {
            CrashReporterUtil.throwDebugAndLogProd(R.string.edit_profile_edit_username_complete_missing_username)
        }

        pushState(State(cachedUsername ?: ""))
    }

    override fun attach(viewDelegate: EditProfileEditUsernameCompleteViewDelegate) {
        // The subscription is made before super.attach and is disposed when the view detaches.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) {
            when (it) {
                is EditProfileEditUsernameCompleteViewDelegate.Event.DoneClicked -> {
                    // Pops the back stack down to the entry tagged with the string form of the
                    // EditProfile destination.
                    fragmentRouter.popBackStackToTag(fragmentActivity, SettingsDestination.EditProfile.toString())
                }
            }
        }

        super.attach(viewDelegate)
    }
}
