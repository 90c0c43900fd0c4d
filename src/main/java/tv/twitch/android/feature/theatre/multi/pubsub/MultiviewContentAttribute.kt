/*
 * Gson-mapped content attribute carried inside a Chanlet: the owner channel plus an id, key, name
 * and value, with nullable fields for a short name, parent link, image URL and timestamps; the
 * JSON names differ from the property names for id, parentID and imageURL.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MultiviewContentAttribute(
        @SerializedName("ownerChannel") val ownerChannel: MultiviewOwnerChannel,
        @SerializedName("id") val attributeId: String,
        @SerializedName("key") val key: String,
        @SerializedName("name") val name: String,
        @SerializedName("value") val value: String,
        @SerializedName("valueShortName") val valueShortName: String? = null,
        @SerializedName("parentID") val parentId: String? = null,
        @SerializedName("parentKey") val parentKey: String? = null,
        @SerializedName("imageURL") val imageUrl: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("updatedAt") val updatedAt: String? = null
)
