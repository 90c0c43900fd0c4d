package tv.twitch.android.routing.routers

import tv.twitch.android.models.NavTag

/**
 * Holds the navigation path the user is on, for tracking.
 */
object NavTagManager {
    @Volatile
    var currentPath: NavTag? = null
        private set

    /**
     * Starts the path with [tag] when there is none yet, and otherwise appends [tag] to it (a tag
     * rooted at a NavRoot replaces the path, see [NavTag.append]).
     */
    @Synchronized
    fun setOrAppend(tag: NavTag) {
        val current = currentPath
        currentPath = if (current == null) tag else current.append(tag)
    }
}
