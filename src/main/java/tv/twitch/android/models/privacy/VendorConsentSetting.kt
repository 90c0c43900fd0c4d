/*
 * Models a user's consent choice for one tracking vendor as a sealed hierarchy with three concrete
 * forms: a basic vendor, a TCF cookie vendor that also carries feature and purpose lists plus a
 * cookie lifetime, and a non-TCF cookie vendor. Each form writes itself to an Android Parcel, and
 * its companion CREATOR reads the fields back in the same order. Booleans are stored as ints and
 * enums by constant name. updateConsentStatus returns a copy with only the status changed, keeping
 * the concrete form.
 */
package tv.twitch.android.models.privacy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

sealed class VendorConsentSetting : Parcelable {
    abstract val hasUserSetConsent: Boolean
    abstract val name: TrackingVendor
    abstract val consentStatus: UserConsentStatus
    abstract val isVisible: Boolean

    /**
     *  Indicates a consent setting for a non-cookie vendor.
     */
    @SuppressLint("ParcelCreator")
    data class BasicVendorConsentSetting(
        override val isVisible: Boolean,
        override val hasUserSetConsent: Boolean,
        override val name: TrackingVendor,
        override val consentStatus: UserConsentStatus
    ) : VendorConsentSetting() {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any change to one side
         * must be mirrored on the other. valueOf throws if a stored name is not a constant of the
         * current enum, and the non-null assertions throw if a string slot is null.
         */
        companion object CREATOR : Parcelable.Creator<BasicVendorConsentSetting> {
            override fun createFromParcel(parcel: Parcel): BasicVendorConsentSetting {
                return BasicVendorConsentSetting(
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    TrackingVendor.valueOf(parcel.readString()!!),
                    UserConsentStatus.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<BasicVendorConsentSetting?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * flags is ignored. Each boolean is written as 1 or 0, and the reader treats any nonzero
         * int as true.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isVisible) 1 else 0);
            out.writeInt(if (hasUserSetConsent) 1 else 0);
            // Enums are written by name rather than ordinal, so reordering constants keeps parcels
            // readable, but renaming a constant does not.
            out.writeString(name.name)
            out.writeString(consentStatus.name)
        }
    }

    /**
     *  Indicates a consent setting for a cookie vendor.
     */
    sealed class CookieVenderConsentSetting : VendorConsentSetting() {
        abstract val cookieVendorType: CookieVendorType
        abstract val policyURL: String

        /**
         *  Cookie vendor settings that are part of the TCF.
         */
        @SuppressLint("ParcelCreator")
        data class TCFCookieVendorConsentSetting(
            override val isVisible: Boolean,
            override val hasUserSetConsent: Boolean,
            override val name: TrackingVendor,
            override val consentStatus: UserConsentStatus,
            override val cookieVendorType: CookieVendorType,
            val features: List<ConsentFeature>,
            override val policyURL: String,
            val purposes: List<ConsentPurpose>,
            val specialFeatures: List<ConsentSpecialFeature>,
            val specialPurposes: List<ConsentSpecialPurpose>,
            val cookieMaxAgeDays: Long
        ) : CookieVenderConsentSetting() {
            companion object CREATOR : Parcelable.Creator<TCFCookieVendorConsentSetting> {
                /**
                 * Each list is decoded as an int count followed by that many names. List(n) runs
                 * its lambda in index order, so the order of elements matches what was written.
                 */
                override fun createFromParcel(parcel: Parcel): TCFCookieVendorConsentSetting {
                    return TCFCookieVendorConsentSetting(
                        (parcel.readInt() != 0),
                        (parcel.readInt() != 0),
                        TrackingVendor.valueOf(parcel.readString()!!),
                        UserConsentStatus.valueOf(parcel.readString()!!),
                        CookieVendorType.valueOf(parcel.readString()!!),
                        List(parcel.readInt()) { ConsentFeature.valueOf(parcel.readString()!!) },
                        parcel.readString()!!,
                        List(parcel.readInt()) { ConsentPurpose.valueOf(parcel.readString()!!) },
                        List(parcel.readInt()) { ConsentSpecialFeature.valueOf(parcel.readString()!!) },
                        List(parcel.readInt()) { ConsentSpecialPurpose.valueOf(parcel.readString()!!) },
                        parcel.readLong()
                    )
                }
                override fun newArray(size: Int): Array<TCFCookieVendorConsentSetting?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isVisible) 1 else 0);
                out.writeInt(if (hasUserSetConsent) 1 else 0);
                out.writeString(name.name)
                out.writeString(consentStatus.name)
                // cookieVendorType comes right after the fields shared with the basic form,
                // matching the fifth argument read by CREATOR.
                out.writeString(cookieVendorType.name)

                // A list is written as its size and then one name per element. For example,
                // features of two entries produce the int 2 followed by two strings, which the
                // reader consumes with List(2).
                out.writeInt(features.size)
                features.forEach { out.writeString(it.name) }

                // policyURL sits between the features list and the purposes list. The reader
                // expects it in that slot, not after the other lists.
                out.writeString(policyURL)

                out.writeInt(purposes.size)
                purposes.forEach { out.writeString(it.name) }

                out.writeInt(specialFeatures.size)
                specialFeatures.forEach { out.writeString(it.name) }

                out.writeInt(specialPurposes.size)
                specialPurposes.forEach { out.writeString(it.name) }

                // The lifetime is written last as a long, matching the final readLong in CREATOR.
                out.writeLong(cookieMaxAgeDays)
            }
        }

        /**
         *  Cookie vendor settings that are not in the TCF.
         */
        @SuppressLint("ParcelCreator")
        data class NonTCFCookieVendorConsentSetting(
            override val isVisible: Boolean,
            override val hasUserSetConsent: Boolean,
            override val name: TrackingVendor,
            override val consentStatus: UserConsentStatus,
            override val cookieVendorType: CookieVendorType,
            override val policyURL: String
        ) : CookieVenderConsentSetting() {
            /**
             * Uses the basic form's four-field layout followed by cookieVendorType and policyURL,
             * with no list sections and no lifetime.
             */
            companion object CREATOR : Parcelable.Creator<NonTCFCookieVendorConsentSetting> {
                override fun createFromParcel(parcel: Parcel): NonTCFCookieVendorConsentSetting {
                    return NonTCFCookieVendorConsentSetting(
                        (parcel.readInt() != 0),
                        (parcel.readInt() != 0),
                        TrackingVendor.valueOf(parcel.readString()!!),
                        UserConsentStatus.valueOf(parcel.readString()!!),
                        CookieVendorType.valueOf(parcel.readString()!!),
                        parcel.readString()!!
                    )
                }
                override fun newArray(size: Int): Array<NonTCFCookieVendorConsentSetting?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isVisible) 1 else 0);
                out.writeInt(if (hasUserSetConsent) 1 else 0);
                out.writeString(name.name)
                out.writeString(consentStatus.name)
                out.writeString(cookieVendorType.name)
                out.writeString(policyURL)
            }
        }
    }

    /**
     * The when is used as an expression over a sealed type, so the compiler requires every
     * concrete subclass to be handled. Adding a new form fails to build until a branch is added
     * here. Each branch uses the data class copy, which leaves the receiver unchanged and carries
     * every other field over as-is. The TCF lists are therefore shared with the original rather
     * than duplicated.
     */
    fun updateConsentStatus(consentStatus: UserConsentStatus): VendorConsentSetting {
        return when(this){
            is BasicVendorConsentSetting -> {
                this.copy(
                    consentStatus = consentStatus
                )
            }
            is CookieVenderConsentSetting.TCFCookieVendorConsentSetting -> {
                this.copy(
                    consentStatus = consentStatus
                )
            }
            is CookieVenderConsentSetting.NonTCFCookieVendorConsentSetting -> {
                this.copy(
                    consentStatus = consentStatus
                )
            }
        }
    }
}
