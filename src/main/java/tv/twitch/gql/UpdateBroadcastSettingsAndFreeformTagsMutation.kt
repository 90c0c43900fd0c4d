/*
 * Sends one GraphQL mutation that, in a single request, updates broadcast settings, the live-up
 * notification, content tags and freeform tags, each from its own input object. serializeVariables
 * has the variables adapter write the four constructor properties as the request variables.
 * adapter() supplies the response adapter that builds Data from the reply. rootField() ties the
 * reply to the generated selection tree, and id(), document() and name() hand the companion's
 * constants to the client. The nested data classes mirror the selection sets in OPERATION_DOCUMENT
 * field for field.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateBroadcastSettingsAndFreeformTagsMutation_VariablesAdapter
import tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment
import tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment
import tv.twitch.gql.selections.UpdateBroadcastSettingsAndFreeformTagsMutationSelections
import tv.twitch.gql.type.SetContentTagsInput
import tv.twitch.gql.type.SetFreeformTagsErrorCode
import tv.twitch.gql.type.SetFreeformTagsInput
import tv.twitch.gql.type.UpdateBroadcastSettingsInput
import tv.twitch.gql.type.UpdateLiveUpNotificationInput

/**
 * Each property feeds one of the four non-null variables declared in OPERATION_DOCUMENT, so none
 * of them can be left out.
 */
data class UpdateBroadcastSettingsAndFreeformTagsMutation(
	val broadcastInput: UpdateBroadcastSettingsInput,
	val updateLiveUpNotificationInput: UpdateLiveUpNotificationInput,
	val tagsInput: SetContentTagsInput,
	val freeformTagsInput: SetFreeformTagsInput,
) : Mutation<UpdateBroadcastSettingsAndFreeformTagsMutation.Data> {
	override fun adapter(): Adapter<Data> =
		UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.Data.obj()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
	) {
		// Passes the mutation itself, so the adapter reads all four input properties from this one
		// object.
		UpdateBroadcastSettingsAndFreeformTagsMutation_VariablesAdapter.toJson(
			writer,
			customScalarAdapters,
			this,
		)
	}

	/**
	 * The root field is named "data" and typed as the schema's Mutation type, and its selections
	 * come from the generated selections object, so those selections and OPERATION_DOCUMENT's
	 * selection sets describe the same shape.
	 */
	override fun rootField(): CompiledField =
		CompiledField.Builder(
			name = "data",
			type = tv.twitch.gql.type.Mutation.type,
		)
			.selections(UpdateBroadcastSettingsAndFreeformTagsMutationSelections.root).build()

	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	/**
	 * All four fields are nullable, so one part of the mutation can come back null while the
	 * others hold results, and callers have to check each one separately.
	 */
	data class Data(
		val updateBroadcastSettings: UpdateBroadcastSettings?,
		val updateLiveUpNotification: UpdateLiveUpNotification?,
		val setContentTags: SetContentTags?,
		val setFreeformTags: SetFreeformTags?,
	) : Mutation.Data

	data class UpdateBroadcastSettings(val __typename: String, val updateBroadcastSettingsFragment: UpdateBroadcastSettingsFragment)

	data class UpdateLiveUpNotification(val __typename: String, val updateLiveUpNotificationFragment: UpdateLiveUpNotificationFragment)

	data class SetContentTags(val __typename: String)

	/**
	 * Both content and error are nullable, and failedFreeformTagNames inside error may also be
	 * null, so a reply can carry a result, an error code, both or neither.
	 */
	data class SetFreeformTags(val content: Content?, val error: Error?)

	/**
	 * onUser is filled only when the content's type is User, through the "... on User" inline
	 * fragment in the document; for any other type it stays null.
	 */
	data class Content(val __typename: String, val onUser: OnUser?)

	data class OnUser(val freeformTags: List<FreeformTag>?)

	data class FreeformTag(val name: String)

	data class Error(val code: SetFreeformTagsErrorCode, val failedFreeformTagNames: List<String>?)

	companion object {
		const val OPERATION_ID: String = "fdf4fec51397bebec012f7acb9b900dfe84d07944071aed25d24e2cbf6a69346"

		val OPERATION_NAME: String = "UpdateBroadcastSettingsAndFreeformTagsMutation"

		/**
		 * trimMargin strips everything up to the leading "|", and ${'$'} yields a literal dollar
		 * sign for the GraphQL variable names.
		 */
		val OPERATION_DOCUMENT: String =
			"""
			|mutation UpdateBroadcastSettingsAndFreeformTagsMutation(${'$'}broadcastInput: UpdateBroadcastSettingsInput!, ${'$'}updateLiveUpNotificationInput: UpdateLiveUpNotificationInput!, ${'$'}tagsInput: SetContentTagsInput!, ${'$'}freeformTagsInput: SetFreeformTagsInput!) { updateBroadcastSettings(input: ${'$'}broadcastInput) { __typename ...UpdateBroadcastSettingsFragment } updateLiveUpNotification(input: ${'$'}updateLiveUpNotificationInput) { __typename ...UpdateLiveUpNotificationFragment } setContentTags(input: ${'$'}tagsInput) { __typename } setFreeformTags(input: ${'$'}freeformTagsInput) { content { __typename ... on User { freeformTags { name } } } error { code failedFreeformTagNames } } }  fragment UpdateBroadcastSettingsFragment on UpdateBroadcastSettingsPayload { broadcastSettings { title game { name } } error }  fragment LiveUpNotificationFragment on LiveUpNotificationInfo { isDefault liveUpNotification }  fragment UpdateLiveUpNotificationFragment on UpdateLiveUpNotificationPayload { broadcastSettings { liveUpNotificationInfo { __typename ...LiveUpNotificationFragment } } error { code } }
			""".trimMargin()
	}
}
