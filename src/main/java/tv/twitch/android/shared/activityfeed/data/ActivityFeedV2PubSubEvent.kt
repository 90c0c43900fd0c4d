/*
 * Sealed root for V2 activity feed pub-sub events. Its only subtype wraps the message's "data"
 * object as response.
 */
package tv.twitch.android.shared.activityfeed.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class ActivityFeedV2PubSubEvent {

    @Keep
    data class ActivityFeedCreateEvent(
        @SerializedName("data") val response: ActivityFeedCreateResponse
    ) : ActivityFeedV2PubSubEvent()
}
