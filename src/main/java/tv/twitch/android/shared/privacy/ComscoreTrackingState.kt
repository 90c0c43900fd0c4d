/*
 * Separates "no Comscore consent answer yet" from the answer itself, which is carried as a flag.
 */
package tv.twitch.android.shared.privacy

sealed class ComscoreTrackingState {

    object Unknown : ComscoreTrackingState()
    data class HasSetConsent(val comscoreTrackingEnabled: Boolean) : ComscoreTrackingState()
}
