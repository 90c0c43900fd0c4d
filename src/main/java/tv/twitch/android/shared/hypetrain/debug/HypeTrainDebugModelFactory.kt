/*
 * Builds pubsub-shaped hype train events from fixed debug values, so the parsing and display code
 * can be driven without a server. hypeTrainExecution passes a fresh start event through
 * HypeTrainPubSubParser, giving the same kind of model a received start produces. Approaching
 * events are not changed in place: each contribution copies the data with one more entry in
 * eventsToRemainingSecs and one more participant id, so the caller must keep the returned event to
 * contribute again.
 */
package tv.twitch.android.shared.hypetrain.debug

import java.util.UUID
import java.util.concurrent.TimeUnit
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainDifficulty
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainRewardType
import tv.twitch.android.shared.hypetrain.data.HypeTrainPubSubParser
import tv.twitch.android.shared.hypetrain.model.HypeTrainApproachingData
import tv.twitch.android.shared.hypetrain.model.HypeTrainConfigMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainLevelSettingMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainProgressMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainRewardMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainStartData
import tv.twitch.android.util.CoreDateUtil

/**
 * Made-up hype train events for the debug menus: a train that starts now at level one, and an
 * approaching train whose contributions each expire a few minutes after they are made.
 */
object HypeTrainDebugModelFactory {
    private const val DEBUG_CHANNEL_ID = "0"
    /**
     * Levels run from 1 to 5, each needing LEVEL_GOAL times its number; for example, level 3 needs
     * 3000.
     */
    private const val LEVEL_COUNT = 5
    private const val LEVEL_GOAL = 1000
    /**
     * The train expires five minutes after it starts, and its progress reports the same span as
     * 300 remaining seconds.
     */
    private val TRAIN_DURATION_MS = TimeUnit.MINUTES.toMillis(5)
    /**
     * Every contribution starts with 300 seconds remaining.
     */
    private val CONTRIBUTION_DURATION_SECS = TimeUnit.MINUTES.toSeconds(5).toInt()
    private const val DEBUG_CREATOR_COLOR = "9147FF"

    /**
     * Each call builds a new parser and a new train, with a fresh random id and the current time.
     */
    fun hypeTrainExecution(): HypeTrainExecution =
        HypeTrainPubSubParser(CoreDateUtil()).parseHypeTrainPubSubStart(hypeTrainPubSubStart())

    fun hypeTrainPubSubStart(): HypeTrainPubSubEvent.HypeTrainStart {
        // One timestamp feeds updatedAt, startedAt and expiresAt, so the train lasts exactly
        // TRAIN_DURATION_MS.
        val now = System.currentTimeMillis()
        val levels = (1..LEVEL_COUNT).map { level ->
            HypeTrainLevelSettingMessage(level, LEVEL_GOAL * level, rewards(level))
        }
        // Only EASY has level settings, and EASY is also the selected difficulty.
        val config = HypeTrainConfigMessage(
            channelId = DEBUG_CHANNEL_ID,
            isEnabled = true,
            difficulty = HypeTrainDifficulty.EASY,
            difficultySettings = mapOf(HypeTrainDifficulty.EASY to levels),
            conductorRewards = emptyMap(),
            notificationThresholds = emptyMap(),
            participationConversionRates = emptyMap(),
            calloutEmoteId = null
        )
        // Progress starts at level one with no points, and its goal is taken from the first level,
        // which is 1000.
        val data = HypeTrainStartData(
            id = UUID.randomUUID().toString(),
            channelId = DEBUG_CHANNEL_ID,
            updatedAt = now,
            startedAt = now,
            expiresAt = now + TRAIN_DURATION_MS,
            endedAt = null,
            endingReason = null,
            participations = emptyMap(),
            conductors = emptyMap(),
            config = config,
            progress = HypeTrainProgressMessage(
                level = levels.first(),
                value = 0,
                goal = levels.first().goal,
                total = 0,
                remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(TRAIN_DURATION_MS).toInt()
            )
        )
        // The type string is set on the built event rather than passed to its constructor.
        return HypeTrainPubSubEvent.HypeTrainStart(data).apply { type = "hype-train-start" }
    }

    /**
     * The first event holds a single contribution keyed "1" from one random participant, with the
     * caller's goal.
     */
    fun hypeTrainApproachingStart(goal: Int): HypeTrainPubSubEvent.HypeTrainApproaching =
        approaching(
            HypeTrainApproachingData(
                approachingId = UUID.randomUUID().toString(),
                channelId = DEBUG_CHANNEL_ID,
                goal = goal,
                eventsToRemainingSecs = mapOf("1" to CONTRIBUTION_DURATION_SECS),
                levelOneRewards = rewards(1),
                creatorColor = DEBUG_CREATOR_COLOR,
                participantUserIds = listOf(UUID.randomUUID().toString())
            )
        )

    /**
     * Each contribution's key is the entry count plus one. Starting from "1", the first
     * contribution adds "2" with 300 seconds and leaves "1" as it was. Ids are appended, so
     * contributing twice lists the viewer twice.
     */
    fun selfContributeToHypeTrainApproaching(
        event: HypeTrainPubSubEvent.HypeTrainApproaching,
        selfUserId: String
    ): HypeTrainPubSubEvent.HypeTrainApproaching = contribute(event, selfUserId)

    /**
     * Someone other than [selfUserId] contributes.
     */
    fun otherContributesToHypeTrainApproaching(
        event: HypeTrainPubSubEvent.HypeTrainApproaching,
        selfUserId: String
    ): HypeTrainPubSubEvent.HypeTrainApproaching =
        contribute(event, generateSequence { UUID.randomUUID().toString() }.first { it != selfUserId })

    /**
     * Each contribution is a new event with its own expiry; the earlier ones keep theirs.
     */
    private fun contribute(event: HypeTrainPubSubEvent.HypeTrainApproaching, userId: String) =
        approaching(
            event.data.copy(
                eventsToRemainingSecs = event.data.eventsToRemainingSecs +
                    ((event.data.eventsToRemainingSecs.size + 1).toString() to CONTRIBUTION_DURATION_SECS),
                participantUserIds = event.data.participantUserIds + userId
            )
        )

    /**
     * Every approaching event, whether first or later, gets its type string here.
     */
    private fun approaching(data: HypeTrainApproachingData) =
        HypeTrainPubSubEvent.HypeTrainApproaching(data).apply { type = "hype-train-approaching" }

    /**
     * One emote reward per level, with id and token both built from the level number; for example,
     * level 2 gives HypeDebug2.
     */
    private fun rewards(level: Int) = listOf(
        HypeTrainRewardMessage(
            id = "HypeDebug$level",
            type = HypeTrainRewardType.EMOTE,
            groupId = "debug",
            token = "HypeDebug$level",
            badgeId = null,
            imageUrl = null
        )
    )
}
