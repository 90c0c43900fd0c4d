/*
 * Bundles content sections into one response, which is empty when every section is empty or there
 * are none.
 */
package tv.twitch.android.feature.followed.model

data class FollowingContentResponse(
    val collections: List<FollowingContentItemCollection>
) {
    constructor(collection: FollowingContentItemCollection) : this(listOf(collection))

    fun isEmpty() = collections.all { it.isEmpty() }
}
