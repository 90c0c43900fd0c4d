/*
 * Defines a parcelable email navigation tag and three singleton child tags (liveup, video, clip),
 * each passing a fresh Email as its first NavTag argument. Every type here writes only the int 1
 * when parcelled and reads one int back, so no field state crosses the parcel. On read, the class
 * builds a new Email, while each object returns its single instance.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Email : NavTag(null, "email"), NavRoot {

    /**
     * Writes one placeholder int, so Creator.createFromParcel must read exactly one int to stay
     * aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Email> = Creator()
    }

    class Creator : Parcelable.Creator<Email> {
        override fun createFromParcel(`in`: Parcel): Email {
            // Consumes the int written above and discards it; nothing else is restored.
            `in`.readInt()
            return Email()
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object LiveUp : NavTag(Email(), "liveup") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<LiveUp> = Creator()

        class Creator : Parcelable.Creator<LiveUp> {
            override fun createFromParcel(`in`: Parcel): LiveUp {
                `in`.readInt()
                return LiveUp
            }

            override fun newArray(size: Int): Array<LiveUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object Video : NavTag(Email(), "video") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Video> = Creator()

        class Creator : Parcelable.Creator<Video> {
            override fun createFromParcel(`in`: Parcel): Video {
                `in`.readInt()
                return Video
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object Clip : NavTag(Email(), "clip") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Clip> = Creator()

        class Creator : Parcelable.Creator<Clip> {
            override fun createFromParcel(`in`: Parcel): Clip {
                `in`.readInt()
                return Clip
            }

            override fun newArray(size: Int): Array<Clip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
