/*
 * Runs StreamKeyResponseMapper on CurrentUserBroadcastEligibilityQuery data built in the test.
 * data() nests a stream key under CurrentUser, Channel and VideoStreamSettings, or leaves the
 * current user null. error() builds a StreamKeyError with a chosen code and a fixed message and
 * links. A single test walks through four cases: a key, the two_factor_disabled code, any other
 * code, and no current user.
 */
package tv.twitch.android.api.parsers

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.gql.CurrentUserBroadcastEligibilityQuery

/**
 * The broadcast eligibility answer decides whether a creator may go live: a key lets them stream,
 * a missing two-factor setup gets its own error, other refusals keep the server's message and
 * links, and no answer at all is the default eligibility error.
 */
class StreamKeyResponseMapperTest {

    /**
     * The mapper has no constructor arguments, so one instance serves every case in the test.
     */
    private val mapper = StreamKeyResponseMapper()

    /**
     * A null stream key gives Data with a null current user, not an empty channel. That is the "no
     * answer" case checked last.
     */
    private fun data(streamKey: CurrentUserBroadcastEligibilityQuery.StreamKey?) =
        CurrentUserBroadcastEligibilityQuery.Data(
            streamKey?.let {
                CurrentUserBroadcastEligibilityQuery.CurrentUser(
                    CurrentUserBroadcastEligibilityQuery.Channel(
                        CurrentUserBroadcastEligibilityQuery.VideoStreamSettings(it)
                    )
                )
            }
        )

    /**
     * __typename is "StreamKeyError" and onStreamKey is null, so only the error branch carries
     * data. Each call differs only in its code.
     */
    private fun error(code: String) = CurrentUserBroadcastEligibilityQuery.StreamKey(
        __typename = "StreamKeyError",
        onStreamKey = null,
        onStreamKeyError = CurrentUserBroadcastEligibilityQuery.OnStreamKeyError(
            code = code,
            links = listOf("https://help.example/streaming"),
            message = "You can't stream yet"
        )
    )

    @Test
    fun mapsKeyTwoFactorAndOtherRefusals() {
        // A key carries only the key string. It is expected to map to StreamKeyResponse.StreamKey
        // with that same string.
        val key = CurrentUserBroadcastEligibilityQuery.StreamKey(
            __typename = "StreamKey",
            onStreamKey = CurrentUserBroadcastEligibilityQuery.OnStreamKey("live_123_abc"),
            onStreamKeyError = null
        )
        assertEquals(StreamKeyResponse.StreamKey("live_123_abc"), mapper.mapToStreamKeyResponse(data(key)))

        // The code two_factor_disabled maps to TwoFactorDisabled, which carries none of the
        // server's message or links.
        assertEquals(
            StreamKeyResponse.StreamKeyError(StreamKeyErrorType.TwoFactorDisabled),
            mapper.mapToStreamKeyResponse(data(error("two_factor_disabled")))
        )
        // Any other code, here channel_banned, maps to Generic, which keeps the code, the message
        // and the links in that order.
        assertEquals(
            StreamKeyResponse.StreamKeyError(
                StreamKeyErrorType.Generic(
                    "channel_banned",
                    "You can't stream yet",
                    listOf("https://help.example/streaming")
                )
            ),
            mapper.mapToStreamKeyResponse(data(error("channel_banned")))
        )
        // With no current user, the mapper returns StreamKeyResponse.defaultEligibilityError(),
        // compared by equality.
        assertEquals(StreamKeyResponse.defaultEligibilityError(), mapper.mapToStreamKeyResponse(data(null)))
    }
}
