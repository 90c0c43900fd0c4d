package tv.twitch.android.models

/**
 * Immutable holder of a single Int limit, maxBreakLength, with data-class equality and copy.
 */
data class CommercialSettingsModel(val maxBreakLength: Int)
