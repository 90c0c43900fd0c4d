package tv.twitch.android.core.pubsub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import javax.inject.Inject

/**
 * Builds the Gson that parses pubsub messages, knowing every polymorphic message type the features
 * register (their TypeAdapterFactory sets).
 */
class GsonPubSubFactory @Inject constructor(
    private val typeAdapterFactories: Set<@JvmSuppressWildcards TypeAdapterFactory>
) {
    fun createGsonInstance(): Gson = GsonBuilder().apply {
        typeAdapterFactories.forEach { registerTypeAdapterFactory(it) }
    }.create()
}
