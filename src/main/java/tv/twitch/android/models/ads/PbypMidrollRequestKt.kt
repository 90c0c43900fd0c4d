/*
 * Tests a possibly null midroll request against one commercial ID.
 */
@file:JvmName("PbypMidrollRequestKt")

package tv.twitch.android.models.ads

/**
 * True only when the request is non-null, enabled, and its container's commercialId equals a
 * non-null commercialId; a null receiver or null commercialId gives false.
 */
fun PbypMidrollRequest?.isPbypEnabled(commercialId: String?) =
    this != null && isPbypEnabled && commercialId != null &&
            container.commercialId == commercialId
