/*
 * Wraps a ChatRestriction that Gson fills from a JSON "room" field, with @Keep so shrinking leaves
 * the class intact for that reflection.
 */
package tv.twitch.android.models.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRoomContainer(@SerializedName("room") val rooms: ChatRestriction)
