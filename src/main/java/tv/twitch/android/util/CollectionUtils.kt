package tv.twitch.android.util

object CollectionUtils {
    /**
     * True for null or an empty collection.
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
