/*
 * Models a manifest result as either a parsed ManifestModel or a ManifestError.
 */
package tv.twitch.android.shared.manifest.fetcher.pub

import tv.twitch.android.models.manifest.ManifestModel

sealed class ManifestResponse {
    data class Error(val error: ManifestError) : ManifestResponse()
    data class Success(val model: ManifestModel) : ManifestResponse()
}
