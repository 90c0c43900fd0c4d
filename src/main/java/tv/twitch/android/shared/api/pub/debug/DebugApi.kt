package tv.twitch.android.shared.api.pub.debug

import io.reactivex.Single

interface DebugApi {
    /**
     * Sends an invalid GraphQL mutation. Should only be used for debug purposes.
     */
    fun sendErroneousGqlMutation(): Single<Unit>
}
