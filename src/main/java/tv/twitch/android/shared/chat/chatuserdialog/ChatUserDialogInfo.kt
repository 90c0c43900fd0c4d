/*
 * Carries the details the chat user dialog needs, written to a Parcel and read back from it by
 * hand. writeToParcel and CREATOR must handle the fields in the same order, because a parcel is
 * read back by position.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ChatUserDialogInfo(
        val channelId: Int = 0,
        val userName: String = "",
        val currentUserIsMod: Boolean = false,
        val currentUserIsBroadcaster: Boolean = false,
        val messageId: String? = null,
        private val rawMessageBody: String? = null,
        val optionsToShow: OptionsToShow? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(channelId)
            writeString(userName)
            // Booleans are written as 1 or 0, and on reading any non-zero value means true.
            writeInt(if (currentUserIsMod) 1 else 0)
            writeInt(if (currentUserIsBroadcaster) 1 else 0)
            writeString(messageId)
            writeString(rawMessageBody)
            // A leading 0 or 1 flag marks whether optionsToShow follows, so the reader knows
            // whether to parse it or to use null.
            if (optionsToShow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                optionsToShow.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ChatUserDialogInfo> {
            override fun createFromParcel(parcel: Parcel) = ChatUserDialogInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OptionsToShow.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ChatUserDialogInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
