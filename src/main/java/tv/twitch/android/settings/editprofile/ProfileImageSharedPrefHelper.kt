/*
 * Keeps the absolute path of the photo waiting to upload under a single key in a shared
 * preferences file. The getter rebuilds a File from the saved path, or returns null when none is
 * saved. reset removes the key.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import java.io.File
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

class ProfileImageSharedPrefHelper @Inject constructor(context: Context) : SharedPreferencesFile(context, FILE_NAME) {

    fun setPhotoToUploadFile(file: File) {
        updateString(PHOTO_TO_UPLOAD_FILE_KEY, file.absolutePath)
    }

    fun getPhotoToUploadFile(): File? {
        val savedFilePath = getString(PHOTO_TO_UPLOAD_FILE_KEY, null)
        // The File is rebuilt from the stored path without checking that it still exists on disk.
        return if (savedFilePath != null) File(savedFilePath) else null
    }

    fun reset() {
        remove(PHOTO_TO_UPLOAD_FILE_KEY)
    }

    companion object {
        private const val FILE_NAME: String = "profileImageHelper"
        private const val PHOTO_TO_UPLOAD_FILE_KEY: String = "photo_to_upload"
    }
}
