/*
 * Holds an immutable category and stream name, filled in through a chained builder; either value
 * may stay null.
 */
package tv.twitch.android.broadcast.models

class BroadcastEvent private constructor(builder: Builder) {
    class Builder {
        @JvmField var category: String? = null
        @JvmField var streamName: String? = null

        fun setCategory(category: String?): Builder = apply { this.category = category }
        fun setStreamName(streamName: String?): Builder = apply { this.streamName = streamName }

        fun build() = BroadcastEvent(this)
    }

    /**
     * Values are copied from the builder at construction, so changing the builder later doesn't
     * alter events already built.
     */
    val category: String? = builder.category
    val streamName: String? = builder.streamName
}
