/*
 * Drives the edit-profile screen. A StateUpdater rebuilds an immutable State from each pushed
 * UpdateEvent, and the view is rendered from every new State. That State is seeded from the
 * account manager and two experiment flags. View events turn into state updates, tracking calls,
 * image-picker calls on ProfileImageUploader, or fragment navigation. Upload events from
 * ProfileImageUploader feed back in, and after a successful upload the profile is refetched either
 * when a pubsub update arrives or when a five-second timer fires, with the pubsub path cancelling
 * any pending timer. The profile is fetched from EditProfileApi on every attach, and State is
 * rebuilt from the account manager whenever the presenter becomes active.
 */
package tv.twitch.android.settings.editprofile

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.provider.experiments.helpers.BannerUploadExperiment
import tv.twitch.android.provider.experiments.helpers.SocialLinksExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.editprofile.EditProfileTracker.PhotoGalleryActions
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveResult
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveTarget
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toMaybe

class EditProfilePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val extraViewContainer: ExtraViewContainer,
    private val profileImageUploader: ProfileImageUploader,
    private val editProfileApi: EditProfileApi,
    private val toastUtil: ToastUtil,
    private val fragmentRouter: IFragmentRouter,
    private val editProfileTracker: EditProfileTracker,
    private val bannerUploadExperiment: BannerUploadExperiment,
    private val socialLinksExperiment: SocialLinksExperiment
) :
        RxPresenter<EditProfilePresenter.State, EditProfileViewDelegate>() {

    /**
     * Holds the pending five-second refetch that follows a successful upload. It is disposed when
     * another success or a pubsub update arrives, so at most one such timer is outstanding.
     */
    private var uploadTimeOutDisposable: Disposable? = null
    private val stateUpdater: StateUpdater<State, UpdateEvent>
    /**
     * Set in attach and null before it, so onBackPressed reports false until a view is attached.
     */
    private var viewDelegate: EditProfileViewDelegate? = null

    init {
        // The initial State reads the account manager and experiment flags once here. Later
        // refresh and fetch events read them again.
        stateUpdater = object :
            StateUpdater<State, UpdateEvent>(
                State(
                    accountManager = accountManager,
                    isBannerUploadingEnabled = bannerUploadExperiment.isBannerUploadingEnabled,
                    isSocialLinksEditorEnabled = socialLinksExperiment.isSocialLinksEditorEnabled()
                )
            ) {
            // Every pushed UpdateEvent is reduced through updatePresenterState, which receives the
            // latest State.
            override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
                return updatePresenterState(currentState, updateEvent)
            }

        }

        registerSubPresenterForLifecycleEvents(profileImageUploader)
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // Called before any view is attached; the subscription waits for a view delegate to be
        // emitted.
        addBottomSheetView()

        // Upload events are handled for the presenter's whole life, independent of whether a view
        // is attached.
        directSubscribe(profileImageUploader.observeUploadEvents()) { onUploadEventReceived(it) }

        directSubscribe(onActiveObserver()) { isActive ->
            if (isActive) {
                // Each time the presenter becomes active, the username, display name, bio, logo
                // and banner are reread from the account manager. Which other fields survive is
                // decided in the reducer's ProfileRefreshRequested branch.
                stateUpdater.pushStateUpdate(UpdateEvent.ProfileRefreshRequested)
            }
        }
    }

    override fun attach(viewDelegate: EditProfileViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate

        directSubscribe(viewDelegate.eventObserver()) {
            onViewEventReceived(it)
        }

        // Every attach starts a new network fetch, so reattaching a view refetches the profile.
        fetchAndUpdateUserProfile()
    }

    private fun fetchAndUpdateUserProfile() {
        // On success the logged-in user info is updated first, then UserProfileFetched is pushed.
        // On failure only a network-error toast is shown and State is left unchanged.
        asyncSubscribe(editProfileApi.getUserProfile(accountManager.userId.toString()), {
            loggedInUserInfoUpdater.updateWithUserModel(it.userModel)
            stateUpdater.pushStateUpdate(UpdateEvent.UserProfileFetched(it.heroPreset, it.creatorColorInt))
        }, {
            toastUtil.showToast(R.string.network_error)
        })
    }

    private fun addBottomSheetView() {
        // switchMapMaybe passes on only emissions that yield a view delegate. switchMap then pairs
        // the most recent delegate with each active-state change, dropping the pairing for a
        // replaced delegate.
        directSubscribe(viewObserver().switchMapMaybe { it.toMaybe() }
            .switchMap { viewDelegate -> onActiveObserver().map { Pair(viewDelegate, it) } }) {
            val viewDelegate = it.first
            val isActive = it.second
            // The bottom sheet's content view is placed in the shared extra-view container, not in
            // the view's own hierarchy, so it is added while active and removed when inactive.
            if (isActive) {
                extraViewContainer.addExtraView(viewDelegate.imageUploadBottomSheet.contentView)
            } else {
                extraViewContainer.removeExtraView(viewDelegate.imageUploadBottomSheet.contentView)
            }
        }
    }

    fun onBackPressed(): Boolean {
        // Returns whatever the bottom sheet's back handling returns, or false when no view is
        // attached.
        return viewDelegate?.imageUploadBottomSheet?.handleBackPress() ?: false
    }

    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray) {
        profileImageUploader.onRequestPermissionResult(requestCode, grantResults)
    }

    /**
     * Routed through the state updater rather than straight to the uploader, because the uploader
     * needs the selectedImageType held in State (see the OnActivityResult branch).
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        stateUpdater.pushStateUpdate(UpdateEvent.OnActivityResult(requestCode, resultCode, data))
    }

    /**
     * Besides computing the next State, this reducer performs side effects: photo-gallery tracking
     * and forwarding of activity results happen here, using the state current at that moment.
     */
    private fun updatePresenterState(state: State, event: UpdateEvent): State {
        return when (event) {
            is UpdateEvent.ProfileImageClicked -> state.copy(
                showImageUploadBottomSheet = true,
                selectedImageType = ImageType.IMAGE_TYPE_PROFILE_IMAGE
            )
            is UpdateEvent.BannerClicked -> state.copy(
                showImageUploadBottomSheet = true,
                selectedImageType = ImageType.IMAGE_TYPE_PROFILE_BANNER
            )
            is UpdateEvent.TakePhotoClicked -> {
                // Tracking is skipped when no image type is selected. The sheet still closes, but
                // selectedImageType is kept so the later activity result knows which image it
                // belongs to.
                state.selectedImageType?.let {
                    editProfileTracker.trackPhotoGalleryEvent(
                        it.toSaveTarget(), PhotoGalleryActions.StartCamera
                    )
                }
                state.copy(showImageUploadBottomSheet = false)
            }
            is UpdateEvent.ChooseFromGalleryClicked -> {
                state.selectedImageType?.let {
                    editProfileTracker.trackPhotoGalleryEvent(
                        it.toSaveTarget(), PhotoGalleryActions.StartLibrary
                    )
                }
                state.copy(showImageUploadBottomSheet = false)
            }
            is UpdateEvent.BottomSheetDismissed -> state.copy(
                showImageUploadBottomSheet = false,
                selectedImageType = null
            )
            is UpdateEvent.ProfileRefreshRequested -> {
                // Rebuilt through the secondary constructor so account-manager fields are reread.
                // heroPreset, selectedImageType and isUploading are carried over, while
                // creatorColor falls back to null and the bottom sheet is hidden.
                State(
                    accountManager,
                    isBannerUploadingEnabled = bannerUploadExperiment.isBannerUploadingEnabled,
                    isSocialLinksEditorEnabled = socialLinksExperiment.isSocialLinksEditorEnabled(),
                    heroPreset = state.heroPreset,
                    selectedImageType = state.selectedImageType,
                    isUploading = state.isUploading
                )
            }
            is UpdateEvent.UserProfileFetched -> {
                // Takes heroPreset and the creator colour from the fetch and keeps
                // selectedImageType. Because isUploading is not passed, it resets to false, so a
                // completed fetch clears the uploading flag.
                State(
                    accountManager,
                    isBannerUploadingEnabled = bannerUploadExperiment.isBannerUploadingEnabled,
                    isSocialLinksEditorEnabled = socialLinksExperiment.isSocialLinksEditorEnabled(),
                    heroPreset = event.heroPreset,
                    creatorColorInt = event.creatorColor,
                    selectedImageType = state.selectedImageType
                )
            }
            is UpdateEvent.UploadInterrupted -> state.copy(isUploading = false)
            is UpdateEvent.SelectedImageTypeReset -> state.copy(selectedImageType = null)
            is UpdateEvent.OnActivityResult -> {
                // Example: if BottomSheetDismissed cleared selectedImageType before the result
                // arrived, nothing is forwarded, the problem is reported through
                // CrashReporterUtil, and the state is returned unchanged.
                if (state.selectedImageType == null) {
                    CrashReporterUtil.throwDebugAndLogProd(
                        tv.twitch.android.settings.R.string.edit_profile_image_upload_image_type_missing
                    )
                } else {
                    profileImageUploader.onActivityResult(
                        event.requestCode, event.resultCode, event.data, state.selectedImageType
                    )
                    // Only request code 70 combined with RESULT_OK sets isUploading. Any other
                    // code, or a cancelled result, falls through and returns the state unchanged.
                    if (event.requestCode == 70 && event.resultCode == Activity.RESULT_OK) {
                        return state.copy(isUploading = true)
                    }
                }
                return state
            }
        }
    }

    /**
     * Profile picture and banner clicks both open the bottom sheet, each with its own image type.
     * Bio, username and display-name requests are tracked and then open a sub-fragment. The
     * social-links request navigates without tracking.
     */
    private fun onViewEventReceived(event: EditProfileViewDelegate.Event) {
        when (event) {
            is EditProfileViewDelegate.Event.OnBottomSheetDismissed -> {
                stateUpdater.pushStateUpdate(UpdateEvent.BottomSheetDismissed)
            }
            is EditProfileViewDelegate.Event.OnProfilePictureClicked -> {
                stateUpdater.pushStateUpdate(UpdateEvent.ProfileImageClicked)
                editProfileTracker.trackEditEvent(SaveTarget.Image)
            }
            is EditProfileViewDelegate.Event.OnBannerClicked -> {
                stateUpdater.pushStateUpdate(UpdateEvent.BannerClicked)
                editProfileTracker.trackEditEvent(SaveTarget.Banner)
            }
            is EditProfileViewDelegate.Event.TakePhotoClicked -> {
                // The update is pushed first, which closes the sheet and tracks the action, and
                // only then does the uploader start the camera.
                stateUpdater.pushStateUpdate(UpdateEvent.TakePhotoClicked)
                profileImageUploader.takeProfileImagePhoto()
            }
            is EditProfileViewDelegate.Event.ChooseFromGalleryClicked -> {
                stateUpdater.pushStateUpdate(UpdateEvent.ChooseFromGalleryClicked)
                profileImageUploader.pickProfileImageFromGallery()
            }
            is EditProfileViewDelegate.Event.EditBioRequested -> {
                editProfileTracker.trackEditEvent(SaveTarget.Description)
                navigateToEditBio()
            }
            is EditProfileViewDelegate.Event.ChangeUsernameRequested -> {
                editProfileTracker.trackEditEvent(SaveTarget.Username)
                navigateToUsernameInstruction()
            }
            is EditProfileViewDelegate.Event.UpdateDisplayNameRequested -> {
                editProfileTracker.trackEditEvent(SaveTarget.DisplayName)
                navigateToEditDisplayName()
            }
            is EditProfileViewDelegate.Event.EditSocialLinksRequested -> {
                navigateToEditSocialLinks()
            }
        }
    }

    private fun onUploadEventReceived(event: ProfileImageUploader.UploadEvent) {
        when (event) {
            is ProfileImageUploader.UploadEvent.ImageCropped -> {
                // A cropped image counts as a save attempt. uploadPhotoToProfile then either
                // starts the upload or shows an error.
                editProfileTracker.trackSaveAttempted(event.imageType.toSaveTarget())
                uploadPhotoToProfile(event.file, event.imageType)
            }
            is ProfileImageUploader.UploadEvent.ImageUploadSucceeded -> {
                editProfileTracker.trackSaveResult(event.imageType.toSaveTarget(), SaveResult.Success)
                toastUtil.showToast(R.string.edit_profile_image_saved)
                // Cancels a refetch timer left over from an earlier success so that repeated
                // successes do not stack timers.
                uploadTimeOutDisposable?.dispose()

                // Refetch the profile after a timeout in case no pubsub update arrives
                val flowableTimeout = Flowable.timer(5L, TimeUnit.SECONDS)
                // Example: a success at t=0 with no pubsub update schedules
                // fetchAndUpdateUserProfile at t=5s. If a pubsub update arrives at t=2s, it
                // disposes this timer and fetches at once instead.
                uploadTimeOutDisposable = flowableTimeout.safeSubscribe {
                    fetchAndUpdateUserProfile()
                }
            }
            is ProfileImageUploader.UploadEvent.ImageUploadFailed -> {
                editProfileTracker.trackSaveResult(event.imageType.toSaveTarget(), SaveResult.Failure("upload_failed"))
                // Clears isUploading so the view leaves the uploading state.
                stateUpdater.pushStateUpdate(UpdateEvent.UploadInterrupted)
                toastUtil.showToast(R.string.image_upload_error)
            }
            is ProfileImageUploader.UploadEvent.PubSubUpdateReceived -> {
                uploadTimeOutDisposable?.dispose()
                fetchAndUpdateUserProfile()
            }
            is ProfileImageUploader.UploadEvent.NetworkErrorOccurred -> {
                // Unlike ImageUploadFailed, this records the uploader's own error string as the
                // failure reason.
                editProfileTracker.trackSaveResult(event.imageType.toSaveTarget(), SaveResult.Failure(event.errorStr))
                stateUpdater.pushStateUpdate(UpdateEvent.UploadInterrupted)
                toastUtil.showToast(R.string.network_error)
            }
        }
    }

    private fun navigateToUsernameInstruction() {
        fragmentRouter.addOrRecreateFragment(
            activity, EditProfileUsernameInstructionFragment(), "EditProfileUsernameInstruction", null
        )
    }

    private fun navigateToEditDisplayName() {
        fragmentRouter.addOrRecreateFragment(
            activity,
            EditProfileEditDisplayNameFragment(),
            "EditProfileEditDisplayName",
            null
        )
    }

    private fun navigateToEditBio() {
        fragmentRouter.addOrRecreateFragment(activity, EditProfileEditBioFragment(), "EditProfileEditBio", null)
    }

    private fun navigateToEditSocialLinks() {
        fragmentRouter.addOrRecreateFragment(activity, EditSocialLinksFragment(), "EditSocialLinks", null)
    }

    /**
     * If either argument is null, the upload-error toast is shown instead of uploading. In both
     * cases selectedImageType is reset afterwards, so a later activity result that arrives without
     * a new selection is reported as missing its image type.
     */
    private fun uploadPhotoToProfile(file: File?, type: ImageType?) {
        if (file == null || type == null) {
            toastUtil.showToast(R.string.image_upload_error)
        } else {
            profileImageUploader.uploadPhotoImage(file, type)
        }
        stateUpdater.pushStateUpdate(UpdateEvent.SelectedImageTypeReset)
    }

    /**
     * Immutable snapshot rendered by the view. It changes only through copy or the secondary
     * constructor inside the reducer.
     */
    data class State(
        val username: String,
        val displayName: String,
        val bio: String,
        val profilePictureUri: String?,
        val bannerPictureUri: String?,
        val heroPreset: HeroPreset?,
        val creatorColor: Int?,
        val showImageUploadBottomSheet: Boolean,
        val selectedImageType: ImageType?,
        val isBannerUploadingEnabled: Boolean,
        val isSocialLinksEditorEnabled: Boolean,
        val isUploading: Boolean
    ) : PresenterState, ViewDelegateState {

        /**
         * Fills the profile fields from the account manager: username becomes empty when null,
         * displayName falls back to username, and bio falls back to empty. The bottom sheet is
         * always hidden in a State built this way.
         */
        constructor(
            accountManager: TwitchAccountManager,
            isBannerUploadingEnabled: Boolean,
            isSocialLinksEditorEnabled: Boolean,
            heroPreset: HeroPreset? = HeroPreset.CreatorColour,
            creatorColorInt: Int? = null,
            selectedImageType: ImageType? = null,
            isUploading: Boolean = false
        ) :
                this(
                    accountManager.username.orEmpty(),
                    accountManager.displayName ?: accountManager.username.orEmpty(),
                    accountManager.bio.orEmpty(),
                    accountManager.logo,
                    accountManager.banner,
                    heroPreset,
                    creatorColorInt,
                    false,
                    selectedImageType,
                    isBannerUploadingEnabled,
                    isSocialLinksEditorEnabled,
                    isUploading
                )
    }

    /**
     * Events consumed by the reducer. The objects carry no data, while the data classes carry the
     * fetch result and the activity-result payload.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        object ProfileImageClicked : UpdateEvent()
        object BannerClicked : UpdateEvent()
        object TakePhotoClicked : UpdateEvent()
        object ChooseFromGalleryClicked : UpdateEvent()
        object BottomSheetDismissed : UpdateEvent()
        object ProfileRefreshRequested : UpdateEvent()
        object UploadInterrupted : UpdateEvent()
        object SelectedImageTypeReset : UpdateEvent()
        data class UserProfileFetched(
            val heroPreset: HeroPreset,
            val creatorColor: Int?,
            val uploading: Boolean = false
        ) : UpdateEvent()

        /**
         * The Intent data may be null; it is passed unchanged to the uploader.
         */
        data class OnActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : UpdateEvent()
    }
}
