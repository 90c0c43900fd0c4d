/*
 * Defines two singleton variants of the ingest test flow that can be passed through a Parcel. Each
 * object writes one int when parcelled, and its CREATOR reads that int back and returns the same
 * object, so unparcelling never makes a new instance and identity checks like `is` or `==` still
 * hold.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Progress configurations for different types of ingest test flow
 */
sealed class IngestTestProgressConfiguration : Parcelable {

    /**
     * First-time ingest test
     */
    @SuppressLint("ParcelCreator")
    object InitialIngestTest : IngestTestProgressConfiguration() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single int; createFromParcel must read exactly one int back so later data
            // in the same parcel stays aligned.
            out.writeInt(1)
        }

        @JvmField
        @SuppressLint("ParcelCreator")
        val CREATOR: Parcelable.Creator<InitialIngestTest> = object : Parcelable.Creator<InitialIngestTest> {

            override fun createFromParcel(parcel: Parcel): InitialIngestTest {
                parcel.readInt()
                return InitialIngestTest
            }

            override fun newArray(size: Int): Array<InitialIngestTest?> = arrayOfNulls(size)
        }
    }

    /**
     * Rerunning the ingest test
     */
    @SuppressLint("ParcelCreator")
    object IngestTestRerun : IngestTestProgressConfiguration() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same single-int layout as InitialIngestTest, read back by this object's
            // createFromParcel.
            out.writeInt(1)
        }

        @JvmField
        @SuppressLint("ParcelCreator")
        val CREATOR: Parcelable.Creator<IngestTestRerun> = object : Parcelable.Creator<IngestTestRerun> {

            override fun createFromParcel(parcel: Parcel): IngestTestRerun {
                parcel.readInt()
                return IngestTestRerun
            }

            override fun newArray(size: Int): Array<IngestTestRerun?> = arrayOfNulls(size)
        }
    }
}
