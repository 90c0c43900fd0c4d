/*
 * Parcelable header model holding a title, an optional subtitle and an optional box-art URL, so it
 * can travel in Bundles and Intents. writeToParcel and Creator.createFromParcel must handle the
 * three fields in the same order: title, subtitle, then URL.
 */
package tv.twitch.android.models.esports

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * The lint warning is suppressed because CREATOR is declared by hand in the companion object.
 */
@SuppressLint("ParcelCreator")
data class SubDirectoryHeaderViewModel(val title: CharSequence, val subtitle: CharSequence?, val boxArtUrl: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils writes the CharSequence with its styling spans, not just the plain text.
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(subtitle, parcel, flags)
        parcel.writeString(boxArtUrl)
    }

    class Creator : Parcelable.Creator<SubDirectoryHeaderViewModel> {
        override fun createFromParcel(parcel: Parcel): SubDirectoryHeaderViewModel {
            return SubDirectoryHeaderViewModel(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<SubDirectoryHeaderViewModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubDirectoryHeaderViewModel> = Creator()
    }
}
