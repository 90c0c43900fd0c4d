/*
 * Converts between JSON and the HasAdFreeSubscriptionBenefitFragment model, with one adapter
 * object per nesting level: the fragment, Self, SubscriptionBenefit and Product. Each fromJson
 * reads keys of its current object until none is left and then builds the model. Each deeper level
 * is reached through obj().nullable(), so a JSON null at any level becomes a null property and
 * nothing below it is read. toJson walks the same chain in the same order. hasAdFree, at the
 * innermost level, is the only required value.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter {
  object HasAdFreeSubscriptionBenefitFragment : Adapter<tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment> {
    /**
     * selectName returns a key's position in this list, and the when branches below match on that
     * position.
     */
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment {
      var self: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Self? = null

      // selectName gives the index of the next key found in RESPONSE_NAMES, skips keys that are
      // not listed, and returns -1 once the object has no keys left, which breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the Self adapter, and nullable()
          // turns a JSON null into null without calling it. For example, an object holding only
          // self set to null yields a fragment with self = null.
          0 -> self = HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "self" never appears, the variable stays null, so a missing key and an explicit null
      // give the same model.
      return tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment(
        self = self
      )
    }

    /**
     * Writes fields into an object the caller has already opened. Only the nested levels get their
     * braces, from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment,
    ) {
      writer.name("self")
      // nullable() writes a JSON null when value.self is null and skips the Self adapter.
      HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionBenefit")

    /**
     * Follows the same scheme one level down: it reads the "subscriptionBenefit" key and leaves it
     * null when the key is absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Self {
      var subscriptionBenefit: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.SubscriptionBenefit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscriptionBenefit = HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.SubscriptionBenefit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Self(
        subscriptionBenefit = subscriptionBenefit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Self,
    ) {
      writer.name("subscriptionBenefit")
      // Writing nests exactly as reading does, so a model read here serializes back to the same
      // shape.
      HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.SubscriptionBenefit.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBenefit)
    }
  }

  object SubscriptionBenefit : Adapter<tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.SubscriptionBenefit> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    /**
     * Reads the "product" key. Like the levels above it, a missing or null product leaves the
     * property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.SubscriptionBenefit {
      var product: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.SubscriptionBenefit(
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.SubscriptionBenefit,
    ) {
      writer.name("product")
      HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("hasAdFree")

    /**
     * Innermost level. Its single key is not wrapped in nullable(), so it must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Product {
      var hasAdFree: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasAdFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without "hasAdFree" leaves the variable null, and the !! then throws
      // NullPointerException. The outer levels, by contrast, treat a missing key as null.
      return tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Product(
        hasAdFree = hasAdFree!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment.Product,
    ) {
      writer.name("hasAdFree")
      // BooleanAdapter writes the JSON literal true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAdFree)
    }
  }
}
