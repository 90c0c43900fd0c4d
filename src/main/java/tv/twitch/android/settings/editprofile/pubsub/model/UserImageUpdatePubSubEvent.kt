/*
 * Gson model for user-image-update pubsub messages: a sealed base holding the type label, with one
 * subtype carrying the user id, image type, status and upload id.
 */
package tv.twitch.android.settings.editprofile.pubsub.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class UserImageUpdatePubSubEvent {
    // Used by gson's RuntimeTypeAdapterFactory to distinguish the subtypes
    lateinit var type: String

    @Keep
    class UploadImageEvent(@SerializedName("user_id") val userId: String,
                           @SerializedName("image_type") val imageType: String,
                           @SerializedName("status") val status: String,
                           @SerializedName("upload_id") val uploadId: String) : UserImageUpdatePubSubEvent()
}
