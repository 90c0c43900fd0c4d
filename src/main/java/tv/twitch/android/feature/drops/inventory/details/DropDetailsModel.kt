/*
 * Models the details of a drop in one of two states, claimed or earnable, and flattens each to an
 * Android Parcel by hand. Each subclass writes its fields in a fixed order in writeToParcel, and
 * its Creator reads them back in exactly that order, so the two must always be changed together.
 * ClaimedDrop accepts nulls for connection state, link URL, quantity and award date, while
 * EarnableDrop requires every field except the instance id. EarnableDrop also decides claimability
 * from its watch progress.
 */
package tv.twitch.android.feature.drops.inventory.details

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * isConnected and linkAccountUrl are nullable here so ClaimedDrop can hold null, while
 * EarnableDrop narrows both to non-null overrides.
 */
sealed class DropDetailsModel(
    open val dropName: String,
    open val dropId: String,
    open val gameName: String,
    open val iconUrl: String,
    open val isConnected: Boolean?,
    open val linkAccountUrl: String?
) : Parcelable {
    @SuppressLint("ParcelCreator")
    data class ClaimedDrop(
        override val dropName: String,
        override val dropId: String,
        override val gameName: String,
        override val iconUrl: String,
        override val isConnected: Boolean?,
        override val linkAccountUrl: String?,
        val dropQuantity: Int?,
        val lastAwarded: Date?
    ) : DropDetailsModel(dropName, dropId, gameName, iconUrl, isConnected, linkAccountUrl) {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(dropName)
                writeString(dropId)
                writeString(gameName)
                writeString(iconUrl)

                // Nullable values are preceded by a presence flag
                if (isConnected == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // For example, false is written as the pair 1, 0, whereas null is written as
                    // the single 0.
                    writeInt(if (isConnected) 1 else 0)
                }

                writeString(linkAccountUrl)

                if (dropQuantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(dropQuantity)
                }

                // A null lastAwarded is accepted here, and the reader casts to Date? to match.
                writeSerializable(lastAwarded)
            }
        }

        class Creator : Parcelable.Creator<ClaimedDrop> {
            override fun createFromParcel(parcel: Parcel): ClaimedDrop {
                // Reads run in the same order as writeToParcel. For each nullable Int or Boolean,
                // the flag is read first and the value is read only when the flag is nonzero,
                // consuming exactly what was written.
                return ClaimedDrop(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as Date?
                )
            }

            /**
             * Parcel uses this to build typed arrays when unflattening lists of this class.
             */
            override fun newArray(size: Int): Array<ClaimedDrop?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ClaimedDrop> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class EarnableDrop(
        override val dropName: String,
        override val dropId: String,
        override val gameName: String,
        override val iconUrl: String,
        override val isConnected: Boolean,
        override val linkAccountUrl: String,
        val dropInstanceId: String?,
        val isExpired: Boolean,
        val campaignId: String,
        val minutesWatched: Int,
        val minutesRequired: Int,
        val hasMetPreconditions: Boolean,
        val startDate: Date
    ) : DropDetailsModel(dropName, dropId, gameName, iconUrl, isConnected, linkAccountUrl) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(dropName)
                writeString(dropId)
                writeString(gameName)
                writeString(iconUrl)
                // Booleans here are non-null, so they are written as a single 1 or 0 with no
                // presence flag, unlike ClaimedDrop.
                writeInt(if (isConnected) 1 else 0)
                writeString(linkAccountUrl)
                writeString(dropInstanceId)
                writeInt(if (isExpired) 1 else 0)
                writeString(campaignId)
                writeInt(minutesWatched)
                writeInt(minutesRequired)
                writeInt(if (hasMetPreconditions) 1 else 0)
                // startDate is non-null, and the reader casts it to Date without a null check.
                writeSerializable(startDate)
            }
        }

        class Creator : Parcelable.Creator<EarnableDrop> {
            override fun createFromParcel(parcel: Parcel): EarnableDrop {
                // Thirteen values are read in the order they were written. Only dropInstanceId may
                // come back null; a null in any field read with !! throws.
                return EarnableDrop(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date
                )
            }

            /**
             * Parcel calls this to allocate arrays of this type, filled with nulls.
             */
            override fun newArray(size: Int): Array<EarnableDrop?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EarnableDrop> = Creator()
        }

        fun isClaimable(): Boolean {
            // Claimable once watched minutes reach the requirement, for example 30 of 30 gives
            // true and 29 of 30 gives false. isExpired and hasMetPreconditions are not consulted
            // here.
            return minutesWatched >= minutesRequired
        }
    }
}
