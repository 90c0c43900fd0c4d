/*
 * Describes a request to stop a subscription from renewing, naming the subscription, the user and
 * a required reason code. Two flags are optional and stay omitted unless set. Equality, hashing
 * and toString cover all five fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * The Optional fields default to Optional.Absent, so a caller who gives only reasonCode,
 * subscriptionID and userID leaves isPendingAcknowledge and reason unset rather than null.
 */
class DoNotRenewSubscriptionInput(
  val isPendingAcknowledge: Optional<Boolean?> = Optional.Absent,
  val reason: Optional<String?> = Optional.Absent,
  val reasonCode: DoNotRenewSubscriptionReasonCode,
  val subscriptionID: String,
  val userID: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DoNotRenewSubscriptionInput) return false
    // Compares the Optional wrappers themselves, so an omitted field (Absent) is not equal to one
    // explicitly given as Present(null).
    if (isPendingAcknowledge != other.isPendingAcknowledge) return false
    if (reason != other.reason) return false
    if (reasonCode != other.reasonCode) return false
    if (subscriptionID != other.subscriptionID) return false
    if (userID != other.userID) return false
    return true
  }

  /**
   * Folds the five field hashes in declaration order, multiplying the running value by 31 before
   * each one after the first.
   */
  override fun hashCode(): Int {
    var result = isPendingAcknowledge.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + reasonCode.hashCode()
    result = 31 * result + subscriptionID.hashCode()
    result = 31 * result + userID.hashCode()
    return result
  }

  override fun toString(): String =
      "DoNotRenewSubscriptionInput(isPendingAcknowledge=$isPendingAcknowledge, reason=$reason, reasonCode=$reasonCode, subscriptionID=$subscriptionID, userID=$userID)"
}
