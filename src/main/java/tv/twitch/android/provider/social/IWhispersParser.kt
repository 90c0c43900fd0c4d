/*
 * Declares one conversion, from a WhisperPubSubEvent into a WhisperMessageModel, returning a
 * non-null model.
 */
package tv.twitch.android.provider.social

import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.pubsub.WhisperPubSubEvent

interface IWhispersParser {
    fun parsePubSubEvent(whisperPubSubEvent: WhisperPubSubEvent): WhisperMessageModel
}
