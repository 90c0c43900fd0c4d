/*
 * Converts ConsentModelFragment trees between JSON and Kotlin objects, with one Adapter object per
 * nested class. Each fromJson collects keys into nullable locals in a selectName loop, then builds
 * the class, using !! to throw when a required key never arrived. Types keyed by __typename read
 * the typename first, rewind the reader, and let branch or fragment adapters read the same object
 * again; every caller wraps these in obj(true) so the object is buffered and can be rewound. Each
 * toJson writes only name/value pairs, leaving the braces to the obj() wrapper, and branch
 * adapters write their fields into the same object as __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.ConsentFeature
import tv.twitch.gql.type.ConsentPurpose
import tv.twitch.gql.type.ConsentSpecialFeature
import tv.twitch.gql.type.ConsentSpecialPurpose
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.CookieVendorType
import tv.twitch.gql.type.PrivacyLawName
import tv.twitch.gql.type.VendorName
import tv.twitch.gql.type.adapter.ConsentFeature_ResponseAdapter
import tv.twitch.gql.type.adapter.ConsentPurpose_ResponseAdapter
import tv.twitch.gql.type.adapter.ConsentSpecialFeature_ResponseAdapter
import tv.twitch.gql.type.adapter.ConsentSpecialPurpose_ResponseAdapter
import tv.twitch.gql.type.adapter.ConsentStatus_ResponseAdapter
import tv.twitch.gql.type.adapter.CookieVendorType_ResponseAdapter
import tv.twitch.gql.type.adapter.PrivacyLawName_ResponseAdapter
import tv.twitch.gql.type.adapter.VendorName_ResponseAdapter

/**
 * Namespace for the nested adapters. Types inside are written fully qualified because each adapter
 * object shares its simple name with the data class it converts.
 */
object ConsentModelFragmentImpl_ResponseAdapter {
  /**
   * Entry adapter for the whole fragment. Its fromJson never calls beginObject, so a caller must
   * already have opened the object, for example through obj().
   */
  object ConsentModelFragment : Adapter<tv.twitch.gql.fragment.ConsentModelFragment> {
    /**
     * Key order is the contract with the when below, since selectName returns a position in this
     * list. Index 6 must stay vendorConsentStatus and index 7 gdprUserPreferences; a new field is
     * appended here and given a branch with the same number.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isDeniedUnderage", "privacyLawName", "shouldShowDismissButton", "shouldShowNotification", "shouldShowSettingsPage", "vendorConsentStatus", "gdprUserPreferences")

    /**
     * Builds the fragment in one pass over the object's keys, in whatever order they arrive, with
     * each key dispatched to its own scalar, enum or nested adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment {
      // Every local starts as null so that a missing key can be told apart from a present one at
      // construction time. A key seen twice simply overwrites the earlier value.
      var id: String? = null
      var isDeniedUnderage: Boolean? = null
      var privacyLawName: PrivacyLawName? = null
      var shouldShowDismissButton: Boolean? = null
      var shouldShowNotification: Boolean? = null
      var shouldShowSettingsPage: Boolean? = null
      var vendorConsentStatus: tv.twitch.gql.fragment.ConsentModelFragment.VendorConsentStatus? = null
      var gdprUserPreferences: tv.twitch.gql.fragment.ConsentModelFragment.GdprUserPreferences? = null

      // Loops until selectName yields a result with no branch here. At that point this object's
      // keys are done and construction follows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isDeniedUnderage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> privacyLawName = PrivacyLawName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> shouldShowDismissButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> shouldShowNotification = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> shouldShowSettingsPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // vendorConsentStatus goes through obj(true), which buffers the nested object. The
          // VendorConsentStatus adapter relies on that buffering when it rewinds to read its
          // per-law branch.
          6 -> vendorConsentStatus = ConsentModelFragmentImpl_ResponseAdapter.VendorConsentStatus.obj(true).fromJson(reader, customScalarAdapters)
          // gdprUserPreferences may be JSON null, and nullable() then returns null without
          // entering GdprUserPreferences. That adapter never rewinds, so plain obj() is enough.
          7 -> gdprUserPreferences = ConsentModelFragmentImpl_ResponseAdapter.GdprUserPreferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Seven fields are required, and their !! throws NullPointerException if the key never
      // appeared; only gdprUserPreferences may stay null. Arguments are evaluated left to right,
      // so a response lacking only isDeniedUnderage fails at the second argument.
      return tv.twitch.gql.fragment.ConsentModelFragment(
        id = id!!,
        isDeniedUnderage = isDeniedUnderage!!,
        privacyLawName = privacyLawName!!,
        shouldShowDismissButton = shouldShowDismissButton!!,
        shouldShowNotification = shouldShowNotification!!,
        shouldShowSettingsPage = shouldShowSettingsPage!!,
        vendorConsentStatus = vendorConsentStatus!!,
        gdprUserPreferences = gdprUserPreferences
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order. gdprUserPreferences is emitted as an explicit
     * null when absent rather than omitted, so the key set of the output does not depend on the
     * value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isDeniedUnderage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeniedUnderage)
      writer.name("privacyLawName")
      PrivacyLawName_ResponseAdapter.toJson(writer, customScalarAdapters, value.privacyLawName)
      writer.name("shouldShowDismissButton")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowDismissButton)
      writer.name("shouldShowNotification")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowNotification)
      writer.name("shouldShowSettingsPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowSettingsPage)
      writer.name("vendorConsentStatus")
      // The branch fields that VendorConsentStatus writes after __typename end up inside this same
      // nested object.
      ConsentModelFragmentImpl_ResponseAdapter.VendorConsentStatus.obj(true).toJson(writer, customScalarAdapters, value.vendorConsentStatus)
      writer.name("gdprUserPreferences")
      ConsentModelFragmentImpl_ResponseAdapter.GdprUserPreferences.obj().nullable().toJson(writer, customScalarAdapters, value.gdprUserPreferences)
    }
  }

  /**
   * Reads a value whose shape depends on __typename through three nullable branch fields. At most
   * one can be set, because each tests a different single type name, and an unrecognised typename
   * leaves all three null rather than failing.
   */
  object VendorConsentStatus : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.VendorConsentStatus> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over one buffered object: the loop finds __typename, then each matching
     * branch adapter re-reads from the start. Example:
     * {"__typename":"GDPRVendorConsent","status":[]} gives onCCPAVendorConsent and
     * onROWVendorConsent null and onGDPRVendorConsent with an empty status list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.VendorConsentStatus {
      var __typename: String? = null

      // Only __typename is listed, so this loop walks past every other key, status included,
      // before it stops. That is why each branch below must rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing typename throws IllegalStateException here, before any branch is tried, because
      // no branch can be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onCCPAVendorConsent: tv.twitch.gql.fragment.ConsentModelFragment.OnCCPAVendorConsent? = null
      // The branch is entered only when __typename is the one possible type named here,
      // CCPAVendorConsent.
      if (possibleTypes("CCPAVendorConsent").evaluate(customScalarAdapters.variables(), __typename)) {
        // Moves the reader back to the start of the buffered object so OnCCPAVendorConsent sees
        // the status key that the typename loop already passed. Each later branch rewinds again
        // for the same reason.
        reader.rewind()
        _onCCPAVendorConsent = ConsentModelFragmentImpl_ResponseAdapter.OnCCPAVendorConsent.fromJson(reader, customScalarAdapters)
      }

      var _onROWVendorConsent: tv.twitch.gql.fragment.ConsentModelFragment.OnROWVendorConsent? = null
      if (possibleTypes("ROWVendorConsent").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onROWVendorConsent = ConsentModelFragmentImpl_ResponseAdapter.OnROWVendorConsent.fromJson(reader, customScalarAdapters)
      }

      var _onGDPRVendorConsent: tv.twitch.gql.fragment.ConsentModelFragment.OnGDPRVendorConsent? = null
      if (possibleTypes("GDPRVendorConsent").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onGDPRVendorConsent = ConsentModelFragmentImpl_ResponseAdapter.OnGDPRVendorConsent.fromJson(reader, customScalarAdapters)
      }

      // This !! cannot fail, because check above has already proved __typename non-null. The
      // branch fields are passed through as found, null for every type that did not match.
      return tv.twitch.gql.fragment.ConsentModelFragment.VendorConsentStatus(
        __typename = __typename!!,
        onCCPAVendorConsent = _onCCPAVendorConsent,
        onROWVendorConsent = _onROWVendorConsent,
        onGDPRVendorConsent = _onGDPRVendorConsent
      )
    }

    /**
     * Writes __typename and then the fields of whichever branch is set, with no nesting of their
     * own. The output therefore has the flat shape fromJson reads, with typename and branch keys
     * side by side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.VendorConsentStatus,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onCCPAVendorConsent != null) {
        ConsentModelFragmentImpl_ResponseAdapter.OnCCPAVendorConsent.toJson(writer, customScalarAdapters, value.onCCPAVendorConsent)
      }

      if (value.onROWVendorConsent != null) {
        ConsentModelFragmentImpl_ResponseAdapter.OnROWVendorConsent.toJson(writer, customScalarAdapters, value.onROWVendorConsent)
      }

      if (value.onGDPRVendorConsent != null) {
        ConsentModelFragmentImpl_ResponseAdapter.OnGDPRVendorConsent.toJson(writer, customScalarAdapters, value.onGDPRVendorConsent)
      }
    }
  }

  /**
   * Branch adapter for a CCPAVendorConsent object. It is reached only after a rewind, so it reads
   * status from the start of the same object that held __typename.
   */
  object OnCCPAVendorConsent : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.OnCCPAVendorConsent> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.OnCCPAVendorConsent {
      var status: List<tv.twitch.gql.fragment.ConsentModelFragment.Status>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is read as a list, and obj() opens and closes each element object around
          // Status.fromJson. An empty array gives an empty list, while a missing key leaves status
          // null so the !! below throws.
          0 -> status = ConsentModelFragmentImpl_ResponseAdapter.Status.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.OnCCPAVendorConsent(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.OnCCPAVendorConsent,
    ) {
      writer.name("status")
      // Mirrors the read path, writing each element as its own object through obj().
      ConsentModelFragmentImpl_ResponseAdapter.Status.obj().list().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Plain record adapter for one CCPA vendor entry with four required keys and no fallback. An
   * entry missing any of them makes its !! throw, and the exception fails the whole list.
   */
  object Status : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("consentStatus", "hasUserSetConsent", "isVisible", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Status {
      var consentStatus: ConsentStatus? = null
      var hasUserSetConsent: Boolean? = null
      var isVisible: Boolean? = null
      var name: VendorName? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentStatus = ConsentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasUserSetConsent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = VendorName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.Status(
        consentStatus = consentStatus!!,
        hasUserSetConsent = hasUserSetConsent!!,
        isVisible = isVisible!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Status,
    ) {
      writer.name("consentStatus")
      ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
      writer.name("hasUserSetConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetConsent)
      writer.name("isVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
      writer.name("name")
      VendorName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same logic as OnCCPAVendorConsent but bound to Status1, so the two lists stay separate Kotlin
   * types even though their elements carry the same four keys.
   */
  object OnROWVendorConsent : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.OnROWVendorConsent> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.OnROWVendorConsent {
      var status: List<tv.twitch.gql.fragment.ConsentModelFragment.Status1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = ConsentModelFragmentImpl_ResponseAdapter.Status1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.OnROWVendorConsent(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.OnROWVendorConsent,
    ) {
      writer.name("status")
      ConsentModelFragmentImpl_ResponseAdapter.Status1.obj().list().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Copy of Status for ROW entries. A change to one entry's key list or adapters has to be made in
   * both for the two laws to be parsed alike.
   */
  object Status1 : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Status1> {
    val RESPONSE_NAMES: List<String> = listOf("consentStatus", "hasUserSetConsent", "isVisible", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Status1 {
      var consentStatus: ConsentStatus? = null
      var hasUserSetConsent: Boolean? = null
      var isVisible: Boolean? = null
      var name: VendorName? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentStatus = ConsentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasUserSetConsent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = VendorName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.Status1(
        consentStatus = consentStatus!!,
        hasUserSetConsent = hasUserSetConsent!!,
        isVisible = isVisible!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Status1,
    ) {
      writer.name("consentStatus")
      ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
      writer.name("hasUserSetConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetConsent)
      writer.name("isVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
      writer.name("name")
      VendorName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Branch adapter for GDPRVendorConsent. Unlike the CCPA and ROW elements, its elements are
   * themselves typename-dependent, which is why the list wraps Status2 in obj(true).
   */
  object OnGDPRVendorConsent : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.OnGDPRVendorConsent> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.OnGDPRVendorConsent {
      var status: List<tv.twitch.gql.fragment.ConsentModelFragment.Status2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element separately, so the rewind inside Status2 returns
          // to the start of that element rather than the start of the surrounding object.
          0 -> status = ConsentModelFragmentImpl_ResponseAdapter.Status2.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.OnGDPRVendorConsent(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.OnGDPRVendorConsent,
    ) {
      writer.name("status")
      ConsentModelFragmentImpl_ResponseAdapter.Status2.obj(true).list().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Reads one GDPR vendor entry whose fields depend on __typename, with a separate branch for
   * TCFCookieVendor and for NonTCFCookieVendor. Any other typename yields an entry with both
   * branches null.
   */
  object Status2 : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Status2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Status2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _onTCFCookieVendor: tv.twitch.gql.fragment.ConsentModelFragment.OnTCFCookieVendor? = null
      // Example: an element whose __typename is NonTCFCookieVendor fails this test and moves to
      // the next one. It ends with onTCFCookieVendor null and onNonTCFCookieVendor filled from the
      // rewound element.
      if (possibleTypes("TCFCookieVendor").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onTCFCookieVendor = ConsentModelFragmentImpl_ResponseAdapter.OnTCFCookieVendor.fromJson(reader, customScalarAdapters)
      }

      var _onNonTCFCookieVendor: tv.twitch.gql.fragment.ConsentModelFragment.OnNonTCFCookieVendor? = null
      if (possibleTypes("NonTCFCookieVendor").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onNonTCFCookieVendor = ConsentModelFragmentImpl_ResponseAdapter.OnNonTCFCookieVendor.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.Status2(
        __typename = __typename!!,
        onTCFCookieVendor = _onTCFCookieVendor,
        onNonTCFCookieVendor = _onNonTCFCookieVendor
      )
    }

    /**
     * Writes __typename followed by the set branch's keys in the same object. When neither branch
     * is set, only __typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Status2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onTCFCookieVendor != null) {
        ConsentModelFragmentImpl_ResponseAdapter.OnTCFCookieVendor.toJson(writer, customScalarAdapters, value.onTCFCookieVendor)
      }

      if (value.onNonTCFCookieVendor != null) {
        ConsentModelFragmentImpl_ResponseAdapter.OnNonTCFCookieVendor.toJson(writer, customScalarAdapters, value.onNonTCFCookieVendor)
      }
    }
  }

  /**
   * Flat adapter for a TCF cookie vendor with eleven keys. The four consent-category lists may be
   * null; the other seven are required.
   */
  object OnTCFCookieVendor : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.OnTCFCookieVendor> {
    val RESPONSE_NAMES: List<String> = listOf("consentStatus", "cookieVendorType", "features", "hasUserSetConsent", "isVisible", "name", "policyURL", "purposes", "specialFeatures", "specialPurposes", "cookieMaxAgeSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.OnTCFCookieVendor {
      var consentStatus: ConsentStatus? = null
      var cookieVendorType: CookieVendorType? = null
      var features: List<ConsentFeature>? = null
      var hasUserSetConsent: Boolean? = null
      var isVisible: Boolean? = null
      var name: VendorName? = null
      var policyURL: String? = null
      var purposes: List<ConsentPurpose>? = null
      var specialFeatures: List<ConsentSpecialFeature>? = null
      var specialPurposes: List<ConsentSpecialPurpose>? = null
      var cookieMaxAgeSeconds: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentStatus = ConsentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cookieVendorType = CookieVendorType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() stores a JSON null for the whole list as null, which differs from an
          // empty array giving an empty list. Each element goes through the enum adapter.
          2 -> features = ConsentFeature_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> hasUserSetConsent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> name = VendorName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> policyURL = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> purposes = ConsentPurpose_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> specialFeatures = ConsentSpecialFeature_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          9 -> specialPurposes = ConsentSpecialPurpose_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Read as a plain Int with no conversion, and written back unchanged by toJson.
          10 -> cookieMaxAgeSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required keys use !! and the four nullable lists are passed as read. A vendor lacking
      // features therefore still builds, with features null.
      return tv.twitch.gql.fragment.ConsentModelFragment.OnTCFCookieVendor(
        consentStatus = consentStatus!!,
        cookieVendorType = cookieVendorType!!,
        features = features,
        hasUserSetConsent = hasUserSetConsent!!,
        isVisible = isVisible!!,
        name = name!!,
        policyURL = policyURL!!,
        purposes = purposes,
        specialFeatures = specialFeatures,
        specialPurposes = specialPurposes,
        cookieMaxAgeSeconds = cookieMaxAgeSeconds!!
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order, including the nullable lists as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.OnTCFCookieVendor,
    ) {
      writer.name("consentStatus")
      ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
      writer.name("cookieVendorType")
      CookieVendorType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cookieVendorType)
      writer.name("features")
      ConsentFeature_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.features)
      writer.name("hasUserSetConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetConsent)
      writer.name("isVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
      writer.name("name")
      VendorName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("policyURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.policyURL)
      writer.name("purposes")
      ConsentPurpose_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.purposes)
      writer.name("specialFeatures")
      ConsentSpecialFeature_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.specialFeatures)
      writer.name("specialPurposes")
      ConsentSpecialPurpose_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.specialPurposes)
      writer.name("cookieMaxAgeSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.cookieMaxAgeSeconds)
    }
  }

  /**
   * Same shape as the TCF adapter without the four category lists and cookieMaxAgeSeconds. All six
   * keys are required.
   */
  object OnNonTCFCookieVendor : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.OnNonTCFCookieVendor> {
    val RESPONSE_NAMES: List<String> = listOf("consentStatus", "cookieVendorType", "hasUserSetConsent", "isVisible", "name", "policyURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.OnNonTCFCookieVendor {
      var consentStatus: ConsentStatus? = null
      var cookieVendorType: CookieVendorType? = null
      var hasUserSetConsent: Boolean? = null
      var isVisible: Boolean? = null
      var name: VendorName? = null
      var policyURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentStatus = ConsentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> cookieVendorType = CookieVendorType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasUserSetConsent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = VendorName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> policyURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.OnNonTCFCookieVendor(
        consentStatus = consentStatus!!,
        cookieVendorType = cookieVendorType!!,
        hasUserSetConsent = hasUserSetConsent!!,
        isVisible = isVisible!!,
        name = name!!,
        policyURL = policyURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.OnNonTCFCookieVendor,
    ) {
      writer.name("consentStatus")
      ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
      writer.name("cookieVendorType")
      CookieVendorType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cookieVendorType)
      writer.name("hasUserSetConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetConsent)
      writer.name("isVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
      writer.name("name")
      VendorName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("policyURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.policyURL)
    }
  }

  /**
   * Adapter for the optional GDPR block. It does no typename handling itself, but each of its four
   * lists holds typename-dependent wrappers and so buffers every element.
   */
  object GdprUserPreferences : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.GdprUserPreferences> {
    val RESPONSE_NAMES: List<String> = listOf("tcData", "purpose", "specialPurpose", "features", "specialFeatureOptIns", "hasUserSetPurposeConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.GdprUserPreferences {
      var tcData: tv.twitch.gql.fragment.ConsentModelFragment.TcData? = null
      var purpose: List<tv.twitch.gql.fragment.ConsentModelFragment.Purpose>? = null
      var specialPurpose: List<tv.twitch.gql.fragment.ConsentModelFragment.SpecialPurpose>? = null
      var features: List<tv.twitch.gql.fragment.ConsentModelFragment.Feature>? = null
      var specialFeatureOptIns: List<tv.twitch.gql.fragment.ConsentModelFragment.SpecialFeatureOptIn>? = null
      var hasUserSetPurposeConsent: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // tcData is a required nested object read with plain obj(), since TcData never rewinds.
          0 -> tcData = ConsentModelFragmentImpl_ResponseAdapter.TcData.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each purpose element so Purpose can read __typename, rewind, and
          // hand the same element to the fragment adapter.
          1 -> purpose = ConsentModelFragmentImpl_ResponseAdapter.Purpose.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> specialPurpose = ConsentModelFragmentImpl_ResponseAdapter.SpecialPurpose.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> features = ConsentModelFragmentImpl_ResponseAdapter.Feature.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> specialFeatureOptIns = ConsentModelFragmentImpl_ResponseAdapter.SpecialFeatureOptIn.obj(true).list().fromJson(reader, customScalarAdapters)
          // The only nullable field of this block: a JSON null or a missing key leaves it null
          // without failing construction.
          5 -> hasUserSetPurposeConsent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // tcData and the four lists are required. An empty array still counts as present, so only a
      // missing key makes a !! throw.
      return tv.twitch.gql.fragment.ConsentModelFragment.GdprUserPreferences(
        tcData = tcData!!,
        purpose = purpose!!,
        specialPurpose = specialPurpose!!,
        features = features!!,
        specialFeatureOptIns = specialFeatureOptIns!!,
        hasUserSetPurposeConsent = hasUserSetPurposeConsent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.GdprUserPreferences,
    ) {
      writer.name("tcData")
      ConsentModelFragmentImpl_ResponseAdapter.TcData.obj().toJson(writer, customScalarAdapters, value.tcData)
      writer.name("purpose")
      ConsentModelFragmentImpl_ResponseAdapter.Purpose.obj(true).list().toJson(writer, customScalarAdapters, value.purpose)
      writer.name("specialPurpose")
      ConsentModelFragmentImpl_ResponseAdapter.SpecialPurpose.obj(true).list().toJson(writer, customScalarAdapters, value.specialPurpose)
      writer.name("features")
      ConsentModelFragmentImpl_ResponseAdapter.Feature.obj(true).list().toJson(writer, customScalarAdapters, value.features)
      writer.name("specialFeatureOptIns")
      ConsentModelFragmentImpl_ResponseAdapter.SpecialFeatureOptIn.obj(true).list().toJson(writer, customScalarAdapters, value.specialFeatureOptIns)
      writer.name("hasUserSetPurposeConsent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetPurposeConsent)
    }
  }

  /**
   * Flat adapter for the TC data record with twelve keys. Only ifGDPRApplies and
   * specialFeatureOptins may be null, and all strings are stored as read without parsing.
   */
  object TcData : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.TcData> {
    val RESPONSE_NAMES: List<String> = listOf("tcString", "tcfPolicyVersion", "cmpID", "cmpVersion", "ifGDPRApplies", "isServiceSpecific", "hasNonStandardStacks", "publisherCountryCode", "hasPurposeOneTreatment", "purpose", "vendor", "specialFeatureOptins")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.TcData {
      var tcString: String? = null
      var tcfPolicyVersion: Int? = null
      var cmpID: String? = null
      var cmpVersion: Int? = null
      var ifGDPRApplies: Boolean? = null
      var isServiceSpecific: Boolean? = null
      var hasNonStandardStacks: Boolean? = null
      var publisherCountryCode: String? = null
      var hasPurposeOneTreatment: Boolean? = null
      var purpose: tv.twitch.gql.fragment.ConsentModelFragment.Purpose1? = null
      var vendor: tv.twitch.gql.fragment.ConsentModelFragment.Vendor? = null
      var specialFeatureOptins: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tcString = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tcfPolicyVersion = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> cmpID = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cmpVersion = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter keeps a JSON null as null, giving three states: true, false or
          // absent. The constructor passes all three through without !!.
          4 -> ifGDPRApplies = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isServiceSpecific = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasNonStandardStacks = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> publisherCountryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> hasPurposeOneTreatment = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // purpose and vendor are required nested objects, but both their inner fields are
          // nullable strings. An empty object {} is therefore accepted for either and yields two
          // nulls.
          9 -> purpose = ConsentModelFragmentImpl_ResponseAdapter.Purpose1.obj().fromJson(reader, customScalarAdapters)
          10 -> vendor = ConsentModelFragmentImpl_ResponseAdapter.Vendor.obj().fromJson(reader, customScalarAdapters)
          11 -> specialFeatureOptins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Ten of the twelve fields are required. A missing tcString, for example, throws at the
      // first argument before any later field is checked.
      return tv.twitch.gql.fragment.ConsentModelFragment.TcData(
        tcString = tcString!!,
        tcfPolicyVersion = tcfPolicyVersion!!,
        cmpID = cmpID!!,
        cmpVersion = cmpVersion!!,
        ifGDPRApplies = ifGDPRApplies,
        isServiceSpecific = isServiceSpecific!!,
        hasNonStandardStacks = hasNonStandardStacks!!,
        publisherCountryCode = publisherCountryCode!!,
        hasPurposeOneTreatment = hasPurposeOneTreatment!!,
        purpose = purpose!!,
        vendor = vendor!!,
        specialFeatureOptins = specialFeatureOptins
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.TcData,
    ) {
      writer.name("tcString")
      StringAdapter.toJson(writer, customScalarAdapters, value.tcString)
      writer.name("tcfPolicyVersion")
      IntAdapter.toJson(writer, customScalarAdapters, value.tcfPolicyVersion)
      writer.name("cmpID")
      StringAdapter.toJson(writer, customScalarAdapters, value.cmpID)
      writer.name("cmpVersion")
      IntAdapter.toJson(writer, customScalarAdapters, value.cmpVersion)
      writer.name("ifGDPRApplies")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ifGDPRApplies)
      writer.name("isServiceSpecific")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isServiceSpecific)
      writer.name("hasNonStandardStacks")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNonStandardStacks)
      writer.name("publisherCountryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.publisherCountryCode)
      writer.name("hasPurposeOneTreatment")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurposeOneTreatment)
      writer.name("purpose")
      ConsentModelFragmentImpl_ResponseAdapter.Purpose1.obj().toJson(writer, customScalarAdapters, value.purpose)
      writer.name("vendor")
      ConsentModelFragmentImpl_ResponseAdapter.Vendor.obj().toJson(writer, customScalarAdapters, value.vendor)
      writer.name("specialFeatureOptins")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialFeatureOptins)
    }
  }

  /**
   * Two nullable string fields, read and written unchanged. Nothing here is required, so a missing
   * key leaves a null rather than throwing.
   */
  object Purpose1 : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Purpose1> {
    val RESPONSE_NAMES: List<String> = listOf("consents", "legitimateInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Purpose1 {
      var consents: String? = null
      var legitimateInterests: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consents = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> legitimateInterests = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.Purpose1(
        consents = consents,
        legitimateInterests = legitimateInterests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Purpose1,
    ) {
      writer.name("consents")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.consents)
      writer.name("legitimateInterests")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legitimateInterests)
    }
  }

  /**
   * Same two-field shape as Purpose1 under a separate type, so purpose and vendor values in TcData
   * cannot be mixed up.
   */
  object Vendor : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Vendor> {
    val RESPONSE_NAMES: List<String> = listOf("consents", "legitimateInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Vendor {
      var consents: String? = null
      var legitimateInterests: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consents = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> legitimateInterests = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ConsentModelFragment.Vendor(
        consents = consents,
        legitimateInterests = legitimateInterests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Vendor,
    ) {
      writer.name("consents")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.consents)
      writer.name("legitimateInterests")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legitimateInterests)
    }
  }

  /**
   * Wrapper adapter that reads __typename, then parses the whole element again as a
   * PurposeOrFeatureConsentStatusModelFragment. The fragment's fields sit beside __typename in the
   * same JSON object.
   */
  object Purpose : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Purpose> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Purpose {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _purposeOrFeatureConsentStatusModelFragment: tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment? = null
      // The fragment is parsed only when __typename is PurposeOrFeatureConsentStatus; for any
      // other typename the local stays null.
      if (possibleTypes("PurposeOrFeatureConsentStatus").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _purposeOrFeatureConsentStatusModelFragment = PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.PurposeOrFeatureConsentStatusModelFragment.fromJson(reader, customScalarAdapters)
      }

      // The fragment field is non-null, so the !! on it throws NullPointerException when the
      // typename test above failed. In effect, every purpose element must carry the
      // PurposeOrFeatureConsentStatus typename.
      return tv.twitch.gql.fragment.ConsentModelFragment.Purpose(
        __typename = __typename!!,
        purposeOrFeatureConsentStatusModelFragment = _purposeOrFeatureConsentStatusModelFragment!!
      )
    }

    /**
     * Writes __typename, then the fragment's keys into the same element object, giving the flat
     * shape fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Purpose,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.purposeOrFeatureConsentStatusModelFragment != null) {
        PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.PurposeOrFeatureConsentStatusModelFragment.toJson(writer, customScalarAdapters, value.purposeOrFeatureConsentStatusModelFragment)
      }
    }
  }

  /**
   * Wrapper whose fragment is read without a typename test. Any element that has a __typename is
   * parsed as an IabInformationModelFragment.
   */
  object SpecialPurpose : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.SpecialPurpose> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.SpecialPurpose {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // The typename loop has already passed every key, so rewinding to the start of the buffered
      // element is what lets the fragment adapter see its fields.
      reader.rewind()
      val _iabInformationModelFragment = IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ConsentModelFragment.SpecialPurpose(
        __typename = __typename!!,
        iabInformationModelFragment = _iabInformationModelFragment
      )
    }

    /**
     * Writes __typename and then, always, the fragment's fields, flattened into one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.SpecialPurpose,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.toJson(writer, customScalarAdapters, value.iabInformationModelFragment)
    }
  }

  /**
   * Like SpecialPurpose but guarded: the fragment is parsed only when __typename is
   * IABSpecifiedInformation.
   */
  object Feature : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.Feature> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.Feature {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _iabInformationModelFragment: tv.twitch.gql.fragment.IabInformationModelFragment? = null
      if (possibleTypes("IABSpecifiedInformation").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _iabInformationModelFragment = IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.fromJson(reader, customScalarAdapters)
      }

      // With any other typename the fragment local stays null and the !! throws. Every features
      // element must therefore carry the IABSpecifiedInformation typename.
      return tv.twitch.gql.fragment.ConsentModelFragment.Feature(
        __typename = __typename!!,
        iabInformationModelFragment = _iabInformationModelFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.Feature,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.iabInformationModelFragment != null) {
        IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.toJson(writer, customScalarAdapters, value.iabInformationModelFragment)
      }
    }
  }

  /**
   * Same element shape as Purpose, but like SpecialPurpose it skips the typename test and always
   * parses the fragment after the rewind.
   */
  object SpecialFeatureOptIn : Adapter<tv.twitch.gql.fragment.ConsentModelFragment.SpecialFeatureOptIn> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ConsentModelFragment.SpecialFeatureOptIn {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of this element, which the typename loop has already read
      // through, so the fragment adapter can find its keys.
      reader.rewind()
      val _purposeOrFeatureConsentStatusModelFragment = PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.PurposeOrFeatureConsentStatusModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ConsentModelFragment.SpecialFeatureOptIn(
        __typename = __typename!!,
        purposeOrFeatureConsentStatusModelFragment = _purposeOrFeatureConsentStatusModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ConsentModelFragment.SpecialFeatureOptIn,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's keys straight after __typename in the same object, matching what
      // fromJson reads back.
      PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.PurposeOrFeatureConsentStatusModelFragment.toJson(writer, customScalarAdapters, value.purposeOrFeatureConsentStatusModelFragment)
    }
  }
}
