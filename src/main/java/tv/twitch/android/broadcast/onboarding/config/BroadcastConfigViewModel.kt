/*
 * Holds the broadcast setup inputs: the user, the stream title, and a chosen category and category
 * list that may each be null.
 */
package tv.twitch.android.broadcast.onboarding.config

import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.models.UserModel

data class BroadcastConfigViewModel(
    val user: UserModel,
    val category: BroadcastCategory?,
    val streamTitle: String,
    val categories: List<BroadcastCategory>?
)
