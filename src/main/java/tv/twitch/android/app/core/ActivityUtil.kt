/*
 * Null-tolerant checks of whether an activity or a context is still usable.
 */
package tv.twitch.android.app.core

import android.app.Activity
import android.content.Context

object ActivityUtil {
    /**
     * True for a missing, finishing or destroyed activity.
     */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * A null context is invalid; otherwise its isInvalid extension decides.
     */
    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean = context == null || context.isInvalid()
}
