/*
 * Declares reactive calls that fetch the set of account connections and unlink the Amazon account,
 * passing a reason string.
 */
package tv.twitch.android.shared.api.pub.settings

import io.reactivex.Single
import tv.twitch.android.models.accountconnections.AccountConnectionSet

interface AccountConnectionsApi {
    fun unlinkAmazonAccount(reason: String): Single<Boolean>
    fun fetchAccountConnectionSet(): Single<AccountConnectionSet>
}
