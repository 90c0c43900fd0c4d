/*
 * Describes an error for the theatre to display: whether it is recoverable, a required title, and
 * an optional description and icon. Equality and hashing cover all four fields, so two models
 * match only when every field matches.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import android.graphics.drawable.Drawable
import tv.twitch.android.core.strings.StringResource

class TheatreErrorModel(
    val isRecoverable: Boolean,
    val title: StringResource,
    val description: StringResource? = null,
    val icon: Drawable? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TheatreErrorModel) return false

        if (isRecoverable != other.isRecoverable) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // Drawable does not override equals, so icons match only when they are the same instance
        // or both null.
        if (icon != other.icon) return false

        return true
    }

    /**
     * A null description or icon contributes 0; for example, recoverable with a title hash of 2
     * and both optionals null gives ((1*31+2)*31+0)*31+0 = 31713.
     */
    override fun hashCode(): Int {
        var result = if (isRecoverable) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TheatreErrorModel(isRecoverable=$isRecoverable, title=$title, description=$description, icon=$icon)"
    }

}
