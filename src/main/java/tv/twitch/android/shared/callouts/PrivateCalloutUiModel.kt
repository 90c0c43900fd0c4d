/*
 * Holds a callout's displayed content. The call-to-action text and action are nullable, and the
 * countdown is on by default.
 */
package tv.twitch.android.shared.callouts

import tv.twitch.android.core.strings.StringResource

data class PrivateCalloutUiModel(
    val icon: PrivateCalloutIconUiModel,
    val title: StringResource,
    val ctaButtonText: StringResource?,
    val ctaButtonActionType: PrivateCalloutsActionType?,
    val isCountdownEnabled: Boolean = true
)
