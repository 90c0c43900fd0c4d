/*
 * Models a muted span of video as an offset and a duration, and tests whether a time lies in any
 * span of a list.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tv.twitch.android.util.CollectionUtils

@Keep
@SuppressLint("ParcelCreator")
data class MutedSegmentModel(var duration: Int = 0, var offset: Int = 0) : Parcelable {
    /**
     * Worked example: offset 30 and duration 10 give end 40, and time 40 counts as muted because
     * both bounds are inclusive.
     */
    val end get() = offset + duration

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(duration)
        out.writeInt(offset)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MutedSegmentModel> {
            // Reads duration and then offset, the same order writeToParcel uses; changing either
            // side alone would swap the two fields.
            override fun createFromParcel(input: Parcel) = MutedSegmentModel(input.readInt(), input.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MutedSegmentModel>(size)
        }

        @JvmStatic
        fun isInsideMutedSegment(time: Int, mutedSegments: List<MutedSegmentModel>?): Boolean {
            // A null or empty list, or a negative time, is never muted.
            if (CollectionUtils.isEmpty(mutedSegments) || time < 0) return false

            // These first and last bounds checks rely on the list being ordered by offset; the
            // loop below then settles every time that passes them.
            val firstOffset = mutedSegments?.first()?.offset ?: 0

            if (time < firstOffset) return false

            val lastSegmentEndTime = mutedSegments?.last()?.end ?: 0

            if (time > lastSegmentEndTime) return false

            mutedSegments?.forEach { model ->
                if (time <= model.end && time >= model.offset) {
                    return true
                }
            }

            return false
        }
    }
}
