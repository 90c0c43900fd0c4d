/*
 * Reads and writes StandardGiftSubscriptionProductFragment as JSON through one adapter per nested
 * type, with control passing from the product adapter down to Emote, Gifting, Standard and Offer.
 * Each fromJson collects fields by selectName index into nullable locals, then builds the data
 * class and enforces required fields with !!. Offer is polymorphic: it reads __typename, rewinds,
 * and lets the PreviewOfferFragment adapter parse the same object again. That rewind works because
 * Standard wraps Offer with obj(true), which buffers the object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter {
  object StandardGiftSubscriptionProductFragment : Adapter<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment> {
    /**
     * Positions here are the indices selectName returns, and they are matched by the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "tier", "emotes", "gifting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment {
      var id: String? = null
      var tier: String? = null
      var emotes: List<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Emote?>? = null
      var gifting: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Gifting? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out, each emote is an object that may itself be null, and the
          // whole array may be null; for example [{"id":"a"},null] gives a list of Emote("a") and
          // null.
          2 -> emotes = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // gifting has no nullable() wrapper, so a JSON null here fails to read as an object, and
          // an absent key fails at gifting!! below.
          3 -> gifting = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Gifting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, tier and gifting are required: a missing key leaves the local null and !! throws
      // NullPointerException. A repeated key keeps the last value read.
      return tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment(
        id = id!!,
        tier = tier!!,
        emotes = emotes,
        gifting = gifting!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("emotes")
      // The writer chain mirrors the reader's, so a null list or a null element is written as JSON
      // null.
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("gifting")
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Gifting.obj().toJson(writer, customScalarAdapters, value.gifting)
    }
  }

  /**
   * Emote, Gifting and Standard each follow the same select-then-build pattern with a single
   * field.
   */
  object Emote : Adapter<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Emote {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id may be absent or null; the Emote is still built, with id null.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Emote(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Emote,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Gifting : Adapter<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Gifting> {
    val RESPONSE_NAMES: List<String> = listOf("standard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Gifting {
      var standard: List<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Standard>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // standard may be null as a whole, but each element must be an object.
          0 -> standard = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Standard.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Gifting(
        standard = standard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Gifting,
    ) {
      writer.name("standard")
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Standard.obj().list().nullable().toJson(writer, customScalarAdapters, value.standard)
    }
  }

  object Standard : Adapter<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Standard> {
    val RESPONSE_NAMES: List<String> = listOf("offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Standard {
      var offer: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Offer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole offer object, which the Offer adapter's rewind depends on;
          // nullable() lets offer itself be null.
          0 -> offer = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Offer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Standard(
        offer = offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Standard,
    ) {
      writer.name("offer")
      // The same obj(true) wrapper on the write side opens and closes the object around the
      // offer's __typename and its fragment fields.
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.Offer.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)
    }
  }

  object Offer : Adapter<tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Offer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Offer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, before any fragment
      // parsing is attempted.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind returns to the start of the buffered object so the fragment adapter can read it
      // again, including fields this adapter did not select.
      reader.rewind()
      val _previewOfferFragment = PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Offer(
        __typename = __typename!!,
        previewOfferFragment = _previewOfferFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment.Offer,
    ) {
      // __typename goes first; the fragment adapter then writes into this same object, which the
      // obj() wrapper around Offer opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.toJson(writer, customScalarAdapters, value.previewOfferFragment)
    }
  }
}
