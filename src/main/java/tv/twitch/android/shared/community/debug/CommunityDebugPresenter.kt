/*
 * Backs the debug sheet with toggles kept in the debug preferences. On construction it reads every
 * flag once into a State and pushes it, so the view starts from the stored values. attach then
 * listens to the view delegate's events until the view detaches, writing each toggle straight back
 * to its preference. One event instead resets the community points onboarding record and shows a
 * toast. Handling an event does not push a new State, so State stays the snapshot taken at
 * construction.
 */
package tv.twitch.android.shared.community.debug

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.ToastUtil

class CommunityDebugPresenter @Inject constructor(
    private val debugPrefs: CommunityDebugSharedPreferences,
    private val toastUtil: ToastUtil
) : RxPresenter<CommunityDebugPresenter.State, CommunityDebugViewDelegate>() {

    /**
     * One flag per toggle. All fields are Boolean, so init's positional arguments compile in any
     * order and must be kept in this exact order by hand.
     */
    data class State(
        val isPredictionsDebugEnabled: Boolean,
        val isMultiOptionsPredictionsDebugEnabled: Boolean,
        val isHighlightDebugEnabled: Boolean,
        val isChatSettingsEntryVisible: Boolean,
        val isPrivateCalloutsDebugEnabled: Boolean,
        val isChatSpammerDebugEnabled: Boolean,
        val isFakeFreeformTagsEnabled: Boolean,
        val isGuestStarDebugEnabled: Boolean,
    ) : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()

        // Snapshot of the preferences at construction: for example, a stored true under the
        // predictions key gives isPredictionsDebugEnabled = true here.
        pushState(
            State(
                debugPrefs.isPredictionsDebugEnabled,
                debugPrefs.isMultiOptionPredictionsDebugEnabled,
                debugPrefs.isHighlightDebugEnabled,
                debugPrefs.isChatSettingsEntryVisible,
                debugPrefs.isPrivateCalloutsDebugEnabled,
                debugPrefs.isChatSpammerDebugEnabled,
                debugPrefs.isFakeFreeformTagsEnabled,
                debugPrefs.isGuestStarDebugEnabled
            )
        )
    }

    override fun attach(viewDelegate: CommunityDebugViewDelegate) {
        super.attach(viewDelegate)

        // Bound to VIEW_DETACHED, so each attach gets its own subscription to that delegate's
        // events, ending when that view detaches.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is CommunityDebugViewDelegate.Event.PredictionsDebugMenuEnabled -> {
                    debugPrefs.isPredictionsDebugEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.MultiOptionsPredictionsDebugMenuEnabled -> {
                    debugPrefs.isMultiOptionPredictionsDebugEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.HighlightDebugMenuEnabled -> {
                    debugPrefs.isHighlightDebugEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.ChatSettingsDebugEntryEnabled -> {
                    debugPrefs.isChatSettingsEntryVisible = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.PrivateCalloutsDebugMenuEnabled -> {
                    debugPrefs.isPrivateCalloutsDebugEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.ChatSpammerDebugMenuEnabled -> {
                    debugPrefs.isChatSpammerDebugEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.FakeFreeFormTagsEnabled -> {
                    debugPrefs.isFakeFreeformTagsEnabled = event.isEnabled
                }
                is CommunityDebugViewDelegate.Event.ResetCommunityPointsOnboarding -> {
                    // Clears the onboarding record in the community points preferences file, not
                    // in the debug file, then confirms with a toast.
                    debugPrefs.resetCommunityPointsOnboardingState()
                    toastUtil.showToast("Community points onboarding has reset")
                }
                is CommunityDebugViewDelegate.Event.GuestStarStreamIsEnabled -> {
                    // Differently named from the other events but handled the same way, setting
                    // the guest star flag from isEnabled.
                    debugPrefs.isGuestStarDebugEnabled = event.isEnabled
                }
            }
        }
    }
}
