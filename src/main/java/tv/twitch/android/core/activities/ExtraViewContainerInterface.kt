package tv.twitch.android.core.activities

import android.view.View

/**
 * A screen that can host extra views (such as bottom sheets) on top of its content.
 */
interface ExtraViewContainer {
    fun addExtraView(view: View?)

    fun removeExtraView(view: View?)
}
