/*
 * Holds what a chat callout needs to show: an icon, a title, a call-to-action label and the
 * callout model it belongs to.
 */
package tv.twitch.android.shared.chat.model

import androidx.annotation.DrawableRes
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.callouts.PrivateCalloutIconUiModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel

/**
 * The landscape title and button icon are nullable, so a callout may have no landscape-specific
 * form.
 */
data class CalloutMessageUiModel(
    val icon: PrivateCalloutIconUiModel,
    val title: StringResource,
    val titleLandscape: StringResource?,
    val ctaButtonText: StringResource,
    val calloutModel: PrivateCalloutsCommonModel,
    @DrawableRes val ctaButtonLandscapeIcon: Int?
)
