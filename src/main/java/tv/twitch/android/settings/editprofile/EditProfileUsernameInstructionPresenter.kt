/*
 * Drives the username instruction screen from a State made of the account username and an
 * eligibility status. Construction pushes Loading right away, then asks EditProfileApi whether the
 * username may change. The answer replaces Loading with Eligible, or with Ineligible plus the
 * date. When the check fails, the screen shows Eligible. Each pushed state re-renders the attached
 * view, and a Continue click opens the edit-username fragment through the router.
 */
package tv.twitch.android.settings.editprofile

import androidx.fragment.app.FragmentActivity
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.api.pub.settings.CanChangeUsernameResponse
import tv.twitch.android.shared.api.pub.settings.EditProfileApi

class EditProfileUsernameInstructionPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    accountManager: TwitchAccountManager,
    private val fragmentRouter: IFragmentRouter,
    editProfileApi: EditProfileApi
) : RxPresenter<EditProfileUsernameInstructionPresenter.State, EditProfileUsernameInstructionViewDelegate>() {

    data class State(
        val username: String,
        val eligibilityState: EligibilityState
    ) : PresenterState, ViewDelegateState {
        sealed class EligibilityState {
            object Loading : EligibilityState()
            object Eligible : EligibilityState()
            /**
             * Carries the date from the API response at which a change becomes allowed.
             */
            data class Ineligible(val eligibleDate: Date) : EligibilityState()

        }
    }

    init {
        renderViewOnStateChange()
        // A missing account username becomes an empty string, so State never holds null.
        val username = accountManager.username ?: ""
        pushState(State(username, State.EligibilityState.Loading))
        // The when below is exhaustive over the two response types, so each success maps to
        // exactly one eligibility state.
        asyncSubscribe(
                editProfileApi.canChangeUsername(),
                { canChangeUsernameResponse ->
                    val eligibilityState: State.EligibilityState = when (canChangeUsernameResponse) {
                        CanChangeUsernameResponse.CanChangeUsername -> State.EligibilityState.Eligible
                        is CanChangeUsernameResponse.CannotChangeUsername -> State.EligibilityState.Ineligible(canChangeUsernameResponse.eligibleDate)
                    }
                    // The username read once at construction is reused, so every state shows the
                    // same name.
                    pushState(State(username, eligibilityState))
                },
                {
                    // Treat a failed eligibility check as eligible
                    pushState(State(username, State.EligibilityState.Eligible))
                }
        )
    }

    override fun attach(viewDelegate: EditProfileUsernameInstructionViewDelegate) {
        // ContinueClicked is the only event handled. Each click adds or recreates a new
        // EditProfileEditUsernameFragment under the tag "EditProfileEditUsername" with null as the
        // last argument.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is EditProfileUsernameInstructionViewDelegate.Event.ContinueClicked -> fragmentRouter.addOrRecreateFragment(
                    fragmentActivity,
                    EditProfileEditUsernameFragment(),
                    "EditProfileEditUsername",
                    null
                )
            }
        }
        // The base attach runs after the event subscription is set up.
        super.attach(viewDelegate)
    }
}
