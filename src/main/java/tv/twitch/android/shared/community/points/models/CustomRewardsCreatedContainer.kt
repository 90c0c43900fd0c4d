/*
 * Wraps one custom reward, which Gson fills from the JSON key "new_reward"; visible only within
 * this module.
 */
package tv.twitch.android.shared.community.points.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import tv.twitch.android.models.communitypoints.CustomReward

@Keep
internal data class CustomRewardsCreatedContainer(
        @SerializedName("new_reward") val reward: CustomReward
)
