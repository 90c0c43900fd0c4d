package tv.twitch.android.models.channel

import android.os.Parcelable

/**
 * The fields every channel representation has, from a full ChannelModel to a partial one built
 * from a link.
 */
interface ChannelInfo : Parcelable {
    val id: Int
    val name: String
    val displayName: String
    val game: String?
    val isPartner: Boolean
}
