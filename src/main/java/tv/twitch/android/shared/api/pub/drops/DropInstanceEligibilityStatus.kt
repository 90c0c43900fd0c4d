/*
 * Lists seven eligibility states for a drop instance, with UNKNOWN and GQL_UNKNOWN_ENUM kept as
 * distinct values.
 */
package tv.twitch.android.shared.api.pub.drops

enum class DropInstanceEligibilityStatus {
    ELIGIBLE_FOR_ALL,
    LIMITED,
    ENTITLEMENT_LIMIT_REACHED,
    DROP_INSTANCE_ALREADY_CLAIMED,
    EXPIRED,
    UNKNOWN,
    GQL_UNKNOWN_ENUM
}
