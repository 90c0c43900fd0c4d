/*
 * Models one piece of activity-feed text as a token plus a flag for emphasis. The Token pairs a
 * __typename with a nullable field for each kind it may hold: text, integer, percent, user, emote
 * and two error shapes, each a small class of its own. All classes implement equals, hashCode and
 * toString by their fields, so parsed results can be compared and used as map keys.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class ActivityFeedTextContentFragment(
  val token: Token,
  val hasEmphasis: Boolean
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivityFeedTextContentFragment) return false
    return token == other.token && hasEmphasis == other.hasEmphasis
  }

  override fun hashCode(): Int {
    var result = token.hashCode()
    // The Boolean maps to 1 or 0 rather than to Boolean.hashCode's values, which still agrees with
    // equals. For example, a token hash of 10 with emphasis gives 31 * 10 + 1 = 311.
    result = 31 * result + (if (hasEmphasis) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ActivityFeedTextContentFragment(token=$token, hasEmphasis=$hasEmphasis)"

  /**
   * Equality compares __typename and all seven kind fields, so tokens that differ in any one of
   * them are unequal.
   */
  class Token(
    val __typename: String,
    val onActivityFeedTextToken: OnActivityFeedTextToken?,
    val onActivityFeedIntegerToken: OnActivityFeedIntegerToken?,
    val onActivityFeedPercentToken: OnActivityFeedPercentToken?,
    val onUser: OnUser?,
    val onEmote: OnEmote?,
    val onUserDoesNotExist: OnUserDoesNotExist?,
    val onUserError: OnUserError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Token) return false
      return __typename == other.__typename
          && onActivityFeedTextToken == other.onActivityFeedTextToken
          && onActivityFeedIntegerToken == other.onActivityFeedIntegerToken
          && onActivityFeedPercentToken == other.onActivityFeedPercentToken
          && onUser == other.onUser
          && onEmote == other.onEmote
          && onUserDoesNotExist == other.onUserDoesNotExist
          && onUserError == other.onUserError
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Each null kind field adds 0 before the next multiply. With all seven null, the result is
      // __typename's hash times 31 to the seventh power, wrapping on Int overflow.
      result = 31 * result + (onActivityFeedTextToken?.hashCode() ?: 0)
      result = 31 * result + (onActivityFeedIntegerToken?.hashCode() ?: 0)
      result = 31 * result + (onActivityFeedPercentToken?.hashCode() ?: 0)
      result = 31 * result + (onUser?.hashCode() ?: 0)
      result = 31 * result + (onEmote?.hashCode() ?: 0)
      result = 31 * result + (onUserDoesNotExist?.hashCode() ?: 0)
      result = 31 * result + (onUserError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Token(__typename=$__typename" +
        ", onActivityFeedTextToken=$onActivityFeedTextToken" +
        ", onActivityFeedIntegerToken=$onActivityFeedIntegerToken" +
        ", onActivityFeedPercentToken=$onActivityFeedPercentToken" +
        ", onUser=$onUser, onEmote=$onEmote" +
        ", onUserDoesNotExist=$onUserDoesNotExist, onUserError=$onUserError)"
  }

  class OnActivityFeedTextToken(
    val text: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnActivityFeedTextToken) return false
      return text == other.text
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "OnActivityFeedTextToken(text=$text)"
  }

  class OnActivityFeedIntegerToken(
    val number: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnActivityFeedIntegerToken) return false
      return number == other.number
    }

    /**
     * The number itself is the hash, so 42 hashes to 42, which fits equals on the same Int.
     */
    override fun hashCode(): Int = number

    override fun toString(): String = "OnActivityFeedIntegerToken(number=$number)"
  }

  class OnActivityFeedPercentToken(
    val percent: Double
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnActivityFeedPercentToken) return false
      // Boxed comparison: NaN equals NaN, 0.0 differs from -0.0
      return percent.equals(other.percent)
    }

    /**
     * Double.hashCode is derived from the value's bits, matching the boxed equals so that values
     * equal there also hash equal.
     */
    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "OnActivityFeedPercentToken(percent=$percent)"
  }

  class OnUser(
    val userId: String,
    val login: String,
    val displayName: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUser) return false
      // Two users match only when id, login and display name all match, so the same userId with a
      // changed displayName gives unequal objects.
      return userId == other.userId
          && login == other.login
          && displayName == other.displayName
    }

    override fun hashCode(): Int {
      var result = userId.hashCode()
      result = 31 * result + login.hashCode()
      result = 31 * result + displayName.hashCode()
      return result
    }

    override fun toString(): String =
        "OnUser(userId=$userId, login=$login, displayName=$displayName)"
  }

  class OnEmote(
    val emoteId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEmote) return false
      return emoteId == other.emoteId
    }

    /**
     * A null emoteId hashes to 0 through the nullable hashCode extension, and two null ids compare
     * equal.
     */
    override fun hashCode(): Int = emoteId.hashCode()

    override fun toString(): String = "OnEmote(emoteId=$emoteId)"
  }

  class OnUserDoesNotExist(
    val key: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUserDoesNotExist) return false
      // OnUserDoesNotExist and OnUserError have the same shape and hash, but the is check keeps
      // one with key k unequal to the other with key k.
      return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "OnUserDoesNotExist(key=$key)"
  }

  class OnUserError(
    val key: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUserError) return false
      return key == other.key
    }

    /**
     * The hash comes from key alone, the same value OnUserDoesNotExist gives for an equal key.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "OnUserError(key=$key)"
  }
}
