/*
 * Carries optional session identifiers and a one-click flag for a payment input object. Every
 * field is an Apollo Optional that defaults to Absent, so callers pass by name only the fields
 * they have. equals, hashCode and toString work over all seven Optional wrappers.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the input, whereas Optional.Present(null) sends an explicit null;
 * the two are distinct states here.
 */
class PaymentSession(
        checkoutSessionID: Optional<String?> = Optional.Absent,
        deviceID: Optional<String?> = Optional.Absent,
        isOneClick: Optional<Boolean?> = Optional.Absent,
        localStorageDeviceID: Optional<String?> = Optional.Absent,
        offerSessionID: Optional<String?> = Optional.Absent,
        pageSessionID: Optional<String?> = Optional.Absent,
        tabSessionID: Optional<String?> = Optional.Absent
) {
    val checkoutSessionID: Optional<String?> = checkoutSessionID

    val deviceID: Optional<String?> = deviceID

    val isOneClick: Optional<Boolean?> = isOneClick

    val localStorageDeviceID: Optional<String?> = localStorageDeviceID

    val offerSessionID: Optional<String?> = offerSessionID

    val pageSessionID: Optional<String?> = pageSessionID

    val tabSessionID: Optional<String?> = tabSessionID

    /**
     * Compares the Optional wrappers themselves, so an Absent field does not equal one that is
     * Present with null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSession) return false
        if (this.checkoutSessionID != other.checkoutSessionID) return false
        if (this.deviceID != other.deviceID) return false
        if (this.isOneClick != other.isOneClick) return false
        if (this.localStorageDeviceID != other.localStorageDeviceID) return false
        if (this.offerSessionID != other.offerSessionID) return false
        if (this.pageSessionID != other.pageSessionID) return false
        if (this.tabSessionID != other.tabSessionID) return false
        return true
    }

    /**
     * Combines the seven wrapper hashes in declaration order with multiplier 31, over the same
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = checkoutSessionID.hashCode()
        result = 31 * result + deviceID.hashCode()
        result = 31 * result + isOneClick.hashCode()
        result = 31 * result + localStorageDeviceID.hashCode()
        result = 31 * result + offerSessionID.hashCode()
        result = 31 * result + pageSessionID.hashCode()
        result = 31 * result + tabSessionID.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentSession(checkoutSessionID=$checkoutSessionID, deviceID=$deviceID, isOneClick=$isOneClick, localStorageDeviceID=$localStorageDeviceID, offerSessionID=$offerSessionID, pageSessionID=$pageSessionID, tabSessionID=$tabSessionID)"
    }
}
