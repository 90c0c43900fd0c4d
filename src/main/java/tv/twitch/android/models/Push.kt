/*
 * Defines a "push" navigation root with five singleton child tags: liveup, vodcast-liveup, video,
 * profile and generic-category. Each child is parented by a fresh Push instance. Parceling works
 * as for the other tags: one int is written, read back and ignored, then a new Push or the
 * singleton is returned. Inside Push, the nested Profile object shadows the top-level Profile
 * class of the same package.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Push : NavTag(null, "push"), NavRoot {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Push> = Creator()
    }

    class Creator : Parcelable.Creator<Push> {
        override fun createFromParcel(parcel: Parcel): Push {
            parcel.readInt()
            // Builds a fresh instance each time; no state is carried, so nothing else needs
            // restoring.
            return Push()
        }

        override fun newArray(size: Int): Array<Push?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object LiveUp : NavTag(Push(), "liveup") {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveUp> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<LiveUp> {
            override fun createFromParcel(parcel: Parcel): LiveUp {
                parcel.readInt()
                return LiveUp
            }

            override fun newArray(size: Int): Array<LiveUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object VodCast : NavTag(Push(), "vodcast-liveup") {
        @JvmField
        val CREATOR: Parcelable.Creator<VodCast> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<VodCast> {
            override fun createFromParcel(parcel: Parcel): VodCast {
                parcel.readInt()
                return VodCast
            }

            override fun newArray(size: Int): Array<VodCast?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Video : NavTag(Push(), "video") {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                parcel.readInt()
                return Video
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Profile : NavTag(Push(), "profile") {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                parcel.readInt()
                return Profile
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object GenericCategory : NavTag(Push(), "generic-category") {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericCategory> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<GenericCategory> {
            override fun createFromParcel(parcel: Parcel): GenericCategory {
                parcel.readInt()
                return GenericCategory
            }

            override fun newArray(size: Int): Array<GenericCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
