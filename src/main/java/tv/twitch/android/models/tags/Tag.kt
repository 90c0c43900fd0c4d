/*
 * Sealed parcelable base for tags, each giving a display name and tracking values.
 */
package tv.twitch.android.models.tags

import android.os.Parcelable

sealed class Tag(
    open val name: String
) : Parcelable {

    abstract val displayName: String

    abstract val trackingString: String

    abstract val trackingProperty: String
}
