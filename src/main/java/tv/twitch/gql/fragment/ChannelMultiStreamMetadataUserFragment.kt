/*
 * Holds a user's id, display name and login as an immutable value that compares, hashes and prints
 * by those three non-null fields.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class ChannelMultiStreamMetadataUserFragment(
  val id: String,
  val displayName: String,
  val login: String
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelMultiStreamMetadataUserFragment) return false
    if (id != other.id) return false

    if (displayName != other.displayName) return false

    if (login != other.login) return false

    return true
  }

  /**
   * For example, field hashes of 1, 2 and 3 give (31*1+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + displayName.hashCode()
    result = 31 * result + login.hashCode()
    return result
  }

  override fun toString(): String = "ChannelMultiStreamMetadataUserFragment(" +
    "id=$id, " +
    "displayName=$displayName, " +
    "login=$login)"
}
