/*
 * Bundles screen-capture parameters with a flag for showing the stream-controls onboarding
 * tooltip, and makes them Parcelable so they can travel in an Intent or Bundle. writeToParcel
 * writes the two fields in a fixed order, and the nested Creator, exposed as CREATOR, reads them
 * back in that same order.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.app.broadcast.ScreenCaptureParams

@SuppressLint("ParcelCreator")
data class StreamControlsParams(
    val screenCaptureParams: ScreenCaptureParams,
    val showStreamControlsOnboardingTooltip: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenCaptureParams, flags)
        // The Boolean is written as 1 or 0. createFromParcel treats any nonzero int as true.
        out.writeInt(if (showStreamControlsOnboardingTooltip) 1 else 0)
    }

    class Creator : Parcelable.Creator<StreamControlsParams> {
        override fun createFromParcel(parcel: Parcel): StreamControlsParams {
            return StreamControlsParams(
                parcel.readParcelable<ScreenCaptureParams>(
                    StreamControlsParams::class.java.classLoader
                )!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StreamControlsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamControlsParams> = Creator()
    }
}
