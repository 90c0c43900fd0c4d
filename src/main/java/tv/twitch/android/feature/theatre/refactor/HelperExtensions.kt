package tv.twitch.android.feature.theatre.refactor

import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse

/**
 * True when the stream is sub-only, the user can't watch it and the manifest
 * reports unauthorized entitlements.
 */
fun isSubOnlyPreviewExpired(model: StreamModel?, response: ManifestResponse?): Boolean {
    // Only an explicit false for canWatch counts, and the channel must be sub-only live.
    return model != null && model.canWatch == false &&
            model.channel.restriction.type == ResourceRestriction.Type.SUB_ONLY_LIVE &&
            hasUnauthorizedElements(response)
}

/**
 * A sub-only preview is possible unless the manifest request returned an error.
 */
fun canPreviewSubOnly(manifestResponse: ManifestResponse?): Boolean {
    // No response yet counts as previewable. Only an Error blocks it.
    return when (manifestResponse) {
        is ManifestResponse.Success -> true
        is ManifestResponse.Error -> false
        null -> true
    }
}

fun hasUnauthorizedElements(manifestResponse: ManifestResponse?): Boolean {
    // Compares with ==, so only an Error equal to UNAUTHORIZED_ENTITLEMENTS matches. Null gives
    // false.
    return manifestResponse == ManifestResponse.Error(ManifestError.UNAUTHORIZED_ENTITLEMENTS)
}
