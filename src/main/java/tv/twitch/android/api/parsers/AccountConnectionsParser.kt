/*
 * Reduces the account-connections query result to an AccountConnectionSet that records only
 * whether Amazon is connected.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.accountconnections.AccountConnectionSet
import tv.twitch.gql.AccountConnectionSetQuery
import tv.twitch.gql.fragment.AccountConnectionSetFragment

class AccountConnectionsParser @Inject constructor() {
    fun parseAccountConnectionSet(response: AccountConnectionSetQuery.Data): AccountConnectionSet {
        val fragment = response.currentUser?.accountConnections?.accountConnectionSetFragment
        val isAmazonConnected = parseAmazonConnection(fragment)
        return AccountConnectionSet(isAmazonConnected)
    }

    /**
     * A missing current user, connections object or fragment all read as not connected.
     */
    private fun parseAmazonConnection(fragment: AccountConnectionSetFragment?): Boolean {
        return fragment?.hasConnectedAmazon ?: false
    }
}
