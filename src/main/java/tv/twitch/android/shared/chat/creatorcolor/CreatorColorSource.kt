/*
 * Loads a channel's creator color from the chat info API and holds it in creatorColor as a parsed
 * color int. The value stays null when the color is absent, empty, or cannot be parsed.
 */
package tv.twitch.android.shared.chat.creatorcolor

import android.graphics.Color
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

class CreatorColorSource @Inject constructor(
    private val chatInfoApi: ChatInfoApi
) {
    var creatorColor: Int? = null
        private set

    fun updateCreatorColor(channelId: Int): Disposable {
        // The value is cleared first so that the previous channel's color is not read while the
        // new request is pending.
        creatorColor = null
        return chatInfoApi.getCreatorColor(channelId)
            .async()
            .safeSubscribe {
                it.get()?.let { hexColor ->
                    if (hexColor.isNotEmpty()) {
                        // A bare hex value gets a leading "#" so Color.parseColor accepts it, e.g.
                        // "FF0000" becomes "#FF0000".
                        val sanitizedHex = if (!hexColor.startsWith("#")) {
                            "#$hexColor"
                        } else {
                            hexColor
                        }
                        // parseColor throws on malformed input. In that case the failure is logged
                        // as non-fatal with the raw value, and creatorColor stays null.
                        try {
                            creatorColor = Color.parseColor(sanitizedHex)
                        } catch (t: Throwable) {
                            CrashReporterUtil.logNonFatalException(
                                t,
                                R.string.parsing_creator_color_failed_hex_x,
                                LogArg.Safe(hexColor)
                            )
                        }
                    }
                }
            }
    }
}
