package tv.twitch.android.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * Returns a view after inflating with the given layout id, setting the background color to `backgroundColor`
 */
fun LayoutInflater.inflateWithBackgroundColor(
        resource: Int,
        root: ViewGroup?,
        attachToRoot: Boolean,
        backgroundColor: Int): View {
    return inflate(resource, root, attachToRoot).apply {
        // backgroundColor is a color resource id, not an ARGB value. It is resolved against the
        // inflated view's context.
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }
}
