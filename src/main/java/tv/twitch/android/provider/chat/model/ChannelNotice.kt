/*
 * Models the kinds of notice a chat channel can show as a sealed hierarchy. Each subclass declares
 * its own public noticeId and passes it, along with its message, up to the base class. Every
 * subclass writes its own equals, hashCode and toString. Each equals needs the other object to be
 * the same subclass, so notices of different kinds are never equal even when their id and text
 * match.
 */
package tv.twitch.android.provider.chat.model

/**
 * The base keeps noticeId private, so code outside the hierarchy reads the id through a subclass
 * property; message is open so each subclass can supply it as an override.
 */
sealed class ChannelNotice(
    open val message: String,
    private val noticeId: String
) {
    class RegularChannelNotice(
        val noticeId: String,
        override val message: String
    ) : ChannelNotice(message,noticeId) {
        /**
         * Two regular notices are equal only when both noticeId and message match; the identity
         * check returns early for the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegularChannelNotice) return false

            if (noticeId != other.noticeId) return false
            if (message != other.message) return false

            return true
        }

        /**
         * Combines noticeId and message with the usual multiply-by-31 step, so notices that are
         * equal always hash alike.
         */
        override fun hashCode(): Int {
            var result = noticeId.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "RegularChannelNotice(noticeId=$noticeId, message=$message)"
        }
    }

    /**
     * Same shape and equality rules as the regular notice, but its distinct type keeps it from
     * ever equalling a regular notice with the same fields.
     */
    class UnlocalizedChannelNotice(
        val noticeId: String,
        override val message: String
    ) : ChannelNotice(message,noticeId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnlocalizedChannelNotice) return false

            if (noticeId != other.noticeId) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = noticeId.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "UnlocalizedChannelNotice(noticeId=$noticeId, message=$message)"
        }
    }

    /**
     * Adds modMessage, which takes part in equals, hashCode and toString, so two notices that
     * differ only in modMessage are unequal.
     */
    class ModVariableChannelNotice(
        val noticeId: String,
        override val message: String,
        val modMessage: String
    ) : ChannelNotice(message,noticeId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModVariableChannelNotice) return false

            if (noticeId != other.noticeId) return false
            if (message != other.message) return false
            if (modMessage != other.modMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = noticeId.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + modMessage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ModVariableChannelNotice(noticeId=$noticeId, message=$message, modMessage=$modMessage)"
        }
    }

    /**
     * Takes no message; the base receives an empty one, and equality and hashing depend on
     * noticeId alone.
     */
    class IgnoredChannelNotice(
        val noticeId: String
    ) : ChannelNotice("",noticeId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IgnoredChannelNotice) return false

            if (noticeId != other.noticeId) return false

            return true
        }

        override fun hashCode(): Int {
            return noticeId.hashCode()
        }

        override fun toString(): String {
            return "IgnoredChannelNotice(noticeId=$noticeId)"
        }
    }
}
