/*
 * Holds the viewability vendor verifications that apply to one stitched ad.
 */
package tv.twitch.android.models.ads

data class SureStreamAdVerifications(val verifications: List<SureStreamVerification>)
