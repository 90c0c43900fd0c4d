/*
 * Tints the cast button's connected-route icon. It reads that drawable from the MediaRouter
 * theme's button style, tints it with the given color, and installs it as the button's remote
 * indicator.
 */
package tv.twitch.android.shared.chromecast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton

/**
 *    Tints the remote indicator icon of the MediaRouteButton with the given color resource.
 */
fun MediaRouteButton.setIconColor(colorResId: Int) {

    // The work runs on the next animation frame, not during the call.
    postOnAnimation {
        val contextWrapper = ContextThemeWrapper(context, androidx.mediarouter.R.style.Theme_MediaRouter)
        // With a null attribute set, only the default button style of the wrapped theme supplies
        // values.
        val typedArray = contextWrapper.obtainStyledAttributes(
            null,
            androidx.mediarouter.R.styleable.MediaRouteButton,
            androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0
        )
        val colorOnDrawable =
            typedArray.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        typedArray.recycle()

        // If the style has no such drawable, the button is left unchanged.
        colorOnDrawable?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(context, colorResId)
            )
            // Copies the button's current drawable state, so the new icon shows the matching state
            // at once.
            it.state = drawableState
            setRemoteIndicatorDrawable(it)
        }
    }
}
