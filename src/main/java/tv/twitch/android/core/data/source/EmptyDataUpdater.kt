/*
 * Updater that drops every pushed value, for callers that need a no-op.
 */
package tv.twitch.android.core.data.source

class EmptyDataUpdater<T: Any> : DataUpdater<T> {
    override fun pushUpdate(newData: T) {
        /*
         * Intentionally does nothing
         */
    }
}
