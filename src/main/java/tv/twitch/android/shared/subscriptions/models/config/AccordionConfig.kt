/*
 * Describes how an accordion section is shown as one of three fixed presets. Each preset fixes the
 * background, the expand button, the renew header and the padding dimension resources, so only
 * headerText, and isExpanded for ShowAtBottom, vary per instance.
 */
package tv.twitch.android.shared.subscriptions.models.config

import androidx.annotation.DimenRes
import tv.twitch.android.core.resources.R

sealed class AccordionConfig(
    val showBackground: Boolean,
    val showExpandButton: Boolean,
    open val isExpanded: Boolean,
    val showRenewHeader: Boolean,
    open val headerText: String?,
    @DimenRes val headerTopPadding: Int?,
    @DimenRes val headerBottomPadding: Int?,
    @DimenRes val spacerTopPadding: Int?
) {

    /**
     * The section is always expanded and has no expand button or background, so it cannot be
     * collapsed. Equality of this data class depends only on headerText.
     */
    data class ShowInPageExpanded(override val headerText: String?) : AccordionConfig(
        showBackground = false,
        showExpandButton = false,
        isExpanded = true,
        showRenewHeader = false,
        headerText = headerText,
        headerTopPadding = R.dimen.button_corner_radius_none,
        headerBottomPadding = R.dimen.default_margin_large,
        spacerTopPadding = R.dimen.button_corner_radius_none
    )

    /**
     * This is the collapsible preset. isExpanded comes from the caller, while the background, the
     * expand button and the renew header are all fixed to true.
     */
    data class ShowAtBottom(override val isExpanded: Boolean, override val headerText: String?) : AccordionConfig(
        showBackground = true,
        showExpandButton = true,
        isExpanded = isExpanded,
        showRenewHeader = true,
        headerText = headerText,
        headerTopPadding = R.dimen.default_margin_large,
        headerBottomPadding = R.dimen.default_margin_large,
        spacerTopPadding = R.dimen.default_margin_double
    )

    /**
     * Every flag is false, and the header and all paddings are null, so no dimension or text is
     * supplied.
     */
    object Hide : AccordionConfig(false, false, false, false, null, null, null, null)
}
