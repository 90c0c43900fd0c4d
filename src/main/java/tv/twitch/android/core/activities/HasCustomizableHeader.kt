package tv.twitch.android.core.activities

import android.view.View

/**
 * A screen whose header area can hold a view supplied by its content.
 */
interface HasCustomizableHeader {
    fun addToCustomHeaderContainer(view: View)

    fun clearCustomHeaderContainer()

    fun resetCustomHeaderContainer()
}
