package tv.twitch.android.models.multistream

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.R

/**
 * The title a stream of a multi-stream shows: a text the broadcaster set, the main view, or a
 * numbered view. Parcelable, as channel models carry it.
 */
sealed class MultiStreamTitle : Parcelable {

    abstract fun localizedText(context: Context): String

    @Parcelize
    data class Text(val text: String) : MultiStreamTitle() {
        override fun localizedText(context: Context): String = text
    }

    @Parcelize
    object Main : MultiStreamTitle() {
        override fun localizedText(context: Context): String =
            context.getString(R.string.multi_stream_title_main)
    }

    /**
     * [index] counts from 0; the title counts from 1.
     */
    @Parcelize
    data class Indexed(val index: Int) : MultiStreamTitle() {
        override fun localizedText(context: Context): String =
            context.getString(R.string.multi_stream_title_indexed, index + 1)
    }
}
