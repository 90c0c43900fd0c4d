package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.util.Optional

/**
 * Both lookups wrap results in Optional, so "no stream" can be emitted without failing the Single.
 */
interface IActiveStreamApi {
    /**
     * Requests a single active stream object
     *
     * @param id: Int
     *        channel ID of stream
     */
    fun getActiveStreamById(id: Int): Single<Optional<ActiveStreamResponse>>

    /**
     * Requests a single active stream object
     *
     * @param name: String
     *        channel name of stream
     */
    fun getActiveStreamByName(name: String): Single<Optional<ActiveStreamResponse>>
}
