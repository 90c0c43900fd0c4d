/*
 * Holds a raider's display name, id, login and profile image URL, any of which except the id may
 * be null; equality compares all four.
 */
package tv.twitch.android.provider.chat.model

class DebugRaider(
    val displayName: String?,
    val id: Int,
    val login: String?,
    val profileImageURL: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugRaider) return false

        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (login != other.login) return false
        if (profileImageURL != other.profileImageURL) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, id 2 with all strings null gives ((0*31+2)*31+0)*31+0
        // = 1922.
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + id
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (profileImageURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DebugRaider(displayName=$displayName, id=$id, login=$login, profileImageURL=$profileImageURL)"
    }
}
