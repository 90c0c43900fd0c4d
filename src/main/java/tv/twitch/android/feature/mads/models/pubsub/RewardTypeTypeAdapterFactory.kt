/*
 * Gson asks this factory for every type it meets; only the reward type gets the one shared
 * stateless adapter.
 */
package tv.twitch.android.feature.mads.models.pubsub

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import tv.twitch.android.models.ads.RewardType

/**
 * Reads a multiplayer ad reward's type ("BITS", in any case) into [RewardType]; any other value,
 * or none, is [RewardType.Unknown] rather than a parse failure.
 */
class RewardTypeTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson to look for another adapter for every other type.
        if (type.rawType != RewardType::class.java) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return RewardTypeAdapter as TypeAdapter<T>
    }

    private object RewardTypeAdapter : TypeAdapter<RewardType>() {
        override fun write(out: JsonWriter, value: RewardType?) {
            // Writes the constant's name in upper case; read matches names ignoring case, so
            // written values read back to the same constant.
            if (value == null) out.nullValue() else out.value(value.name.uppercase())
        }

        override fun read(reader: JsonReader): RewardType {
            // The null token has to be consumed, otherwise the reader would not move past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return RewardType.Unknown
            }
            // JsonReader also returns a number token as a string here, but an object or array
            // token makes this throw.
            val raw = reader.nextString()
            return RewardType.values().firstOrNull { it != RewardType.Unknown && it.name.equals(raw, ignoreCase = true) }
                ?: RewardType.Unknown
        }
    }
}
