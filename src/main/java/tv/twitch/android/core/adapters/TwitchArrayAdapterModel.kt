package tv.twitch.android.core.adapters

import android.content.Context

/**
 * An option of a [TwitchArrayAdapter]; it gives the text shown for it.
 */
interface TwitchArrayAdapterModel {
    fun getDisplayString(context: Context): String
}
