/*
 * Maps each profile image kind to the tracker save target used when reporting its edit.
 */
package tv.twitch.android.settings.editprofile

enum class ImageType {
    IMAGE_TYPE_PROFILE_IMAGE, IMAGE_TYPE_PROFILE_BANNER;

    fun toSaveTarget(): EditProfileTracker.SaveTarget = when (this) {
        IMAGE_TYPE_PROFILE_IMAGE -> EditProfileTracker.SaveTarget.Image
        IMAGE_TYPE_PROFILE_BANNER -> EditProfileTracker.SaveTarget.Banner
    }
}
