/*
 * Wraps one ClipModel so that a pager page can be passed through a Parcel. writeToParcel writes
 * only the clip, and createFromParcel reads it back with this class's loader.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tv.twitch.android.models.clips.ClipModel

@SuppressLint("ParcelCreator")
@Keep
data class PageViewModel(
    val clip: ClipModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(clip, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageViewModel> {
            override fun newArray(size: Int) = Array<PageViewModel?>(size, { _ -> null })
            // The !! throws if the parcel holds a null clip.
            override fun createFromParcel(parcel: Parcel) = PageViewModel(
                clip = parcel.readParcelable<ClipModel>(PageViewModel::class.java.classLoader)!!
            )
        }
    }
}
