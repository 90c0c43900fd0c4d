package tv.twitch.android.models.extensions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An extension's request to spend the viewer's bits. Options is nullable, so a request may carry
 * only an action.
 */
@Keep
data class UseBitsModalRequestModel(
    @SerializedName("action")
    val action: String,
    @SerializedName("options")
    val options: UseBitsModalOptions?
)
