/*
 * Holds the channel fields of a GraphQL fragment as an immutable value with structural equality,
 * hashing and a readable string form. The nested types Followers, Roles, LastBroadcast and
 * BroadcastSettings each compare and hash their own properties, and the outer equals and hashCode
 * rely on them. So two instances are equal exactly when every property is equal, nested ones
 * included. Only channelId, login and displayName are non-null; every other property may be null,
 * and hashing counts a null as 0.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class ChannelModelWithoutStreamModelFragment(
  val channelId: String,
  val profileViewCount: Int?,
  val followers: Followers?,
  val description: String?,
  val login: String,
  val displayName: String,
  val profileImageURL: String?,
  val bannerImageURL: String?,
  val roles: Roles?,
  val lastBroadcast: LastBroadcast?,
  val broadcastSettings: BroadcastSettings?
) : Executable.Data {
  /**
   * Checks identity first, then each of the eleven properties in declaration order, and returns
   * false at the first difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelModelWithoutStreamModelFragment) return false
    if (channelId != other.channelId) return false

    if (profileViewCount != other.profileViewCount) return false

    if (followers != other.followers) return false

    if (description != other.description) return false

    if (login != other.login) return false

    if (displayName != other.displayName) return false

    if (profileImageURL != other.profileImageURL) return false

    if (bannerImageURL != other.bannerImageURL) return false

    if (roles != other.roles) return false

    if (lastBroadcast != other.lastBroadcast) return false

    if (broadcastSettings != other.broadcastSettings) return false

    return true
  }

  /**
   * Folds each property into a running Int with the factor 31, counting a null as 0. For example,
   * if channelId hashes to 1 and the next three properties are null, the value goes 1, 31, 961,
   * 29791 before login is folded in. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = channelId.hashCode()
    result = 31 * result + (profileViewCount?.hashCode() ?: 0)
    result = 31 * result + (followers?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + login.hashCode()
    result = 31 * result + displayName.hashCode()
    result = 31 * result + (profileImageURL?.hashCode() ?: 0)
    result = 31 * result + (bannerImageURL?.hashCode() ?: 0)
    result = 31 * result + (roles?.hashCode() ?: 0)
    result = 31 * result + (lastBroadcast?.hashCode() ?: 0)
    result = 31 * result + (broadcastSettings?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "ChannelModelWithoutStreamModelFragment(" +
    "channelId=$channelId, " +
    "profileViewCount=$profileViewCount, " +
    "followers=$followers, " +
    "description=$description, " +
    "login=$login, " +
    "displayName=$displayName, " +
    "profileImageURL=$profileImageURL, " +
    "bannerImageURL=$bannerImageURL, " +
    "roles=$roles, " +
    "lastBroadcast=$lastBroadcast, " +
    "broadcastSettings=$broadcastSettings)"

  class Followers(
    val totalCount: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Followers) return false
      if (totalCount != other.totalCount) return false

      return true
    }

    /**
     * A null count and a count of 0 both hash to 0, which stays consistent with equals because
     * equal values still hash alike.
     */
    override fun hashCode(): Int = totalCount ?: 0

    override fun toString(): String = "Followers(" +
      "totalCount=$totalCount)"
  }

  class Roles(
    val isPartner: Boolean?,
    val isAffiliate: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Roles) return false
      if (isPartner != other.isPartner) return false

      if (isAffiliate != other.isAffiliate) return false

      return true
    }

    override fun hashCode(): Int {
      // Calling hashCode on a null Boolean? uses Kotlin's nullable extension, which returns 0, so
      // no null check is needed.
      var result = isPartner.hashCode()
      result = 31 * result + isAffiliate.hashCode()
      return result
    }

    override fun toString(): String = "Roles(" +
      "isPartner=$isPartner, " +
      "isAffiliate=$isAffiliate)"
  }

  class LastBroadcast(
    val startedAt: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LastBroadcast) return false
      if (startedAt != other.startedAt) return false

      return true
    }

    /**
     * As in Roles, a null startedAt hashes to 0 through the nullable hashCode extension.
     */
    override fun hashCode(): Int = startedAt.hashCode()

    override fun toString(): String = "LastBroadcast(" +
      "startedAt=$startedAt)"
  }

  class BroadcastSettings(
    val isMature: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BroadcastSettings) return false
      if (isMature != other.isMature) return false

      return true
    }

    /**
     * Maps true to 1 and false to 0, which matches equals on the single flag.
     */
    override fun hashCode(): Int = if (isMature) 1 else 0

    override fun toString(): String = "BroadcastSettings(" +
      "isMature=$isMature)"
  }
}
