/*
 * Holds one cheermote fragment result as a tree of immutable values: the fragment carries its
 * tiers and an optional campaign, and the campaign in turn carries thresholds and an optional
 * Self. Each of the five classes overrides equals, hashCode and toString by hand, checking every
 * constructor field in declaration order. Equality is therefore deep: comparing two fragments
 * walks the tiers list, then the campaign, its thresholds list and its self. Two results built
 * from identical data compare equal and hash alike.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.CheermoteType

class CheermoteFragment(
  val id: String,
  val prefix: String,
  val type: CheermoteType,
  val tiers: List<Tier>,
  val campaign: Campaign?
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheermoteFragment) return false
    if (id != other.id) return false
    if (prefix != other.prefix) return false
    if (type != other.type) return false
    // List equality is element by element and order-sensitive, so the same tiers in another order
    // make the fragments unequal.
    if (tiers != other.tiers) return false
    if (campaign != other.campaign) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds each field into the result by multiplying by 31 and adding the field's hash, in the
    // same order equals checks them. A null campaign adds 0.
    var result = id.hashCode()
    result = 31 * result + prefix.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + tiers.hashCode()
    result = 31 * result + (campaign?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested values print through their own toString, so the output shows the whole tree.
   */
  override fun toString(): String =
    "CheermoteFragment(id=$id, prefix=$prefix, type=$type, tiers=$tiers, campaign=$campaign)"

  class Tier(
    val bits: Int,
    val canShowInBitsCard: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tier) return false
      if (bits != other.bits) return false
      if (canShowInBitsCard != other.canShowInBitsCard) return false
      return true
    }

    override fun hashCode(): Int {
      // Starts from the raw bits value and adds 1 for true or 0 for false. For example,
      // Tier(bits=100, canShowInBitsCard=true) gives 100 * 31 + 1 = 3101.
      var result = bits
      result = 31 * result + (if (canShowInBitsCard) 1 else 0)
      return result
    }

    override fun toString(): String = "Tier(bits=$bits, canShowInBitsCard=$canShowInBitsCard)"
  }

  class Campaign(
    val id: String,
    val bitsTotal: Int?,
    val bitsUsed: Int?,
    val minimumBitsAmount: Int,
    val brandImageURL: String,
    val brandName: String,
    val userLimit: Int,
    val thresholds: List<Threshold>,
    val self: Self?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Campaign) return false
      if (id != other.id) return false
      if (bitsTotal != other.bitsTotal) return false
      if (bitsUsed != other.bitsUsed) return false
      if (minimumBitsAmount != other.minimumBitsAmount) return false
      if (brandImageURL != other.brandImageURL) return false
      if (brandName != other.brandName) return false
      if (userLimit != other.userLimit) return false
      if (thresholds != other.thresholds) return false
      if (self != other.self) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A null bitsTotal or bitsUsed hashes the same as 0. Equals still tells them apart, because
      // it compares the nullable values directly.
      result = 31 * result + (bitsTotal ?: 0)
      result = 31 * result + (bitsUsed ?: 0)
      result = 31 * result + minimumBitsAmount
      result = 31 * result + brandImageURL.hashCode()
      result = 31 * result + brandName.hashCode()
      result = 31 * result + userLimit
      result = 31 * result + thresholds.hashCode()
      result = 31 * result + (self?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "Campaign(id=$id, bitsTotal=$bitsTotal, bitsUsed=$bitsUsed, minimumBitsAmount=$minimumBitsAmount, brandImageURL=$brandImageURL, brandName=$brandName, userLimit=$userLimit, thresholds=$thresholds, self=$self)"
  }

  class Threshold(
    val matchedPercent: Double,
    val minimumBits: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Threshold) return false
      // Boxed comparison semantics: NaN equals NaN, 0.0 differs from -0.0
      if (matchedPercent.compareTo(other.matchedPercent) != 0) return false
      if (minimumBits != other.minimumBits) return false
      return true
    }

    override fun hashCode(): Int {
      // Double.hashCode agrees with the compareTo check in equals: two NaNs give the same hash,
      // while 0.0 and -0.0 give different ones.
      var result = matchedPercent.hashCode()
      result = 31 * result + minimumBits
      return result
    }

    override fun toString(): String =
      "Threshold(matchedPercent=$matchedPercent, minimumBits=$minimumBits)"
  }

  class Self(
    val bitsUsed: Int,
    val canBeSponsored: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Self) return false
      if (bitsUsed != other.bitsUsed) return false
      if (canBeSponsored != other.canBeSponsored) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the same fold as Tier, with bitsUsed as the seed and the flag adding 1 or 0.
      var result = bitsUsed
      result = 31 * result + (if (canBeSponsored) 1 else 0)
      return result
    }

    override fun toString(): String = "Self(bitsUsed=$bitsUsed, canBeSponsored=$canBeSponsored)"
  }
}
