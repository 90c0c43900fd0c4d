/*
 * Declares two extension lookups, each taking a limit: the legacy call yields one
 * ExtensionsResponse, the other a list of ExtensionModelWrapper.
 */
package tv.twitch.android.shared.api.pub.extensions

import io.reactivex.Single
import tv.twitch.android.models.extensions.ExtensionModelWrapper
import tv.twitch.android.models.extensions.ExtensionsResponse

interface ExtensionsApi {
    fun getLegacyExtensions(limit: Int): Single<ExtensionsResponse>
    fun getExtensions(limit: Int): Single<List<ExtensionModelWrapper>>
}
