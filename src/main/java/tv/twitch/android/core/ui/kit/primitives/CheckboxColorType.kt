/*
 * Color schemes for Checkbox, matched from XML by ordinal.
 */
package tv.twitch.android.core.ui.kit.primitives

enum class CheckboxColorType { THEMED, OVERLAY }
