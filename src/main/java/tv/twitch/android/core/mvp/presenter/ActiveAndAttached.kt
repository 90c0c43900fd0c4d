/*
 * Holds two flags, treated as true together only when both are set.
 */
package tv.twitch.android.core.mvp.presenter

data class ActiveAndAttached(private val isActive: Boolean, private val isAttached: Boolean) {
    fun isActiveAndAttached() = isActive && isAttached
}
