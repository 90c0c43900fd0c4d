/*
 * Holds the current user's data as a __typename, an optional account health and an embedded
 * UserModelFragment, with equality, hashing and text output based on those values.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

public class CurrentUserModelFragment(
  public val __typename: String,
  public val accountHealth: AccountHealth?,
  public val userModelFragment: UserModelFragment,
) : Executable.Data {
  /**
   * Equal only when all three properties match; two null accountHealth values count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CurrentUserModelFragment) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (accountHealth != other.accountHealth) {
      return false
    }
    if (userModelFragment != other.userModelFragment) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null accountHealth adds 0 to the hash, which matches equals treating two null values as
    // equal.
    result = 31 * result + (accountHealth?.hashCode() ?: 0)
    result = 31 * result + (userModelFragment.hashCode())
    return result
  }

  public override fun toString(): String =
      "CurrentUserModelFragment(__typename=$__typename, accountHealth=$accountHealth, userModelFragment=$userModelFragment)"

  /**
   * Wraps only the isVerifiedEmail flag, and the outer fragment may hold no AccountHealth at all.
   */
  public class AccountHealth(
    public val isVerifiedEmail: Boolean,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AccountHealth) {
        return false
      }
      if (isVerifiedEmail != other.isVerifiedEmail) {
        return false
      }
      return true
    }

    /**
     * Maps true to 1 and false to 0, so the hash agrees with equals on the single flag.
     */
    public override fun hashCode(): Int = if (isVerifiedEmail) 1 else 0

    public override fun toString(): String = "AccountHealth(isVerifiedEmail=$isVerifiedEmail)"
  }
}
