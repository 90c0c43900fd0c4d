/*
 * Sealed set of callout update events; two carry a callout model and two are singletons with no
 * data.
 */
package tv.twitch.android.shared.callouts.model

/**
 * Model for callout updates
 */
sealed class PrivateCalloutsUpdate {
    data class CompleteCallout(val calloutModel: PrivateCalloutsCommonModel) : PrivateCalloutsUpdate()

    data class ShareCallout(val calloutModel: PrivateCalloutsCommonModel) : PrivateCalloutsUpdate()

    /**
     * Objects hold no data, so every use refers to the same instance.
     */
    object ShowCommunityClaimConfirmation : PrivateCalloutsUpdate()

    object OpenAnimatedEmotesSettingsAction : PrivateCalloutsUpdate()
}
