/*
 * Runs the flow for changing the profile image or banner: check permissions, take a photo or pick
 * one from the gallery, send it to cropping, then upload the cropped file. The host must pass its
 * permission and activity results to onRequestPermissionResult and onActivityResult, because
 * control comes back only through them. Between starting the crop and the code-70 result,
 * ProfileImageSharedPrefHelper holds the cropped file's location. Every outcome goes out as an
 * UploadEvent on uploadEventDispatcher, which callers read through observeUploadEvents.
 */
package tv.twitch.android.settings.editprofile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Arrays

import javax.inject.Inject

import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.routing.routers.KisaDialogRouter
import tv.twitch.android.settings.R
import tv.twitch.android.settings.editprofile.pubsub.ProfileImagePubSubClient
import tv.twitch.android.shared.api.pub.settings.CreateImageUploadURLResponse
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.api.pub.settings.UrlAndRequestBody

class ProfileImageUploader @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val editProfileTracker: EditProfileTracker,
    private val intentDispatcher: PhotoGalleryIntentDispatcher,
    private val kisaDialogRouter: KisaDialogRouter,
    private val permissionHelper: PermissionHelper.Checker,
    private val profileImageSharedPrefHelper: ProfileImageSharedPrefHelper,
    private val editProfileApi: EditProfileApi,
    private val profileImagePubSubClient: ProfileImagePubSubClient
) : BasePresenter() {

    // Replacing the photo file deletes the previous one
    private var takenPhotoFile: File? = null
        set(value) {
            // The old file is deleted before the new value is stored, so each new camera launch
            // throws away the file from an earlier, unfinished attempt.
            field?.delete()
            field = value
        }

    /**
     * The permission, activity-result, upload and pubsub paths all push onto this one stream.
     */
    private val uploadEventDispatcher = EventDispatcher<UploadEvent>()

    /**
     * Each event carries the ImageType it concerns, except PubSubUpdateReceived, which comes from
     * channel image updates and has no type.
     */
    sealed class UploadEvent {
        data class ImageUploadSucceeded(val imageType: ImageType) : UploadEvent()
        data class ImageUploadFailed(val imageType: ImageType) : UploadEvent()
        data class NetworkErrorOccurred(val imageType: ImageType, val errorStr: String?) : UploadEvent()
        data class ImageCropped(val file: File, val imageType: ImageType) : UploadEvent()
        object PubSubUpdateReceived : UploadEvent()
    }

    override fun onActive() {
        super.onActive()
        // The subscription is disposed on INACTIVE, so each onActive subscribes again. Each update
        // item, whatever it contains, becomes one PubSubUpdateReceived.
        directSubscribe(profileImagePubSubClient.channelImageUpdates(), DisposeOn.INACTIVE, { uploadEventDispatcher.pushEvent(UploadEvent.PubSubUpdateReceived) })
    }

    fun observeUploadEvents(): Flowable<UploadEvent> {
        return uploadEventDispatcher.eventObserver()
    }

    fun takeProfileImagePhoto() {
        if (permissionHelper.hasPermissionsGranted(PermissionHelper.CAMERA_AND_STORAGE_PERMISSION)) {
            // The returned file is kept so the camera result under request code 50 can crop it.
            // Without both permissions, the KISA notice may be shown before the request is made.
            takenPhotoFile = intentDispatcher.dispatchCameraIntent()
        } else {
            kisaDialogRouter.maybeShowingKisaNoticeAndThen(fragmentActivity, R.string.kisa_camera_permission_ko_kr, R.string.kisa_camera_permission_en_kr) {
                permissionHelper.requestCameraAndStoragePermission()
            }
        }
    }

    fun pickProfileImageFromGallery() {
        if (permissionHelper.hasPermissionsGranted(PermissionHelper.READ_WRITE_EXTERNAL_STORAGE_PERMISSION)) {
            intentDispatcher.dispatchPickFromGalleryIntent()
        } else {
            kisaDialogRouter.maybeShowingKisaNoticeAndThen(fragmentActivity, R.string.kisa_photo_library_permission_ko_kr, R.string.kisa_photo_library_permission_en_kr) {
                permissionHelper.requestReadWriteExternalStoragePermission()
            }
        }
    }

    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            // Camera and storage permission request
            5 -> {
                // This counts as granted only when the array has exactly two entries and both are
                // granted. For example, [GRANTED, DENIED] takes the else branch, and the settings
                // prompt appears only when shouldShowRequestPermissionRationale returns false.
                if (Arrays.equals(grantResults, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))) {
                    takenPhotoFile = intentDispatcher.dispatchCameraIntent()
                } else {
                    if (permissionHelper.shouldShowRequestPermissionRationale(PermissionHelper.CAMERA_AND_STORAGE_PERMISSION).not()) {
                        permissionHelper.showGoToSettingsForTakePhoto()
                    }
                }
            }
            // Gallery storage permission request
            4 -> {
                // Only an array holding exactly one DENIED counts as refusal. [GRANTED] or
                // [GRANTED, GRANTED] opens the gallery and is tracked as granted.
                if (Arrays.equals(grantResults, intArrayOf(PackageManager.PERMISSION_DENIED))) {
                    editProfileTracker.trackGalleryPermissionsGranted(false)
                    if (permissionHelper.shouldShowRequestPermissionRationale(PermissionHelper.READ_WRITE_EXTERNAL_STORAGE_PERMISSION).not()) {
                        permissionHelper.showGoToSettingsForProfileGallery()
                    }
                } else {
                    intentDispatcher.dispatchPickFromGalleryIntent()
                    editProfileTracker.trackGalleryPermissionsGranted(true)
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, imageType: ImageType) {
        // Result codes other than RESULT_OK, such as a cancelled camera or picker, are dropped
        // without any event.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Photo taken with the camera
                    50 -> {
                        // If no camera file is held, nothing happens. Otherwise the crop output
                        // location is saved so the later code-70 result can find it.
                        takenPhotoFile?.let { takenPhotoFile ->
                            val cropFile =
                                intentDispatcher.dispatchCropIntent(takenPhotoFile, imageType)
                            saveCroppedPhotoLocation(cropFile, imageType)
                            editProfileTracker.trackPhotoGalleryEvent(
                                imageType.toSaveTarget(),
                                EditProfileTracker.PhotoGalleryActions.SelectCamera
                            )
                        }
                    }
                    // Photo cropped
                    70 -> {
                        // The cropped file comes from the saved location, not from the intent. If
                        // none is stored, no event is pushed.
                        profileImageSharedPrefHelper.getPhotoToUploadFile()?.let {
                            uploadEventDispatcher.pushEvent(UploadEvent.ImageCropped(it, imageType))
                        }
                    }
                    // Photo picked from the gallery
                    60 -> {
                        // cropSelectedPhoto pushes ImageUploadFailed when the intent has no data
                        // URI.
                        cropSelectedPhoto(intent, imageType)
                        editProfileTracker.trackPhotoGalleryEvent(
                            imageType.toSaveTarget(),
                            EditProfileTracker.PhotoGalleryActions.SelectLibrary
                        )
                    }
                }
            }
        }
    }

    fun uploadPhotoImage(photoToUploadFile: File, imageType: ImageType) {
        val imageUploadUrlObservable = when (imageType) {
            // Both endpoints get the current user id and the same file. Only the image type
            // chooses between them.
            ImageType.IMAGE_TYPE_PROFILE_IMAGE -> editProfileApi.getProfileImageUrlAndRequestBody(accountManager.userId, photoToUploadFile)
            ImageType.IMAGE_TYPE_PROFILE_BANNER -> editProfileApi.getBannerImageUrlAndRequestBody(accountManager.userId, photoToUploadFile)
        }
        // The URL request runs on the io scheduler. A Failure response becomes a Throwable whose
        // message is the error string, and that message reaches NetworkErrorOccurred as errorStr.
        // The files are deleted and the preferences reset only after uploadPhoto completes, so any
        // earlier error leaves them in place. observeOn sends the final events to the main thread.
        val uploadImageObservable = imageUploadUrlObservable
            .subscribeOn(Schedulers.io())
            .map {
                val imageUploadUrlResponse = it.imageUploadUrlResponse
                when (imageUploadUrlResponse) {
                    is CreateImageUploadURLResponse.Success -> UrlAndRequestBody(imageUploadUrlResponse.uploadURL, it.requestBody)
                    is CreateImageUploadURLResponse.Failure -> throw Throwable(imageUploadUrlResponse.errorCode.errorString)
                }
            }
            .flatMapCompletable { editProfileApi.uploadPhoto(it) }
            .andThen(deleteFiles(photoToUploadFile))
            .andThen(updateHeroPreset(imageType))
            .observeOn(AndroidSchedulers.mainThread())
        // ImageUploadSucceeded is pushed only after the upload, cleanup and preset steps all
        // complete.
        directSubscribe(
            uploadImageObservable,
            { uploadEventDispatcher.pushEvent(UploadEvent.ImageUploadSucceeded(imageType)) },
            { uploadEventDispatcher.pushEvent(UploadEvent.NetworkErrorOccurred(imageType, it.message)) }
        )
    }

    private fun updateHeroPreset(type: ImageType) = Completable.fromAction {
        if (type == ImageType.IMAGE_TYPE_PROFILE_BANNER) {
            // This applies to banners only. The preset call is started through asyncSubscribe
            // inside the action, so the Completable completes without waiting for it. Its failure
            // is not routed into the upload chain's error path.
            asyncSubscribe(editProfileApi.updateHeroPreset(accountManager.userId.toString(), HeroPreset.CustomBannerImage), {}, { throw it })
        }
    }

    private fun cropSelectedPhoto(intent: Intent?, type: ImageType) {
        val imageUri = intent?.data
        if (imageUri != null) {
            saveCroppedPhotoLocation(intentDispatcher.dispatchCropIntent(imageUri, type), type)
        } else {
            uploadEventDispatcher.pushEvent(UploadEvent.ImageUploadFailed(type))
        }
    }

    /**
     * A null file from dispatchCropIntent means no crop target exists, so the failure is reported
     * right away.
     */
    private fun saveCroppedPhotoLocation(file: File?, type: ImageType) {
        if (file != null) {
            profileImageSharedPrefHelper.setPhotoToUploadFile(file)
        } else {
            uploadEventDispatcher.pushEvent(UploadEvent.ImageUploadFailed(type))
        }
    }

    private fun deleteFiles(file: File) = Completable.fromAction {
        cleanupFiles(file)
        // The helper that stored the cropped file's location is reset here, so a later code-70
        // result finds nothing for this upload.
        profileImageSharedPrefHelper.reset()
    }

    private fun cleanupFiles(file: File) {
        file.delete()
        // This deletes the file directly rather than through the setter, so takenPhotoFile still
        // refers to the deleted file until it is next assigned.
        takenPhotoFile?.delete()
    }
}
