/*
 * Describes what a placeholder for an empty or failed list shows: an optional image, title, body
 * and button, each with an optional color, plus padding, a click callback and the gravity of the
 * content. A zero resource id means there is no image or no color override, and
 * NoContentViewDelegate hides any part whose value is missing.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR

data class NoContentConfig(
    @DrawableRes val drawableRes: Int = 0,
    val title: CharSequence? = null,
    @ColorRes val titleColor: Int = 0,
    val body: CharSequence? = null,
    @ColorRes val bodyColor: Int = 0,
    val buttonText: CharSequence? = null,
    @ColorRes val buttonTextColor: Int = 0,
    val padding: Rect? = null,
    val listener: (()->Unit)? = null,
    val gravity: Int = Gravity.CENTER) {
    companion object {
        @JvmStatic
        fun createDefaultConfig(context: Context): NoContentConfig {
            return NoContentConfig(
                title = context.getString(StringsR.string.content_list_empty_header),
                body = context.getString(StringsR.string.content_list_empty),
                listener = null
            )
        }

        /**
         * When hasRetried is false, the body and button text are null, so only the image and title
         * appear. The listener is always null here, so the button stays hidden until setListener
         * supplies a callback.
         */
        fun createDefaultErrorConfig(context: Context, hasRetried: Boolean): NoContentConfig {
            return NoContentConfig(
                drawableRes = R.drawable.vohiyo,
                title = context.getString(StringsR.string.something_went_wrong),
                body = if (hasRetried) context.getString(StringsR.string.try_refresh) else null,
                buttonText = if (hasRetried) context.getString(StringsR.string.refresh) else null,
                listener = null
            )
        }
    }
}
