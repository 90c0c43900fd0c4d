/*
 * Converts the GraphQL-generated drop eligibility status enum to the app's shared enum, which has
 * the same name and is imported under an alias so the two don't clash. Each value maps to the
 * constant of the same name, except the generated UNKNOWN__ catch-all. That value becomes
 * GQL_UNKNOWN_ENUM, so it stays distinct from the server's own UNKNOWN.
 */
package tv.twitch.android.api.drops

import tv.twitch.gql.type.DropInstanceEligibilityStatus
import tv.twitch.android.shared.api.pub.drops.DropInstanceEligibilityStatus as TTVDropInstanceEligibilityStatus

fun DropInstanceEligibilityStatus.fromGql(): TTVDropInstanceEligibilityStatus {
    return when (this) {
        DropInstanceEligibilityStatus.ELIGIBLE_FOR_ALL -> TTVDropInstanceEligibilityStatus.ELIGIBLE_FOR_ALL
        DropInstanceEligibilityStatus.LIMITED -> TTVDropInstanceEligibilityStatus.LIMITED
        DropInstanceEligibilityStatus.ENTITLEMENT_LIMIT_REACHED -> TTVDropInstanceEligibilityStatus.ENTITLEMENT_LIMIT_REACHED
        DropInstanceEligibilityStatus.DROP_INSTANCE_ALREADY_CLAIMED -> TTVDropInstanceEligibilityStatus.DROP_INSTANCE_ALREADY_CLAIMED
        DropInstanceEligibilityStatus.EXPIRED -> TTVDropInstanceEligibilityStatus.EXPIRED
        DropInstanceEligibilityStatus.UNKNOWN -> TTVDropInstanceEligibilityStatus.UNKNOWN
        DropInstanceEligibilityStatus.UNKNOWN__ -> TTVDropInstanceEligibilityStatus.GQL_UNKNOWN_ENUM
    }
}
