package tv.twitch.android.models.extensions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer sent back to the extension: whether the viewer confirmed spending the bits, and
 * whether the attempt failed.
 */
@Keep
data class UseBitsConfirmationModel(
    @SerializedName("didConfirm")
    val didConfirm: Boolean,
    @SerializedName("didError")
    val didError: Boolean
)
