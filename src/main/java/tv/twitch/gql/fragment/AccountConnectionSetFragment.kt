/*
 * Holds one nullable flag as a GraphQL result fragment, with equality, hashing and text output
 * based on that flag alone.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class AccountConnectionSetFragment(
  val hasConnectedAmazon: Boolean?
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountConnectionSetFragment) return false
    return hasConnectedAmazon == other.hasConnectedAmazon
  }

  override fun hashCode(): Int {
    // A null flag hashes to 0 through Kotlin's nullable hashCode extension.
    return hasConnectedAmazon.hashCode()
  }

  override fun toString(): String =
      "AccountConnectionSetFragment(hasConnectedAmazon=$hasConnectedAmazon)"
}
