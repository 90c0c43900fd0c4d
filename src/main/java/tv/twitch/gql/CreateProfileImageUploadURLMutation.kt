/*
 * Describes a GraphQL mutation that asks for an upload URL for a profile image and returns an
 * upload id, the URL and an optional error. The class keeps the input and gives the Apollo runtime
 * the operation text, id, name, a variables writer and a response adapter. The runtime uses these
 * when it sends the request and when it parses the reply. Parsing yields Data, which holds a
 * nullable CreateProfileImageUploadURL with nullable uploadID, uploadURL and error fields.
 * Equality and hashing follow the properties throughout.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateProfileImageUploadURLMutation_ResponseAdapter.Data as CreateProfileImageUploadURLMutationResponseData
import tv.twitch.gql.adapter.CreateProfileImageUploadURLMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateProfileImageUploadURLMutationSelections
import tv.twitch.gql.type.CreateProfileImageUploadURLInput
import tv.twitch.gql.type.UserImageUploadURLErrorCode

class CreateProfileImageUploadURLMutation(val input: CreateProfileImageUploadURLInput) :
		Mutation<CreateProfileImageUploadURLMutation.Data> {
	override fun id(): String =
			"4de617743abe2fedc733c0be56f435fc2ecb6f06d34ab1d0a44e9350a232190b"

	/**
	 * Selects uploadID, uploadURL and error.code from createProfileImageUploadURL and passes the
	 * whole input object as $input.
	 */
	override fun document(): String =
			"mutation CreateProfileImageUploadURL(\$input: CreateProfileImageUploadURLInput!) { createProfileImageUploadURL(input: \$input) { uploadID uploadURL error { code } } }"

	/**
	 * Equals the operation name in document(), without the Mutation suffix of the class name.
	 */
	override fun name(): String = "CreateProfileImageUploadURL"

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		CreateProfileImageUploadURLMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	/**
	 * Parses the response into Data through the generated response adapter, wrapped by obj().
	 */
	override fun adapter(): Adapter<Data> = CreateProfileImageUploadURLMutationResponseData.obj()

	/**
	 * Describes the response root: a field named data of the Mutation type, with the generated
	 * selections.
	 */
	override fun rootField(): CompiledField =
			CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
			.selections(CreateProfileImageUploadURLMutationSelections.root)
			.build()

	/**
	 * Compares by input only, so two requests with equal inputs count as the same.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateProfileImageUploadURLMutation) return false
		return input == other.input
	}

	override fun hashCode(): Int = input.hashCode()

	override fun toString(): String = "CreateProfileImageUploadURLMutation(input=$input)"

	class Data(val createProfileImageUploadURL: CreateProfileImageUploadURL?) : Mutation.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			return createProfileImageUploadURL == other.createProfileImageUploadURL
		}

		/**
		 * A null result hashes as 0.
		 */
		override fun hashCode(): Int = createProfileImageUploadURL?.hashCode() ?: 0

		override fun toString(): String = "Data(createProfileImageUploadURL=$createProfileImageUploadURL)"
	}

	class CreateProfileImageUploadURL(
		val uploadID: String?,
		val uploadURL: String?,
		val error: Error?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CreateProfileImageUploadURL) return false
			if (uploadID != other.uploadID) return false
			if (uploadURL != other.uploadURL) return false
			if (error != other.error) return false
			return true
		}

		/**
		 * Combines the fields with 31 as the multiplier and 0 for null. With all three fields
		 * null, the hash is 0.
		 */
		override fun hashCode(): Int {
			var result = uploadID?.hashCode() ?: 0
			result = 31 * result + (uploadURL?.hashCode() ?: 0)
			result = 31 * result + (error?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
				"CreateProfileImageUploadURL(uploadID=$uploadID, uploadURL=$uploadURL, error=$error)"
	}

	/**
	 * Holds the non-null error code returned by the server.
	 */
	class Error(val code: UserImageUploadURLErrorCode) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Error) return false
			return code == other.code
		}

		override fun hashCode(): Int = code.hashCode()

		override fun toString(): String = "Error(code=$code)"
	}

	companion object
}
