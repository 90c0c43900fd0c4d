/*
 * Parses and re-serializes the response of the whisper-thread mutation. Data reads an optional
 * updateWhisperThread, which must contain a non-null thread, and Thread reads an optional
 * whitelistedUntil through whatever adapter customScalarAdapters provides for the Time scalar.
 * Fields are gathered with selectName loops and the model is built afterwards. toJson writes the
 * same nesting back. The adapters are declared innermost first, but they refer to each other by
 * name, so declaration order has no effect.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateWhisperThreadMutation
import tv.twitch.gql.type.Time

object UpdateWhisperThreadMutation_ResponseAdapter {
  object Thread : Adapter<UpdateWhisperThreadMutation.Thread> {
    /**
     * whitelistedUntil is the only selected field, at index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("whitelistedUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperThreadMutation.Thread {
      var whitelistedUntil: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Time scalar is resolved at runtime through customScalarAdapters and typed as
          // String here. nullable() lets an absent or null time stay null.
          0 -> whitelistedUntil = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateWhisperThreadMutation.Thread(
        whitelistedUntil = whitelistedUntil
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperThreadMutation.Thread,
    ) {
      writer.name("whitelistedUntil")
      // Writing looks up the same Time adapter, so reading and writing use whatever conversion is
      // registered for that scalar.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.whitelistedUntil)
    }
  }

  object UpdateWhisperThread : Adapter<UpdateWhisperThreadMutation.UpdateWhisperThread> {
    val RESPONSE_NAMES: List<String> = listOf("thread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperThreadMutation.UpdateWhisperThread {
      var thread: UpdateWhisperThreadMutation.Thread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other nested objects, thread has no nullable() wrapper, so a JSON null
          // thread fails while the object is being opened.
          0 -> thread = UpdateWhisperThreadMutation_ResponseAdapter.Thread.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing thread field leaves the local null and makes thread!! throw
      // NullPointerException.
      return UpdateWhisperThreadMutation.UpdateWhisperThread(
        thread = thread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperThreadMutation.UpdateWhisperThread,
    ) {
      writer.name("thread")
      // thread is written through obj() with no null wrapper because the model requires it.
      UpdateWhisperThreadMutation_ResponseAdapter.Thread.obj().toJson(writer, customScalarAdapters, value.thread)
    }
  }

  object Data : Adapter<UpdateWhisperThreadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateWhisperThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperThreadMutation.Data {
      var updateWhisperThread: UpdateWhisperThreadMutation.UpdateWhisperThread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updateWhisperThread itself may be null or absent, giving a null Data field even though
          // an inner thread would be required.
          0 -> updateWhisperThread = UpdateWhisperThreadMutation_ResponseAdapter.UpdateWhisperThread.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateWhisperThreadMutation.Data(
        updateWhisperThread = updateWhisperThread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperThreadMutation.Data,
    ) {
      writer.name("updateWhisperThread")
      UpdateWhisperThreadMutation_ResponseAdapter.UpdateWhisperThread.obj().nullable().toJson(writer, customScalarAdapters, value.updateWhisperThread)
    }
  }
}
