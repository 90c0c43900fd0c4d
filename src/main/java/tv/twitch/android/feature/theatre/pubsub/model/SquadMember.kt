/*
 * Gson model of one squad member; only the id is declared non-null, so name and image fields may
 * be absent.
 */
package tv.twitch.android.feature.theatre.pubsub.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SquadMember(
    @SerializedName("login") val login: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("profile_imagine_url_150") val profileImageUrl150: String?,
    @SerializedName("id") val channelId: String
)
