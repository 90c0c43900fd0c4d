/*
 * Turns hype train pubsub messages into API-level models and folds each incoming event into a
 * running HypeTrainExecution. applyPubSubToHypeTrainExecution picks a handler by event subtype. A
 * start event builds a new execution. Progress, level-up and end events return copies with some
 * fields replaced, while a conductor update edits the conductors list in place. Small private
 * parsers turn string keys shaped like "SOURCE.ACTION", and type names, into enum values with
 * valueOf; they return null for unknown names so callers drop those entries through mapNotNull.
 * The progress and conductor handlers cast the execution's lists to MutableList, so they depend on
 * the mutable lists that parseHypeTrainPubSubStart creates.
 */
package tv.twitch.android.shared.hypetrain.data

import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductor
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorReward
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorType
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorUser
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConfig
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainLevel
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainNotificationThreshold
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipation
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationConversionRate
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainProgress
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainProgressParticipation
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainRewardType
import tv.twitch.android.shared.hypetrain.model.HypeTrainConductorMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainConfigMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainEventType
import tv.twitch.android.shared.hypetrain.model.HypeTrainLevelSettingMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainProgressMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainRewardMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainUser
import tv.twitch.android.util.CoreDateUtil

/**
 * coreDateUtil is read only when building the approaching expiration map, so that clock-based
 * calculation can be controlled through the injected utility.
 */
class HypeTrainPubSubParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {

    /**
     * Maps each handled event subtype to its event type; any other subtype, such as
     * HypeTrainApproaching, yields null.
     */
    fun parseHypeTrainEventType(pubsubEvent: HypeTrainPubSubEvent): HypeTrainEventType? {
        return when (pubsubEvent) {
            is HypeTrainPubSubEvent.HypeTrainStart -> HypeTrainEventType.Start
            is HypeTrainPubSubEvent.HypeTrainProgress -> HypeTrainEventType.Progress
            is HypeTrainPubSubEvent.HypeTrainLevelUp -> HypeTrainEventType.LevelUp
            is HypeTrainPubSubEvent.HypeTrainConductorUpdate -> HypeTrainEventType.ConductorUpdate
            is HypeTrainPubSubEvent.HypeTrainEnd -> HypeTrainEventType.Ended
            else -> null
        }
    }

    /**
     * A start event ignores currentExecution and returns a fresh execution; any subtype without a
     * branch returns currentExecution unchanged. A conductor update returns the same instance
     * after editing its conductors list.
     */
    fun applyPubSubToHypeTrainExecution(pubsubEvent: HypeTrainPubSubEvent, currentExecution: HypeTrainExecution): HypeTrainExecution {
        var updatedHypeTrainExecution = currentExecution
        when (pubsubEvent) {
            is HypeTrainPubSubEvent.HypeTrainStart -> {
                updatedHypeTrainExecution = parseHypeTrainPubSubStart(pubsubEvent)
            }
            is HypeTrainPubSubEvent.HypeTrainProgress -> {
                updatedHypeTrainExecution = applyHypeTrainPubSubProgress(pubsubEvent, updatedHypeTrainExecution)
            }
            is HypeTrainPubSubEvent.HypeTrainLevelUp -> {
                updatedHypeTrainExecution = applyHypeTrainPubSubLevelUp(pubsubEvent, updatedHypeTrainExecution)
            }
            is HypeTrainPubSubEvent.HypeTrainConductorUpdate -> {
                updatedHypeTrainExecution = applyHypeTrainPubSubConductorUpdate(pubsubEvent, updatedHypeTrainExecution)
            }
            is HypeTrainPubSubEvent.HypeTrainEnd -> {
                updatedHypeTrainExecution = applyHypeTrainPubSubEnd(pubsubEvent, updatedHypeTrainExecution)
            }
            else -> {}
        }
        return updatedHypeTrainExecution
    }

    /**
     * Builds the approaching model with hasCompleted fixed to false; level-one rewards that
     * parseHypeTrainReward rejects are left out.
     */
    fun parseHypeTrainApproaching(pubsubEvent: HypeTrainPubSubEvent.HypeTrainApproaching): HypeTrainApproaching {
        val hypeTrainApproachingData = pubsubEvent.data
        val id = hypeTrainApproachingData.approachingId
        val goal = hypeTrainApproachingData.goal
        val creatorColor = hypeTrainApproachingData.creatorColor
        val parsedHypeTrainApproachingEventMap = parseHypeTrainApproachingEventMap(hypeTrainApproachingData.eventsToRemainingSecs)
        val levelOneRewards = hypeTrainApproachingData.levelOneRewards.mapNotNull { parseHypeTrainReward(it) }
        val participantUserIds = hypeTrainApproachingData.participantUserIds
        return HypeTrainApproaching(
            approachingId = id,
            goal = goal,
            hasCompleted = false,
            creatorColor = creatorColor,
            eventToExpirationTime = parsedHypeTrainApproachingEventMap,
            levelOneRewards = levelOneRewards,
            participantsUserIds = participantUserIds
        )
    }

    /**
     * Turns remaining seconds into absolute dates from a single clock read, so every entry shares
     * the same base. For example, at 1,000,000 ms the entry "2" to 30 becomes 2 mapped to the date
     * at 1,030,000 ms. A key that String.toInt cannot parse throws NumberFormatException, and keys
     * that parse to the same number keep only the last one through toMap.
     */
    private fun parseHypeTrainApproachingEventMap(eventsToRemainingSeconds: Map<String, Int>): Map<Int, Date> {
        val currentTimeInMillis = coreDateUtil.getCurrentTimeInMillis()
        return eventsToRemainingSeconds.map { (key, value) ->
            val expirationDate = coreDateUtil.getDateFromMillis(TimeUnit.SECONDS.toMillis(value.toLong()) + currentTimeInMillis)
            Pair(key.toInt(), expirationDate)
        }.toMap()
    }

    /**
     * The config id is built from the channel id plus this execution's id, and the execution
     * starts with isActive true. expiresAt goes to Date's millisecond constructor, so the message
     * value is read as epoch milliseconds.
     */
    fun parseHypeTrainPubSubStart(pubsubEvent: HypeTrainPubSubEvent.HypeTrainStart): HypeTrainExecution {
        val hypeTrainExecutionId = pubsubEvent.data.id
        val hypeTrainConfig = parseHypeTrainConfig(pubsubEvent.data.config, pubsubEvent.data.id)
        // mapNotNullTo(ArrayList()) gives a mutable list, which
        // applyHypeTrainPubSubConductorUpdate later casts and edits. Conductors with an unknown
        // source are dropped.
        val conductorUpdates = pubsubEvent.data.conductors.values
                .mapNotNullTo(ArrayList()) { conductor ->
                    parseHypeTrainConductor(conductor)
                }
        val progress = parseHypeTrainProgress(pubsubEvent.data.progress)
        // toMutableList matters because applyHypeTrainPubSubProgress casts participations to
        // MutableList and appends to it.
        val participations = parseHypeTrainParticipationList(pubsubEvent.data.participations).toMutableList()
        return HypeTrainExecution(
            id = hypeTrainExecutionId,
            isActive = true,
            config = hypeTrainConfig,
            conductors = conductorUpdates,
            progress = progress,
            participations = participations,
            expiresAt = Date(pubsubEvent.data.expiresAt),
            endReason = pubsubEvent.data.endingReason
        )
    }

    /**
     * True when at least one configured threshold has the event's source and action and a value no
     * greater than the quantity. For a threshold of 100, a quantity of 100 passes and 99 does not.
     * An empty threshold list always gives false.
     */
    fun isHypeTrainPubSubProgressAboveThreshold(pubsubEvent: HypeTrainPubSubEvent.HypeTrainProgress, currentExecution: HypeTrainExecution): Boolean {
        return currentExecution.config.notificationThresholds.any {
            it.source == pubsubEvent.data.source &&
                    it.action == pubsubEvent.data.action &&
                    pubsubEvent.data.quantity >= it.thresholdValue
        }
    }

    /**
     * The outer key is a source name and the inner key a conductor type name. An unknown source
     * skips its whole inner map, an unknown type skips just that entry, and the remaining rewards
     * are flattened into one list.
     */
    private fun parseHypeTrainConductorRewards(conductorRewards:
                                               Map<String, Map<String, List<HypeTrainRewardMessage>>>): List<HypeTrainConductorReward> {
        return conductorRewards.mapNotNull { (key, value) ->
            val participationSource = parseHypeTrainParticipationSource(key) ?: return@mapNotNull null
            value.mapNotNull { (key, value) ->
                parseHypeTrainConductorReward(participationSource, key, value)
            }
        }.flatten()
    }

    private fun applyHypeTrainPubSubProgress(
        pubsubEvent: HypeTrainPubSubEvent.HypeTrainProgress,
        currentHypeTrainExecution: HypeTrainExecution
    ): HypeTrainExecution {
        val latestProgress = parseHypeTrainProgress(pubsubEvent.data.progress)
        // Progress for a level other than the current one leaves the execution unchanged
        if (currentHypeTrainExecution.progress.level.levelValue != latestProgress.level.levelValue) {
            return currentHypeTrainExecution
        }
        // The threshold check uses the config of the current execution, because progress messages
        // carry no config.
        val isAboveNotificationThreshold = isHypeTrainPubSubProgressAboveThreshold(pubsubEvent, currentHypeTrainExecution)
        val newProgressParticipation = HypeTrainProgressParticipation(
            userDisplayName = pubsubEvent.data.userDisplayName,
            userLogin = pubsubEvent.data.userLogin,
            action = pubsubEvent.data.action,
            source = pubsubEvent.data.source,
            quantity = pubsubEvent.data.quantity,
            isAboveNotificationThreshold = isAboveNotificationThreshold
        )
        // Only this returned progress carries the participation details; the progress built by
        // parseHypeTrainProgress has none.
        val progressWithParticipation = latestProgress.copy(participation = newProgressParticipation)
        // This appends to the same list instance that currentHypeTrainExecution holds, so the
        // caller's old execution sees the new participation too.
        val updatedParticipations = (currentHypeTrainExecution.participations as MutableList<HypeTrainParticipation>).apply {
            val newParticipation = HypeTrainParticipation(
                action = pubsubEvent.data.action,
                quantity = pubsubEvent.data.quantity,
                source = pubsubEvent.data.source
            )
            add(newParticipation)
        }
        return currentHypeTrainExecution.copy(progress = progressWithParticipation, participations = updatedParticipations)
    }

    private fun parseHypeTrainConfig(configMessage: HypeTrainConfigMessage, channelCurationId: String?): HypeTrainConfig {
        // With channel id "123" and curation id "abc", the id is "123:abc"; with a null curation
        // id it is just "123".
        val hypeTrainId = if (channelCurationId == null) configMessage.channelId else "${configMessage.channelId}:$channelCurationId"
        val isEnabled = configMessage.isEnabled
        val conductorRewards = parseHypeTrainConductorRewards(configMessage.conductorRewards)
        val difficulty = configMessage.difficulty
        // Each difficulty keeps its full list of levels; parseHypeTrainLevel never returns null,
        // so no level is dropped here.
        val difficultySettings = configMessage.difficultySettings.mapValues { configMessage ->
            configMessage.value.map { parseHypeTrainLevel(it) }
        }
        val notificationThreshold = configMessage.notificationThresholds.mapNotNull { entry ->
            parseHypeTrainNotificationThreshold(entry.key, entry.value)
        }
        // Only the action part of each "SOURCE.ACTION" key is kept, so the source is discarded for
        // conversion rates.
        val participationConversionRates = configMessage.participationConversionRates.mapNotNull { entry ->
            parseHypeTrainParticipationConversionRate(entry)
        }
        val calloutEmoteId = configMessage.calloutEmoteId

        return HypeTrainConfig(
            id = hypeTrainId,
            isEnabled = isEnabled,
            conductorRewards = conductorRewards,
            difficulty = difficulty,
            difficultySettings = difficultySettings,
            notificationThresholds = notificationThreshold,
            participationConversionRates = participationConversionRates,
            emoteId = calloutEmoteId
        )
    }

    /**
     * Each key must be "SOURCE.ACTION" with known enum names; malformed or unknown keys are
     * dropped instead of failing the whole list.
     */
    private fun parseHypeTrainParticipationList(participations: Map<String, Int>): List<HypeTrainParticipation> {
        return participations.mapNotNull {
            parseHypeTrainParticipation(it.key, it.value)
        }
    }

    /**
     * Level-up replaces the whole progress, so any participation attached by an earlier progress
     * event is lost. The new expiry comes from timeToExpire through Date's millisecond
     * constructor.
     */
    private fun applyHypeTrainPubSubLevelUp(pubsubEvent: HypeTrainPubSubEvent.HypeTrainLevelUp, currentHypeTrainExecution: HypeTrainExecution): HypeTrainExecution {
        return currentHypeTrainExecution.copy(progress = parseHypeTrainProgress(pubsubEvent.data.progress), expiresAt = Date(pubsubEvent.data.timeToExpire))
    }

    private fun applyHypeTrainPubSubConductorUpdate(pubsubEvent: HypeTrainPubSubEvent.HypeTrainConductorUpdate, currentHypeTrainExecution: HypeTrainExecution): HypeTrainExecution {
        val parsedHypeTrainConductor = parseHypeTrainConductor(pubsubEvent.data)
        val userDisplayName = parsedHypeTrainConductor?.conductorUser?.userDisplayName
        // Only updates carrying a conductor with a display name replace the conductor for its source
        if (parsedHypeTrainConductor == null || userDisplayName.isNullOrBlank()) {
            return currentHypeTrainExecution
        }
        // The cast only works if the list is mutable, such as the ArrayList built in
        // parseHypeTrainPubSubStart.
        val conductors = currentHypeTrainExecution.conductors as MutableList<HypeTrainConductor>
        // Conductors are matched by source alone, so an update replaces the first conductor with
        // the same source rather than adding a second one.
        val conductorUpdateIndex = conductors.indexOfFirst { conductor -> conductor.source == parsedHypeTrainConductor.source }
        if (conductorUpdateIndex >= 0) {
            conductors[conductorUpdateIndex] = parsedHypeTrainConductor
        } else {
            // A conductor for a source not seen before is inserted at the front of the list.
            conductors.add(0, parsedHypeTrainConductor)
        }

        // The same instance is returned, because the change was made in place on its conductors
        // list.
        return currentHypeTrainExecution
    }

    /**
     * Only the end reason is recorded; isActive and every other field keep their current values.
     */
    private fun applyHypeTrainPubSubEnd(pubsubEvent: HypeTrainPubSubEvent.HypeTrainEnd, currentHypeTrainExecution: HypeTrainExecution): HypeTrainExecution {
        return currentHypeTrainExecution.copy(endReason = pubsubEvent.data.endingReason)
    }

    /**
     * The user and participations are parsed before the source check, but an unknown source still
     * discards the whole conductor.
     */
    private fun parseHypeTrainConductor(conductor: HypeTrainConductorMessage): HypeTrainConductor? {
        val user = parseHypeTrainConductorUser(conductor.user)
        val source = parseHypeTrainParticipationSource(conductor.source)
        val participations = parseHypeTrainParticipationList(conductor.participations)
        if (source == null) {
            return null
        }
        return HypeTrainConductor(
            source = source,
            participations = participations,
            conductorUser = user
        )
    }

    /**
     * @param participationPubSubInfo
     * PubSub passes the participation by combining [HypeTrainParticipationSource] (index 0, or "left") with [HypeTrainParticipationAction] (`index 1 or "right"`), separated by a period
     * @return HypeTrainParticipation
     */
    private fun parseHypeTrainParticipation(participationPubSubInfo: String, participationValue: Int): HypeTrainParticipation? {
        // split breaks on every period, so "A.B.C" yields three parts and only the first two are
        // used; a key with no period gives one part and returns null.
        val splitSource = participationPubSubInfo.split(".")
        if (splitSource.size < 2) {
            return null
        }
        val source = parseHypeTrainParticipationSource(splitSource[0]) ?: return null
        // valueOf throws IllegalArgumentException for an unknown action name; this is caught and
        // turned into null so the entry is skipped.
        val action = try {
            HypeTrainParticipationAction.valueOf(splitSource[1])
        } catch (exception: IllegalArgumentException) {
            return null
        }
        return HypeTrainParticipation(action, participationValue, source)
    }

    /**
     * valueOf needs an exact, case-sensitive match to a constant name; anything else becomes null.
     */
    private fun parseHypeTrainParticipationSource(source: String): HypeTrainParticipationSource? {
        return try {
            HypeTrainParticipationSource.valueOf(source)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    /**
     * Used by the threshold and conversion-rate parsers; it returns null instead of throwing for
     * names that are not constants.
     */
    private fun parseHypeTrainParticipationAction(action: String): HypeTrainParticipationAction? {
        return try {
            HypeTrainParticipationAction.valueOf(action)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    private fun parseHypeTrainProgress(progress: HypeTrainProgressMessage): HypeTrainProgress {
        return HypeTrainProgress(
            goal = progress.goal,
            level = parseHypeTrainLevel(progress.level),
            progress = progress.value,
            remainingSecs = progress.remainingSeconds,
            total = progress.total
        )
    }

    /**
     * Same "SOURCE.ACTION" key format as participations; the map value becomes the threshold that
     * isHypeTrainPubSubProgressAboveThreshold compares quantities against.
     */
    private fun parseHypeTrainNotificationThreshold(key: String, thresholdValue: Int): HypeTrainNotificationThreshold? {
        val splitKey = key.split(".")
        if (splitKey.size < 2) {
            return null
        }
        val source = parseHypeTrainParticipationSource(splitKey[0]) ?: return null
        val action = parseHypeTrainParticipationAction(splitKey[1]) ?: return null
        return HypeTrainNotificationThreshold(
            action = action,
            source = source,
            thresholdValue = thresholdValue
        )
    }

    private fun parseHypeTrainParticipationConversionRate(
        participationConversionRate: Map.Entry<String, Int>
    ): HypeTrainParticipationConversionRate? {
        val key = participationConversionRate.key.split(".")
        if (key.size < 2) {
            return null
        }
        // Only the action needs to parse, so a key with an unknown source still gives a rate as
        // long as its action is known.
        val action = parseHypeTrainParticipationAction(key[1]) ?: return null
        val pointConversionRate = participationConversionRate.value
        return HypeTrainParticipationConversionRate(
            action = action,
            rate = pointConversionRate
        )
    }

    /**
     * Only badge and emote types give rewards: a badge needs imageUrl and an emote needs token. A
     * missing field or any other type returns null, and callers drop that reward.
     */
    private fun parseHypeTrainReward(reward: HypeTrainRewardMessage): HypeTrainReward? {
        return when (reward.type) {
            HypeTrainRewardType.BADGE -> {
                val id = reward.id
                val imageUrl = reward.imageUrl ?: return null
                HypeTrainReward.HypeTrainBadgeReward(id, imageUrl)
            }
            HypeTrainRewardType.EMOTE -> {
                val id = reward.id
                val emoteToken = reward.token ?: return null
                HypeTrainReward.HypeTrainEmoteReward(id, emoteToken)
            }
            else -> null
        }
    }

    private fun parseHypeTrainConductorReward(
        source: HypeTrainParticipationSource,
        conductorType: String,
        rewards: List<HypeTrainRewardMessage>
    ): HypeTrainConductorReward? {
        val role = try {
            // An unknown conductor type name is not treated as an error here; it becomes null and
            // is handled when the result is built.
            HypeTrainConductorType.valueOf(conductorType)
        } catch (exception: IllegalArgumentException) {
            null
        }
        // Rewards that parseHypeTrainReward rejects are skipped, so the list may end up empty and
        // still be returned.
        val parsedRewards = ArrayList<HypeTrainReward>()
        rewards.forEach { reward ->
            parseHypeTrainReward(reward)?.let {
                parsedRewards.add(it)
            }
        }
        // The rewards are parsed first, but a null role returns null from inside the constructor
        // arguments, so the whole conductor reward is dropped.
        return HypeTrainConductorReward(
            source = source,
            rewards =
            parsedRewards,
            type = role ?: return null
        )
    }

    /**
     * Always returns a level; only individual rewards that cannot be parsed are left out.
     */
    private fun parseHypeTrainLevel(level: HypeTrainLevelSettingMessage): HypeTrainLevel {
        val levelValue = level.value
        val goal = level.goal
        val levelRewards = ArrayList<HypeTrainReward>()
        level.rewards.forEach { reward ->
            parseHypeTrainReward(reward)?.let {
                levelRewards.add(it)
            }
        }
        return HypeTrainLevel(
            goal = goal,
            rewards = levelRewards,
            levelValue = levelValue
        )
    }

    /**
     * Copies id, display name and user name in that order; applyHypeTrainPubSubConductorUpdate
     * later ignores conductors whose display name is null or blank.
     */
    private fun parseHypeTrainConductorUser(user: HypeTrainUser) = HypeTrainConductorUser(user.id, user.displayName, user.userName)
}
