/*
 * Describes a GraphQL mutation that requests an upload URL for a profile banner image and reads
 * back an upload id, the URL and an optional error code. The class holds the input and gives the
 * Apollo runtime the operation text, id, name, a variables writer and a response adapter. The
 * runtime serializes the variables when it sends the request and parses the reply through
 * adapter(). The parsed Data wraps a CreateProfileBannerImageUploadURL result whose three fields
 * are all nullable. Its Error, when present, carries a non-null code. All classes compare and hash
 * by value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateProfileBannerImageUploadURLMutation_ResponseAdapter.Data as CreateProfileBannerImageUploadURLMutationResponseData
import tv.twitch.gql.adapter.CreateProfileBannerImageUploadURLMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateProfileBannerImageUploadURLMutationSelections
import tv.twitch.gql.type.CreateProfileBannerImageUploadURLInput
import tv.twitch.gql.type.UserImageUploadURLErrorCode

class CreateProfileBannerImageUploadURLMutation(val input: CreateProfileBannerImageUploadURLInput) :
		Mutation<CreateProfileBannerImageUploadURLMutation.Data> {
	/**
	 * Fixed operation id handed to the runtime alongside document(). It does not depend on input.
	 */
	override fun id(): String =
			"2b6f291a029ef8ea4cbd73cde54cb9858ce216522ce3839095286f6774c48fb1"

	override fun document(): String =
			"mutation CreateProfileBannerImageUploadURL(\$input: CreateProfileBannerImageUploadURLInput!) { createProfileBannerImageUploadURL(input: \$input) { uploadID uploadURL error { code } } }"

	/**
	 * Matches the operation name in document(), which drops the Mutation suffix that the class
	 * name carries.
	 */
	override fun name(): String = "CreateProfileBannerImageUploadURL"

	/**
	 * Writes input as the $input variable through the generated variables adapter.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		CreateProfileBannerImageUploadURLMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
				this)
	}

	/**
	 * obj() wraps the generated Data adapter so that it reads a JSON object.
	 */
	override fun adapter(): Adapter<Data> = CreateProfileBannerImageUploadURLMutationResponseData.obj()

	override fun rootField(): CompiledField =
			CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
			.selections(CreateProfileBannerImageUploadURLMutationSelections.root)
			.build()

	/**
	 * Only input takes part in equality and hashing.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateProfileBannerImageUploadURLMutation) return false
		return input == other.input
	}

	override fun hashCode(): Int = input.hashCode()

	override fun toString(): String = "CreateProfileBannerImageUploadURLMutation(input=$input)"

	class Data(val createProfileBannerImageUploadURL: CreateProfileBannerImageUploadURL?) : Mutation.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			return createProfileBannerImageUploadURL == other.createProfileBannerImageUploadURL
		}

		override fun hashCode(): Int = createProfileBannerImageUploadURL?.hashCode() ?: 0

		override fun toString(): String = "Data(createProfileBannerImageUploadURL=$createProfileBannerImageUploadURL)"
	}

	/**
	 * uploadID, uploadURL and error are each nullable, so a caller checks each one before use.
	 */
	class CreateProfileBannerImageUploadURL(
		val uploadID: String?,
		val uploadURL: String?,
		val error: Error?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CreateProfileBannerImageUploadURL) return false
			if (uploadID != other.uploadID) return false
			if (uploadURL != other.uploadURL) return false
			if (error != other.error) return false
			return true
		}

		/**
		 * Folds the three fields together with multiplier 31, counting null as 0. For example, if
		 * only uploadID is set, with hash h, the result is 31 * 31 * h = 961h.
		 */
		override fun hashCode(): Int {
			var result = uploadID?.hashCode() ?: 0
			result = 31 * result + (uploadURL?.hashCode() ?: 0)
			result = 31 * result + (error?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
				"CreateProfileBannerImageUploadURL(uploadID=$uploadID, uploadURL=$uploadURL," +
						" error=$error)"
	}

	/**
	 * code is non-nullable, so an error object that is present always has a code.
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
