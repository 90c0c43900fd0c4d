/*
 * Size options. Avatar maps an XML attribute's integer onto these by ordinal.
 */
package tv.twitch.android.core.ui.kit.primitives

enum class AvatarSize{ EXTRA_EXTRA_LARGE, EXTRA_LARGE, LARGE, DEFAULT, SMALL, TINY }
