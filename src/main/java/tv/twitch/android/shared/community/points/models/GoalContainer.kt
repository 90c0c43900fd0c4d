/*
 * Wraps one goal, which Gson fills from the JSON key "community_goal"; visible only within this
 * module.
 */
package tv.twitch.android.shared.community.points.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import tv.twitch.android.models.communitypoints.GoalPubSub

@Keep
internal data class GoalContainer(@SerializedName("community_goal") val goal: GoalPubSub)
