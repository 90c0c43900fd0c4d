package tv.twitch.android.shared.watchpartysdk.api.model

/**
 * The Amazon account's parental control PIN settings; a null or zero length means no PIN is set.
 */
data class ParentalControlPinInfoResponse(val intlCustomerPinInfo: PinInfo) {
    data class PinInfo(val length: Int?)
}
