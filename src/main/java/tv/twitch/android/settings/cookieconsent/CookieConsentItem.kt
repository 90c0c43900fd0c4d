/*
 * Defines the row models of the cookie-consent settings screen and makes each one Parcelable by
 * hand so it can travel in a Bundle. Each model carries a string key and a section. Every subclass
 * writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in that
 * same order. Enums travel as their name and are rebuilt with valueOf. Because the subclasses are
 * data classes, equality covers every constructor property, which matters wherever these items
 * serve as map keys.
 */
package tv.twitch.android.settings.cookieconsent

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.privacy.IabSpecifiedInformation
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.VendorConsentSetting

/**
 * Sealed, so an exhaustive when over it must cover all five subclasses below.
 */
sealed class CookieConsentItem : Parcelable {

    abstract val key: String
    abstract val section: CookieConsentViewDelegate.CookieSection

    /**
     * Row that heads a section; two headers are equal when key and section match, so a freshly
     * built header finds the status stored for an earlier one in a map.
     */
    @SuppressLint("ParcelCreator")
    data class SectionHeader(
        override val key: String,
        override val section: CookieConsentViewDelegate.CookieSection
    ) : CookieConsentItem() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SectionHeader> =
                object : Parcelable.Creator<SectionHeader> {
                    // Reads key, then section name, in the order writeToParcel wrote them. A null
                    // string fails at !!, and an unknown section name makes valueOf throw
                    // IllegalArgumentException.
                    override fun createFromParcel(parcel: Parcel) = SectionHeader(
                        parcel.readString()!!,
                        CookieConsentViewDelegate.CookieSection.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<SectionHeader>(size)
                }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                writeString(section.name)
            }
        }
    }

    /**
     * Information row placed before a group of vendors; the defaults let it be built from
     * isCertified alone, so two such rows differ only by that flag.
     */
    @SuppressLint("ParcelCreator")
    data class IabDetail(
        override val key: String = "",
        override val section: CookieConsentViewDelegate.CookieSection = CookieConsentViewDelegate.CookieSection.ADVERTISING,
        val isCertified: Boolean
    ) : CookieConsentItem() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IabDetail> =
                object : Parcelable.Creator<IabDetail> {
                    override fun createFromParcel(parcel: Parcel) = IabDetail(
                        parcel.readString()!!,
                        CookieConsentViewDelegate.CookieSection.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int) = arrayOfNulls<IabDetail>(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                writeString(section.name)
                // The flag travels as an int, 1 or 0, and the CREATOR reads any non-zero value
                // back as true.
                writeInt(if (isCertified) 1 else 0)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class CookieConsentVendor(
        override val key: String,
        override val section: CookieConsentViewDelegate.CookieSection,
        val trackingVendor: TrackingVendor,
        val vendorSetting: VendorConsentSetting
    ) : CookieConsentItem() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CookieConsentVendor> =
                object : Parcelable.Creator<CookieConsentVendor> {
                    // Four fields in write order: key, section name, TrackingVendor name, then the
                    // nested VendorConsentSetting parcelable, loaded with this class's class
                    // loader.
                    override fun createFromParcel(parcel: Parcel) = CookieConsentVendor(
                        parcel.readString()!!,
                        CookieConsentViewDelegate.CookieSection.valueOf(parcel.readString()!!),
                        TrackingVendor.valueOf(parcel.readString()!!),
                        parcel.readParcelable(CookieConsentVendor::class.java.classLoader)!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<CookieConsentVendor>(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                writeString(section.name)
                writeString(trackingVendor.name)
                writeParcelable(vendorSetting, flags)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Purpose(
        override val key: String,
        override val section: CookieConsentViewDelegate.CookieSection,
        val iabInformation: IabSpecifiedInformation
    ) : CookieConsentItem() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Purpose> =
                object : Parcelable.Creator<Purpose> {
                    // Key and section come first, then the IabSpecifiedInformation parcelable,
                    // matching writeToParcel.
                    override fun createFromParcel(parcel: Parcel) = Purpose(
                        parcel.readString()!!,
                        CookieConsentViewDelegate.CookieSection.valueOf(parcel.readString()!!),
                        parcel.readParcelable(Purpose::class.java.classLoader)!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Purpose>(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                writeString(section.name)
                writeParcelable(iabInformation, flags)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Accordion(
        override val key: String,
        override val section: CookieConsentViewDelegate.CookieSection,
        val accordionInfo: CookieConsentViewDelegate.AccordionInfo,
        val isExpanded: Boolean
    ) : CookieConsentItem() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Accordion> =
                object : Parcelable.Creator<Accordion> {
                    override fun createFromParcel(parcel: Parcel) = Accordion(
                        parcel.readString()!!,
                        CookieConsentViewDelegate.CookieSection.valueOf(parcel.readString()!!),
                        (CookieConsentViewDelegate.AccordionInfo.CREATOR::createFromParcel)(parcel),
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Accordion>(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                writeString(section.name)
                // AccordionInfo is written inline by its own writeToParcel without a class name,
                // so the CREATOR must read it back through AccordionInfo.CREATOR at exactly this
                // position, before the expanded flag.
                accordionInfo.writeToParcel(parcel, flags)
                writeInt(if (isExpanded) 1 else 0)
            }
        }
    }
}
