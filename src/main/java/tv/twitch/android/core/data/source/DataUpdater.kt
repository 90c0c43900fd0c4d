/*
 * Takes values of T pushed in by callers; T is contravariant.
 */
package tv.twitch.android.core.data.source

interface DataUpdater<in T> {
    fun pushUpdate(newData: T)
}
