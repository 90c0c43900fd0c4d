/*
 * Converts the generated GraphQL hype train query result into the app's hype train models.
 * parseHypeTrainResponse is the public entry point. It picks an ongoing execution first, then an
 * approaching train, and otherwise returns None. Private helpers each map one fragment and call
 * one another down the tree: an execution fans out into config, conductors, progress and
 * participations, and the config fans out into conductor rewards, difficulty settings, levels and
 * rewards. The only shared state is the injected CoreDateUtil, which parses expiry timestamps and
 * supplies the clock for approaching countdowns.
 */
package tv.twitch.android.api.parsers

import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductor
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorReward
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorType
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConductorUser
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainConfig
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainDifficulty
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainEndReason
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainLevel
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainNotificationThreshold
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipation
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationConversionRate
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainProgress
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.HypeTrainExecutionQuery

/**
 * Holds no mutable state, so one instance can map any number of query results.
 */
class HypeTrainGqlParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil
) {
    /**
     * An execution is checked before an approaching train, so a response carrying both becomes
     * Ongoing. A missing user, channel or hypeTrain, or both branches absent, falls through to
     * None.
     */
    fun parseHypeTrainResponse(data: HypeTrainExecutionQuery.Data): HypeTrainResponse {
        // Safe calls stop at the first null link, so execution is null whenever any level of the
        // path is missing.
        val execution = data.user?.channel?.hypeTrain?.execution?.let {
            parseHypeTrainExecution(it.hypeTrainExecution)
        }
        if (execution != null) {
            return HypeTrainResponse.Ongoing(execution)
        } else {
            // Only reached when no execution was parsed.
            val approaching = data.user?.channel?.hypeTrain?.approaching?.let {
                parseHypeTrainApproaching(it.hypeTrainApproaching)
            }
            if (approaching != null) {
                return HypeTrainResponse.Approaching(approaching)
            }
        }
        return HypeTrainResponse.None
    }

    /**
     * Builds an execution by delegating each nested fragment to its own helper; expiresAt is read
     * as an RFC 3339 string through CoreDateUtil.
     */
    private fun parseHypeTrainExecution(execution: tv.twitch.gql.fragment.HypeTrainExecution): HypeTrainExecution? {
        return HypeTrainExecution(
            id = execution.id,
            isActive = execution.isActive,
            config = parseHypeTrainConfig(execution.config.hypeTrainConfig) ?: return null,
            conductors = parseHypeTrainConductors(execution.conductors),
            progress = parseHypeTrainProgress(execution.progress.hypeTrainProgress),
            participations = execution.participations.mapNotNull {
                parseHypeTrainParticipation(it.hypeTrainParticipation)
            },
            endReason = parseHypeTrainEndReason(execution.endReason),
            expiresAt = coreDateUtil.parseRFC3339FormatDateString(execution.expiresAt)
        )
    }

    /**
     * Maps the pre-train state, turning the relative per-threshold countdowns into absolute dates
     * and keeping only the level-one rewards that parse.
     */
    private fun parseHypeTrainApproaching(approaching: tv.twitch.gql.fragment.HypeTrainApproaching): HypeTrainApproaching {
        val goal = approaching.goal
        val creatorColor = approaching.creatorColor
        val eventsRemaining = parseHypeTrainApproachingEventsMap(approaching.eventsRemaining)

        // Arguments are positional, so their order must match the model's constructor; the third
        // argument is always passed as false here.
        return HypeTrainApproaching(
            approaching.id,
            goal,
            false,
            creatorColor,
            eventsRemaining,
            approaching.levelOneRewards.mapNotNull {
                // Rewards with no badge image or emote token, or of neither kind, come back null
                // and are dropped.
                parseHypeTrainReward(it.hypeTrainReward)
            },
            approaching.participants
        )
    }

    /**
     * Builds a map from an event count to the moment that threshold expires. A null list gives an
     * empty map and null entries are skipped. For example, with a clock of 1,000,000 ms and
     * secondsRemaining of 30, the entry becomes events to the date at 1,030,000 ms.
     */
    private fun parseHypeTrainApproachingEventsMap(eventsRemaining: List<tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining?>?): Map<Int, Date> {
        // The clock is read once, so every entry is measured from the same base time.
        val currentTime = coreDateUtil.getCurrentTimeInMillis()
        return eventsRemaining?.mapNotNull {
            it?.let {
                // Widened to Long because TimeUnit converts longs, and the sum with the epoch
                // millis is also done in Long.
                val secondsRemainingMillis = TimeUnit.SECONDS.toMillis(it.secondsRemaining.toLong())
                val expiryDate = coreDateUtil.getDateFromMillis(secondsRemainingMillis + currentTime)
                // If two entries share the same events count, toMap keeps the later one.
                it.events to expiryDate
            }
        }.orEmpty().toMap()
    }

    /**
     * Maps the train's configuration. emoteId is null when the callout emote or its fragment is
     * absent.
     */
    private fun parseHypeTrainConfig(config: tv.twitch.gql.fragment.HypeTrainConfig): HypeTrainConfig {
        return HypeTrainConfig(
            id = config.id,
            isEnabled = config.isEnabled,
            conductorRewards = config.conductorRewards.map {
                // Each conductor reward is kept even if all of its inner rewards are dropped,
                // giving an empty rewards list.
                parseHypeTrainConductorReward(it.hypeTrainConductorReward)
            },
            difficulty = parseHypeTrainDifficulty(config.difficulty),
            difficultySettings = parseHypeTrainDifficultySettings(config.difficultySettings),
            notificationThresholds = config.notificationThresholds.map {
                parseHypeTrainNotificationThreshold(it.hypeTrainNotificationThreshold)
            },
            participationConversionRates = config.participationConversionRates.mapNotNull {
                // Conversion rates carry only an action and a numeric value, and the source is not
                // read.
                parseHypeTrainParticipationConversionRate(it.hypeTrainParticipationConversionRate)
            },
            emoteId = config.calloutEmote?.hypeTrainCalloutEmote?.id
        )
    }

    /**
     * Flattens each wrapper to its fragment and maps it; any null result from the conductor helper
     * is left out.
     */
    private fun parseHypeTrainConductors(conductors: List<tv.twitch.gql.fragment.HypeTrainExecution.Conductor>): List<HypeTrainConductor> {
        return conductors.mapNotNull {
            parseHypeTrainConductor(it.hypeTrainConductor)
        }
    }

    /**
     * Combines the conductor's source, its participations and its user into one model.
     */
    private fun parseHypeTrainConductor(conductor: tv.twitch.gql.fragment.HypeTrainConductor): HypeTrainConductor? {
        return HypeTrainConductor(
            source = parseHypeTrainParticipationSource(conductor.source),
            participations = conductor.participation.map {
                // Participation mapping never yields null, so map keeps every entry.
                parseHypeTrainParticipation(it.hypeTrainParticipation)
            },
            conductorUser = parseHypeTrainConductorUser(conductor.user.hypeTrainConductorUser) ?: return null
        )
    }

    private fun parseHypeTrainConductorUser(user: tv.twitch.gql.fragment.HypeTrainConductorUser): HypeTrainConductorUser? {
        // The GraphQL login becomes userName, and displayName becomes userDisplayName.
        return HypeTrainConductorUser(
            userId = user.id,
            userDisplayName = user.displayName,
            userName = user.login
        )
    }

    private fun parseHypeTrainParticipation(participation: tv.twitch.gql.fragment.HypeTrainParticipation): HypeTrainParticipation {
        // action and source go through the UNKNOWN-fallback enum helpers, so unfamiliar server
        // values never throw here.
        return HypeTrainParticipation(
            action = parseHypeTrainParticipationAction(participation.action),
            source = parseHypeTrainParticipationSource(participation.source),
            quantity = participation.quantity
        )
    }

    private fun parseHypeTrainProgress(progress: tv.twitch.gql.fragment.HypeTrainProgress): HypeTrainProgress {
        // Renames fields on the way: progression becomes progress and remainingSeconds becomes
        // remainingSecs. The current level is parsed with the same helper used for difficulty
        // settings.
        return HypeTrainProgress(
            goal = progress.goal,
            level = parseHypeTrainLevel(progress.level.hypeTrainLevel),
            progress = progress.progression,
            remainingSecs = progress.remainingSeconds,
            total = progress.total
        )
    }

    private fun parseHypeTrainConductorReward(reward: tv.twitch.gql.fragment.HypeTrainConductorReward): HypeTrainConductorReward {
        // Rewards that cannot be parsed are dropped, as they are elsewhere.
        val rewards = reward.rewards.mapNotNull {
            parseHypeTrainReward(it.hypeTrainReward)
        }
        val source = parseHypeTrainParticipationSource(reward.source)
        val type = parseHypeTrainConductorType(reward.type)
        return HypeTrainConductorReward(source, rewards, type)
    }

    /**
     * The threshold's value is stored as thresholdValue next to its parsed action and source.
     */
    private fun parseHypeTrainNotificationThreshold(threshold: tv.twitch.gql.fragment.HypeTrainNotificationThreshold): HypeTrainNotificationThreshold {
        return HypeTrainNotificationThreshold(
            action = parseHypeTrainParticipationAction(threshold.action),
            source = parseHypeTrainParticipationSource(threshold.source),
            thresholdValue = threshold.value
        )
    }

    private fun parseHypeTrainParticipationConversionRate(rate: tv.twitch.gql.fragment.HypeTrainParticipationConversionRate): HypeTrainParticipationConversionRate {
        return HypeTrainParticipationConversionRate(
            action = parseHypeTrainParticipationAction(rate.action),
            rate = rate.value
        )
    }

    /**
     * Groups the level lists by difficulty.
     */
    private fun parseHypeTrainDifficultySettings(difficultySettings: List<tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting>): Map<HypeTrainDifficulty, List<HypeTrainLevel>> {
        // associate keeps the last pair for a repeated key. Several unrecognised difficulties all
        // map to UNKNOWN, so only the last of them survives.
        return difficultySettings.associate {
            val difficultySetting = it.hypeTrainDifficultySetting
            val difficulty = parseHypeTrainDifficulty(difficultySetting.difficulty)
            val levels = difficultySetting.levels.map { level ->
                parseHypeTrainLevel(level.hypeTrainLevel)
            }
            difficulty to levels
        }
    }

    /**
     * The level's number comes from value and its rewards are filtered like all other reward
     * lists.
     */
    private fun parseHypeTrainLevel(level: tv.twitch.gql.fragment.HypeTrainLevel): HypeTrainLevel {
        return HypeTrainLevel(
            goal = level.goal,
            rewards = level.rewards.mapNotNull {
                parseHypeTrainReward(it.hypeTrainReward)
            },
            levelValue = level.value
        )
    }

    /**
     * Resolves the reward union. A badge is checked before an emote, so a reward carrying both
     * becomes a badge. It returns null when neither branch is present, or when the chosen branch
     * lacks its image URL or token.
     */
    private fun parseHypeTrainReward(reward: tv.twitch.gql.fragment.HypeTrainReward): HypeTrainReward? {
        val onHypeTrainBadgeReward = reward.onHypeTrainBadgeReward
        val onHypeTrainEmoteReward = reward.onHypeTrainEmoteReward
        return if (onHypeTrainBadgeReward != null) {
            HypeTrainReward.HypeTrainBadgeReward(
                id = reward.id,
                badgeImageUrl = onHypeTrainBadgeReward.badge?.imageURL ?: return null
            )
        } else if (onHypeTrainEmoteReward != null) {
            HypeTrainReward.HypeTrainEmoteReward(
                id = reward.id,
                emoteToken = onHypeTrainEmoteReward.emote?.token ?: return null
            )
        } else {
            null
        }
    }

    /**
     * The four enum helpers below share one pattern. valueOf needs the exact, case-sensitive
     * constant name, and any other raw value is caught and mapped to UNKNOWN instead of failing
     * the whole parse.
     */
    private fun parseHypeTrainConductorType(type: tv.twitch.gql.type.HypeTrainConductorType): HypeTrainConductorType {
        return try {
            HypeTrainConductorType.valueOf(type.rawValue)
        } catch (exception: IllegalArgumentException) {
            HypeTrainConductorType.UNKNOWN
        }
    }

    /**
     * Same name-match with UNKNOWN fallback, applied to participation actions.
     */
    private fun parseHypeTrainParticipationAction(action: tv.twitch.gql.type.HypeTrainParticipationAction): HypeTrainParticipationAction {
        return try {
            HypeTrainParticipationAction.valueOf(action.rawValue)
        } catch (exception: IllegalArgumentException) {
            HypeTrainParticipationAction.UNKNOWN
        }
    }

    /**
     * Same name-match with UNKNOWN fallback, applied to participation sources.
     */
    private fun parseHypeTrainParticipationSource(source: tv.twitch.gql.type.HypeTrainParticipationSource): HypeTrainParticipationSource {
        return try {
            HypeTrainParticipationSource.valueOf(source.rawValue)
        } catch (exception: IllegalArgumentException) {
            HypeTrainParticipationSource.UNKNOWN
        }
    }

    /**
     * Same name-match with UNKNOWN fallback, applied to difficulties.
     */
    private fun parseHypeTrainDifficulty(difficulty: tv.twitch.gql.type.HypeTrainDifficulty): HypeTrainDifficulty {
        return try {
            HypeTrainDifficulty.valueOf(difficulty.rawValue)
        } catch (exception: IllegalArgumentException) {
            HypeTrainDifficulty.UNKNOWN
        }
    }

    /**
     * A null end reason stays null, while a present but unrecognised raw value becomes UNKNOWN.
     */
    private fun parseHypeTrainEndReason(endReason: tv.twitch.gql.type.HypeTrainEndReason?): HypeTrainEndReason? {
        return try {
            endReason?.rawValue?.let {
                HypeTrainEndReason.valueOf(it)
            }
        } catch (exception: IllegalArgumentException) {
            HypeTrainEndReason.UNKNOWN
        }
    }
}
