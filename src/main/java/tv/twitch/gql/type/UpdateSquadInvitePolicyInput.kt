/*
 * Carries a user and the incoming squad-stream invite policy to set for them. Both fields are
 * required, and the class compares, hashes and prints by value.
 */
package tv.twitch.gql.type

class UpdateSquadInvitePolicyInput(
  val incomingInvitePolicy: SquadStreamIncomingInvitePolicy,
  val userID: String
) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateSquadInvitePolicyInput) return false
    if (incomingInvitePolicy != o.incomingInvitePolicy) return false
    if (userID != o.userID) return false
    return true
  }

  /**
   * Seeds the hash with the policy's hash, then mixes in userID with multiplier 31.
   */
  override fun hashCode(): Int {
    var result = incomingInvitePolicy.hashCode()
    result = 31 * result + userID.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateSquadInvitePolicyInput(incomingInvitePolicy=$incomingInvitePolicy, userID=$userID)"
}
