/*
 * Pairs a drop's id and image with its event-based drop models.
 */
package tv.twitch.android.shared.api.pub.drops

data class DropObject(val id: String, val imageUrl: String, val eventBasedDropModels: List<EventBasedDropModel>)
