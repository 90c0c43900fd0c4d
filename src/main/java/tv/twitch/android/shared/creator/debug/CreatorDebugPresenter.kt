/*
 * Backs a debug dialog for creator and broadcast settings. At construction it pushes a
 * saved-settings state built from the debug broadcast preferences and starts listening for Amazon
 * login results. Once a view is attached, it routes each view event to a preference write, a
 * reset, a dialog dismissal or an Amazon SDK call. Amazon login and sign-out results arrive on the
 * main thread through subscriptions held in two disposable fields, each disposed before it is
 * replaced. State is pushed only in init, so preference writes made later through this presenter
 * push no new state.
 */
package tv.twitch.android.shared.creator.debug

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import tv.twitch.android.app.broadcast.DebugBroadcastEligibilityState
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper
import tv.twitch.android.shared.broadcast.GameBroadcastStreamTipsRepository
import tv.twitch.android.shared.broadcast.debug.BroadcastingDebugSharedPreferences
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestingResultsDao
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.onboarding.OnboardingPreferences
import tv.twitch.android.shared.preferences.ActivityFeedPreferences
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.preferences.CreatorModePreferences
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.mainThread

/**
 * The Amazon wrapper and the toast utility are injected as dagger.Lazy, so each instance is only
 * obtained when get() is first called.
 */
class CreatorDebugPresenter @Inject constructor(
    private val activityFeedPreferences: ActivityFeedPreferences,
    private val amazonLoginSdkWrapper: dagger.Lazy<AmazonLoginSdkWrapper>,
    private val appSettingsManager: AppSettingsManager,
    private val broadcastDebugSharedPrefs: BroadcastingDebugSharedPreferences,
    private val broadcastPreferences: BroadcastingSharedPreferences,
    private val creatorModePreferences: CreatorModePreferences,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val gameBroadcastStreamTipsRepository: GameBroadcastStreamTipsRepository,
    private val ingestTestResultsDao: IngestTestingResultsDao,
    private val onboardingPreferences: OnboardingPreferences,
    private val toastUtil: dagger.Lazy<ToastUtil>,
    private val theatreLayoutPreferences: TheatreLayoutPreferences
) : RxPresenter<CreatorDebugPresenter.State, CreatorDebugViewDelegate>() {

    /**
     * Implements both presenter state and view-delegate state, so one object can be handed from
     * the presenter to the view.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * Carries the currently saved eligibility choice together with every option the view can
         * offer for it.
         */
        data class SavedSettings(
            val selectedDebugEligibilityState: DebugBroadcastEligibilityState,
            val broadcastEligibilityStates: List<DebugBroadcastEligibilityState>,
            val showIngestDebugToastsEnabled: Boolean
        ) : State()
    }

    /**
     * Starts as an already-disposed placeholder, so the field is never null and the first dispose
     * check before resubscribing does nothing.
     */
    private var amazonLogInDisposable: Disposable = Disposables.disposed()
    private var amazonSignOutDisposable: Disposable = Disposables.disposed()

    init {
        // The option list is every DebugBroadcastEligibilityState enum value in declaration order,
        // so a new enum constant appears in the menu without further changes.
        pushState(
            State.SavedSettings(
                broadcastDebugSharedPrefs.debugBroadcastEligibilityState,
                DebugBroadcastEligibilityState.values().asList(),
                broadcastDebugSharedPrefs.showIngestTestToasts
            )
        )
        renderViewOnStateChange()
        // Subscribes at construction rather than in attach, so login results are observed once per
        // presenter, independent of view attachment.
        observeAmazonLoginEvents()
    }

    override fun attach(viewDelegate: CreatorDebugViewDelegate) {
        super.attach(viewDelegate)
        // View events are handled only after attach, since the event stream comes from the
        // attached view delegate.
        directSubscribe(viewDelegate.eventObserver()) { onViewEventReceived(it) }
    }

    private fun onViewEventReceived(event: CreatorDebugViewDelegate.Event) {
        when (event) {
            is CreatorDebugViewDelegate.Event.CloseDebugMenu -> {
                dialogDismissDelegate.dismiss()
            }
            is CreatorDebugViewDelegate.Event.DebugEligibilityStateSelected -> {
                // Writes straight to the preference and pushes no new state, so the view keeps
                // showing the selection the user just made.
                broadcastDebugSharedPrefs.debugBroadcastEligibilityState = event.eligibilityState
            }
            is CreatorDebugViewDelegate.Event.ShowIngestTestDebugToastsToggled -> {
                broadcastDebugSharedPrefs.showIngestTestToasts = event.isEnabled
            }
            is CreatorDebugViewDelegate.Event.ResetGameBroadcastStartBannerClicked -> {
                broadcastPreferences.resetGameBroadcastStreamStartBanner()
            }
            CreatorDebugViewDelegate.Event.ClearActivityFeedSettings -> {
                activityFeedPreferences.clearActivityFeedPreferences()
                toastUtil.get().showToast("Activity Feed Settings cleared.")
            }
            CreatorDebugViewDelegate.Event.ClearSelectedPrimeVideoTracks -> {
                // Both tracks are set to null so that neither an audio track nor a subtitle track
                // stays selected for the watch party.
                theatreLayoutPreferences.selectedWatchPartyAudioTrack = null
                theatreLayoutPreferences.selectedWatchPartySubtitleTrack = null
                toastUtil.get().showToast("Watch Party audio/subtitle tracks reset")
            }
            CreatorDebugViewDelegate.Event.LaunchAmazonLoginClicked -> {
                launchAmazonLogin()
            }
            CreatorDebugViewDelegate.Event.SignOutFromAmazonClicked -> {
                clearAmazonLogin()
            }
            CreatorDebugViewDelegate.Event.ResetStreamControlsOnboarding -> {
                toastUtil.get().showToast("Stream Manager Onboarding UI Reset")
                broadcastPreferences.resetHasShownStreamControlsOnboarding()
            }
            CreatorDebugViewDelegate.Event.ClearSavedIngestTestResultsClicked -> deleteAllIngestTestResults()
            CreatorDebugViewDelegate.Event.ClearStreamTipsSeenClicked -> {
                // Passing false marks the stream tips as not yet seen.
                gameBroadcastStreamTipsRepository.updateStreamTipsSeen(false)
            }
            CreatorDebugViewDelegate.Event.ChangeLastUsedNetworkIpClicked -> {
                // Not a valid address, so it never matches the current network
                broadcastPreferences.lastUsedNetworkIp = "192.168.1.256"
            }
            CreatorDebugViewDelegate.Event.ResetCreatorModeOnboarding -> {
                // Two separate stores are reset: the creator-mode flag and the general
                // user-education entry for CREATOR_MODE.
                creatorModePreferences.resetCreatorModeOnboarding()
                onboardingPreferences.resetUserEducation(UserEducationType.CREATOR_MODE)
            }
        }
    }

    private fun observeAmazonLoginEvents() {
        // Disposes any earlier subscription before replacing it; otherwise two listeners would
        // each show a toast for the same result.
        if (!amazonLogInDisposable.isDisposed) {
            amazonLogInDisposable.dispose()
        }

        amazonLogInDisposable = amazonLoginSdkWrapper.get()
            .observeLoginResults()
            .mainThread()
            .subscribe {
                when (it) {
                    is AmazonLoginSdkWrapper.LoginResult.Success -> {
                        toastUtil.get().showLongToast(R.string.launch_amazon_login_success)
                        Logger.i("Amazon authentication success")
                    }
                    is AmazonLoginSdkWrapper.LoginResult.Cancel -> {
                        toastUtil.get().showLongToast(R.string.launch_amazon_login_cancel)
                        Logger.i("Amazon authentication canceled: ${it.description}")
                    }
                    is AmazonLoginSdkWrapper.LoginResult.Error -> {
                        toastUtil.get().showLongToast(R.string.launch_amazon_login_error)
                        // Category and type are nullable, so a missing value is logged as the text
                        // null rather than throwing.
                        Logger.e("Amazon authentication error: ${it.category?.name}, ${it.type?.name}")
                    }
                }
            }
    }

    private fun launchAmazonLogin() {
        // Only starts the flow; the outcome reaches the user through the subscription set up in
        // observeAmazonLoginEvents.
        amazonLoginSdkWrapper.get().launchAmazonLogin()
    }

    private fun clearAmazonLogin() {
        // A second sign-out tap disposes the pending request, so only the latest request's result
        // produces a toast.
        if (!amazonSignOutDisposable.isDisposed) {
            amazonSignOutDisposable.dispose()
        }

        amazonSignOutDisposable = amazonLoginSdkWrapper.get()
            .signOut()
            .mainThread()
            .subscribe {
                when (it) {
                    is AmazonLoginSdkWrapper.SignOutResult.Success -> {
                        toastUtil.get().showLongToast(R.string.amazon_sign_out_success)
                        Logger.i("Signed out of Amazon")
                    }
                    is AmazonLoginSdkWrapper.SignOutResult.Error -> {
                        toastUtil.get().showLongToast(R.string.amazon_sign_out_error)
                        Logger.e("Error while signing out from Amazon", it.error)
                    }
                }
            }
    }

    private fun deleteAllIngestTestResults() {
        // The success toast runs when the delete completes, and the failure toast runs if it
        // errors.
        asyncSubscribe(
            ingestTestResultsDao.deleteAllIngestTestResults(),
            { toastUtil.get().showToast("Ingest test results deleted.") },
            { toastUtil.get().showToast("Unable to delete ingest test results") }
        )
    }
}
