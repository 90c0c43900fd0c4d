/*
 * Holds one on-site notification; every field has a default, actions starting as an empty list
 * rather than null, and creators, id and read stay mutable after construction.
 */
package tv.twitch.android.models.notifications

data class OnsiteNotificationModel(
    val actions: List<OnsiteNotificationAction>? = listOf(),
    val body: String? = null,
    val createdAt: String? = null,
    var creators: List<OnsiteNotificationCreator>? = null,
    var id: String? = null,
    val clipSlug: String? = null,
    val vodId: String? = null,
    val vodOffset: Long? = null,
    var read: Boolean = false,
    val thumbnailUrl: String? = null,
    val type: String = "",
    val updatedAt: String? = null,
    val vodTitle: String? = null,
    val commentId: String? = null,
    val userName: String? = null,
    val destination: NotificationDestination? = null,
    val categoryId: String? = null,
    val externalLinkUrl: String? = null,
    val category: OnsiteNotificationCategoryType? = null) {
    /**
     * Yields null when creators is null or empty.
     */
    fun getFirstCreator() = creators?.firstOrNull()
}
