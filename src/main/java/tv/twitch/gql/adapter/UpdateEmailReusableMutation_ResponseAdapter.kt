/*
 * Converts the email-reusable mutation's JSON response to and from a chain of four nested Kotlin
 * objects, with one adapter object for each level. The Boolean isEmailReusable sits at the bottom
 * of the chain. Each fromJson reads its keys with selectName and passes a nested object to the
 * next level's adapter through obj() and nullable(), so a parse starts at Data and returns built
 * values outward. Each toJson walks the same chain and writes its keys in the same order. Every
 * level above AccountHealth may be null, but the innermost Boolean is required.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateEmailReusableMutation

object UpdateEmailReusableMutation_ResponseAdapter {
  object Data : Adapter<UpdateEmailReusableMutation.Data> {
    /**
     * These are the keys this adapter recognises. selectName returns a key's index in this list,
     * so the branches of the when below must match this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUserEmailReusable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailReusableMutation.Data {
      var updateUserEmailReusable: UpdateEmailReusableMutation.UpdateUserEmailReusable? = null

      // Each pass of the loop handles one listed key, and any result other than 0 ends it. A key
      // that never appears therefore leaves the variable at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object, and nullable() turns a JSON null into a Kotlin
          // null. A null value and an absent key both end up as a null field.
          0 -> updateUserEmailReusable = UpdateEmailReusableMutation_ResponseAdapter.UpdateUserEmailReusable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateEmailReusableMutation.Data(
        updateUserEmailReusable = updateUserEmailReusable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateEmailReusableMutation.Data,
    ) {
      // writer.name emits only the key, so the surrounding object must already be open when this
      // runs. For the nested levels, the obj() wrapper at the parent opens and closes it.
      writer.name("updateUserEmailReusable")
      UpdateEmailReusableMutation_ResponseAdapter.UpdateUserEmailReusable.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserEmailReusable)
    }
  }

  object UpdateUserEmailReusable : Adapter<UpdateEmailReusableMutation.UpdateUserEmailReusable> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailReusableMutation.UpdateUserEmailReusable {
      var user: UpdateEmailReusableMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = UpdateEmailReusableMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateEmailReusableMutation.UpdateUserEmailReusable(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateEmailReusableMutation.UpdateUserEmailReusable,
    ) {
      writer.name("user")
      // nullable() writes a JSON null when value.user is null, so the key is always present in the
      // output.
      UpdateEmailReusableMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UpdateEmailReusableMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("accountHealth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailReusableMutation.User {
      var accountHealth: UpdateEmailReusableMutation.AccountHealth? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null accountHealth ends the chain here, and AccountHealth.fromJson is not called.
          0 -> accountHealth = UpdateEmailReusableMutation_ResponseAdapter.AccountHealth.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateEmailReusableMutation.User(
        accountHealth = accountHealth
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateEmailReusableMutation.User,
    ) {
      writer.name("accountHealth")
      UpdateEmailReusableMutation_ResponseAdapter.AccountHealth.obj().nullable().toJson(writer, customScalarAdapters, value.accountHealth)
    }
  }

  object AccountHealth : Adapter<UpdateEmailReusableMutation.AccountHealth> {
    val RESPONSE_NAMES: List<String> = listOf("isEmailReusable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailReusableMutation.AccountHealth {
      var isEmailReusable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a plain JSON boolean. For {"isEmailReusable": true}, the first
          // pass stores true and the next selectName call ends the loop.
          0 -> isEmailReusable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isEmailReusable is required. If the key never appeared, !! throws NullPointerException and
      // the whole parse fails instead of returning a partial AccountHealth.
      return UpdateEmailReusableMutation.AccountHealth(
        isEmailReusable = isEmailReusable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateEmailReusableMutation.AccountHealth,
    ) {
      writer.name("isEmailReusable")
      // The value is written without nullable() because the field cannot be null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmailReusable)
    }
  }
}
