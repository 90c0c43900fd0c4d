/*
 * Holds one HypeTrainExecution fragment result: scalar timestamps and state, plus progress,
 * conductors, participations and config. Each nested holder pairs a __typename string with an
 * object from a separate fragment. Equality, hashing and toString are written out by hand and
 * cover every constructor property, which gives value semantics like a data class. All properties
 * are read-only vals set once in the constructor.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.HypeTrainEndReason

class HypeTrainExecution(
    val id: String,
    val startedAt: String,
    val expiresAt: String,
    val updatedAt: String,
    val endedAt: String?,
    val isActive: Boolean,
    val endReason: HypeTrainEndReason?,
    val progress: Progress,
    val conductors: List<Conductor>,
    val participations: List<Participation>,
    val config: Config
) : Executable.Data {
    /**
     * Two executions are equal when all eleven properties match; the timestamps are Strings, so
     * they match only when their text is identical, not when they denote the same instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HypeTrainExecution) return false
        if (id != other.id) return false
        if (startedAt != other.startedAt) return false
        if (expiresAt != other.expiresAt) return false
        if (updatedAt != other.updatedAt) return false
        if (endedAt != other.endedAt) return false
        if (isActive != other.isActive) return false
        if (endReason != other.endReason) return false
        if (progress != other.progress) return false
        // List equality is element by element and depends on order, so the same conductors in a
        // different order are not equal.
        if (conductors != other.conductors) return false
        if (participations != other.participations) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, so equal
     * objects always produce equal hashes; Int overflow just wraps around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // A null endedAt adds 0, as a null endReason does below, which keeps the hash consistent
        // with equals treating two nulls as equal.
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        // isActive adds 1 when true and 0 when false; for example, with a running value r, true
        // gives 31*r+1.
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (endReason?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + conductors.hashCode()
        result = 31 * result + participations.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    /**
     * Every property is included, and the nested holders and lists print through their own
     * toString.
     */
    override fun toString(): String =
            "HypeTrainExecution(id=$id, startedAt=$startedAt, expiresAt=$expiresAt, updatedAt=$updatedAt, endedAt=$endedAt, isActive=$isActive, endReason=$endReason, progress=$progress, conductors=$conductors, participations=$participations, config=$config)"

    class Progress(
        val __typename: String,
        val hypeTrainProgress: HypeTrainProgress
    ) {
        /**
         * __typename is part of equality, so two Progress values with equal fragment data but
         * different typenames are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Progress) return false
            if (__typename != other.__typename) return false
            if (hypeTrainProgress != other.hypeTrainProgress) return false
            return true
        }

        /**
         * For example, a typename hash of 5 and a fragment hash of 2 give 31*5+2 = 157.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + hypeTrainProgress.hashCode()
            return result
        }

        override fun toString(): String =
                "Progress(__typename=$__typename, hypeTrainProgress=$hypeTrainProgress)"
    }

    class Conductor(
        val __typename: String,
        val hypeTrainConductor: HypeTrainConductor
    ) {
        /**
         * Conductor, Participation and Config follow the same pattern as Progress: typename and
         * fragment must both match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Conductor) return false
            if (__typename != other.__typename) return false
            if (hypeTrainConductor != other.hypeTrainConductor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + hypeTrainConductor.hashCode()
            return result
        }

        override fun toString(): String =
                "Conductor(__typename=$__typename, hypeTrainConductor=$hypeTrainConductor)"
    }

    class Participation(
        val __typename: String,
        val hypeTrainParticipation: HypeTrainParticipation
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Participation) return false
            if (__typename != other.__typename) return false
            if (hypeTrainParticipation != other.hypeTrainParticipation) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + hypeTrainParticipation.hashCode()
            return result
        }

        override fun toString(): String =
                "Participation(__typename=$__typename, hypeTrainParticipation=$hypeTrainParticipation)"
    }

    class Config(
        val __typename: String,
        val hypeTrainConfig: HypeTrainConfig
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false
            if (__typename != other.__typename) return false
            if (hypeTrainConfig != other.hypeTrainConfig) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + hypeTrainConfig.hashCode()
            return result
        }

        override fun toString(): String =
                "Config(__typename=$__typename, hypeTrainConfig=$hypeTrainConfig)"
    }
}
