/*
 * Launches the system image picker, a camera app and the uCrop crop screen from the injected
 * activity. Each launch uses a fixed request code (60 for the picker, 50 for the camera, 70 for
 * cropping), so the activity's result handler can tell the results apart. The camera and crop
 * methods each create an empty temporary JPEG in the app's external pictures directory and return
 * it to the caller, who keeps it as the file the launched activity writes into. A picked or
 * captured image can then be passed to one of the two crop overloads.
 */
package tv.twitch.android.settings.editprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import javax.inject.Inject
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR

class PhotoGalleryIntentDispatcher @Inject constructor(private val fragmentActivity: AppCompatActivity) {
    fun dispatchPickFromGalleryIntent() {
        val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickImageIntent.type = "image/*"
        // The picker starts only if some app can handle the intent. Otherwise nothing starts and
        // no result will arrive.
        if (pickImageIntent.resolveActivity(fragmentActivity.packageManager) != null) {
            fragmentActivity.startActivityForResult(pickImageIntent, 60)
        }
    }

    fun dispatchCameraIntent(): File? {
        var imageFile: File? = null
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns null when no camera app handles the intent, because the file is created only
        // after this check. An IOException from createImageFile propagates to the caller.
        if (takePictureIntent.resolveActivity(fragmentActivity.packageManager) != null) {
            imageFile = createImageFile(fragmentActivity)
            // The camera app writes into the file through a content URI whose authority is the
            // package name plus ".provider". A matching FileProvider must cover the external
            // pictures directory.
            val photoURI = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.packageName + ".provider", imageFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            fragmentActivity.startActivityForResult(takePictureIntent, 50)
        }
        return imageFile
    }

    fun dispatchCropIntent(imageFile: File, imageType: ImageType): File {
        val inputUri = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".provider", imageFile)
        return dispatchCropIntent(inputUri, imageType)
    }

    /**
     * The returned file starts empty, and uCrop writes the cropped image into it when the crop
     * screen finishes.
     */
    fun dispatchCropIntent(imageUri: Uri, imageType: ImageType): File {
        val myFile = createImageFile(fragmentActivity)
        val destinationUri = Uri.fromFile(myFile)
        val uCropOptions = UCrop.Options()
        val twitchPurpleColor = ContextCompat.getColor(fragmentActivity, R.color.twitch_purple_8)
        val blackColor = ContextCompat.getColor(fragmentActivity, R.color.black)
        val whiteColor = ContextCompat.getColor(fragmentActivity, R.color.white)
        uCropOptions.setHideBottomControls(true)
        uCropOptions.setActiveWidgetColor(twitchPurpleColor)
        uCropOptions.setToolbarWidgetColor(whiteColor)
        uCropOptions.setToolbarColor(blackColor)
        uCropOptions.setStatusBarColor(blackColor)
        uCropOptions.setToolbarTitle(fragmentActivity.getString(StringsR.string.crop_photo))
        // A profile image is cropped square and capped at 600x600. A banner is cropped 5:2 and
        // capped at 1200x480, which is the same ratio. Any other type launches nothing but still
        // returns the empty temp file.
        when (imageType) {
            ImageType.IMAGE_TYPE_PROFILE_IMAGE -> UCrop.of(imageUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(600, 600)
                    .withOptions(uCropOptions)
                    .start(fragmentActivity, 70)

            ImageType.IMAGE_TYPE_PROFILE_BANNER -> UCrop.of(imageUri, destinationUri)
                    .withAspectRatio(5f, 2f)
                    .withMaxResultSize(1200, 480)
                    .withOptions(uCropOptions)
                    .start(fragmentActivity, 70)
            else -> {}
        }
        return myFile
    }

    @Throws(IOException::class)
    private fun createImageFile(activity: Activity): File {
        // createTempFile adds random characters between the prefix and the suffix, so two calls in
        // the same second still get distinct names.
        val timeStamp = DateUtil.currentTimeAsSecondPrecisionString
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
    }

}
