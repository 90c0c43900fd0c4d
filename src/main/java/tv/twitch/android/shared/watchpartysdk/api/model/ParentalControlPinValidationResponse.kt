package tv.twitch.android.shared.watchpartysdk.api.model

/**
 * Whether the PIN sent was the account's parental control PIN.
 */
data class ParentalControlPinValidationResponse(val isValid: Boolean)
