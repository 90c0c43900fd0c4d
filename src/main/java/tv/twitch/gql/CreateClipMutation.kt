/*
 * Describes a GraphQL mutation that asks the server to create a clip and reads back either the new
 * clip's details or an error code. The outer class holds the input and gives the Apollo runtime
 * the operation text, its id and name, a variables writer and a response adapter. The runtime
 * calls serializeVariables when it sends the request and adapter() when it parses the reply. A
 * parsed reply is a Data tree: Data holds CreateClip, which holds an optional Clip (its fields
 * held in ClipModelFragment) and an optional Error. Every class compares and hashes by value over
 * its properties.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateClipMutation_ResponseAdapter.Data as CreateClipMutationResponseData
import tv.twitch.gql.adapter.CreateClipMutation_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.CreateClipMutationSelections
import tv.twitch.gql.type.CreateClipErrorCode
import tv.twitch.gql.type.CreateClipInput

class CreateClipMutation(val input: CreateClipInput) : Mutation<CreateClipMutation.Data> {
	override fun id(): String = "ec9e019688822d331bb09abbb6c7d14f41be86f3adc0b78cc38c16d452b5e71d"

	/**
	 * The clip fields come from the ClipModelFragment definition appended after the operation. The
	 * three thumbnailURL aliases ask for 86x45, 260x147 and 480x272 images in one request.
	 */
	override fun document(): String =
			"mutation CreateClipMutation(\$input: CreateClipInput!) { createClip(input: \$input) { clip { __typename ...ClipModelFragment } error { code } } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

	/**
	 * Must match the operation name inside document().
	 */
	override fun name(): String = "CreateClipMutation"

	/**
	 * Delegates to the generated variables adapter, which writes this instance's input as the
	 * $input variable.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		CreateClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> = CreateClipMutationResponseData.obj()

	/**
	 * Describes the response root to the runtime: a field named data of the Mutation type,
	 * carrying the generated selection set.
	 */
	override fun rootField(): CompiledField =
			CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
			.selections(CreateClipMutationSelections.root)
			.build()

	/**
	 * Equality rests on input alone, so two mutations built from equal inputs are equal and share
	 * a hash code.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateClipMutation) return false
		return input == other.input
	}

	override fun hashCode(): Int = input.hashCode()

	override fun toString(): String = "CreateClipMutation(input=$input)"

	class Data(val createClip: CreateClip?) : Mutation.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			return createClip == other.createClip
		}

		override fun hashCode(): Int = createClip?.hashCode() ?: 0

		override fun toString(): String = "Data(createClip=$createClip)"
	}

	/**
	 * Either part may be null, so a caller checks clip and error separately.
	 */
	class CreateClip(val clip: Clip?, val error: Error?) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CreateClip) return false
			if (clip != other.clip) return false
			if (error != other.error) return false
			return true
		}

		/**
		 * Null parts hash as 0, so a clip with hash h and no error gives 31 * h.
		 */
		override fun hashCode(): Int {
			var result = clip?.hashCode() ?: 0
			result = 31 * result + (error?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String = "CreateClip(clip=$clip, error=$error)"
	}

	/**
	 * __typename is kept beside the fragment data that was read from the same JSON object.
	 */
	class Clip(val __typename: String, val clipModelFragment: ClipModelFragment) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Clip) return false
			if (__typename != other.__typename) return false
			if (clipModelFragment != other.clipModelFragment) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + clipModelFragment.hashCode()
			return result
		}

		override fun toString(): String = "Clip(__typename=$__typename, clipModelFragment=$clipModelFragment)"
	}

	/**
	 * code may be null, so hashCode falls back to 0 in that case.
	 */
	class Error(val code: CreateClipErrorCode?) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Error) return false
			return code == other.code
		}

		override fun hashCode(): Int = code?.hashCode() ?: 0

		override fun toString(): String = "Error(code=$code)"
	}

	companion object
}
