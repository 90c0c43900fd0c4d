/*
 * Holds two string resource IDs: one tip's header and body.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import androidx.annotation.StringRes

data class GameBroadcastStreamTipModel(@StringRes val primaryText: Int, @StringRes val secondaryText: Int)
