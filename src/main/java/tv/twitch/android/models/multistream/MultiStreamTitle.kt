package tv.twitch.android.models.multistream

import android.content.Context
import tv.twitch.android.models.R

/**
 * The title a stream of a multi-stream shows: a text the broadcaster set, the main view, or a
 * numbered view.
 */
sealed class MultiStreamTitle {

    abstract fun localizedText(context: Context): String

    data class Text(val text: String) : MultiStreamTitle() {
        override fun localizedText(context: Context): String = text
    }

    object Main : MultiStreamTitle() {
        override fun localizedText(context: Context): String =
            context.getString(R.string.multi_stream_title_main)
    }

    /**
     * [index] counts from 0; the title counts from 1.
     */
    data class Indexed(val index: Int) : MultiStreamTitle() {
        override fun localizedText(context: Context): String =
            context.getString(R.string.multi_stream_title_indexed, index + 1)
    }
}
