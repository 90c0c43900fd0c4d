/*
 * Models a server error for a bits event as a status string plus optional AutoMod data. Gson
 * annotations map the JSON key names.
 */
package tv.twitch.android.models.bits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A value holder for error data from the server.
 */
@Keep
data class BitsEventErrorResponse(
        val status: String,
        @SerializedName("data") val dataModel: Data?) {

    @Keep
    data class Data(@SerializedName("automod") val autoModModel: AutoModModel)

    /**
     * failureReasons is nullable, so readers must handle a missing list.
     */
    @Keep
    data class AutoModModel(val passed: Boolean, val failureReasons: List<FailureReasonModel>?)

    @Keep
    data class FailureReasonModel(val startPosition: Int, val endPosition: Int)
}
