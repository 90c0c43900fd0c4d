package tv.twitch.android.app.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * ContextCompat behind a class so that it can be replaced in tests.
 */
class ContextCompatHelper @Inject constructor() {
    fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
