/*
 * Describes the fields read from the profile image upload URL mutation: a nullable upload ID and
 * URL, plus a nullable error whose code is non-null. It mirrors the banner upload selections field
 * for field, differing only in the mutation field and payload type. The input variable is passed
 * as the root field's input argument, and the child lists precede root because object properties
 * initialize in textual order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CreateProfileImageUploadURLPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UserImageUploadURLError
import tv.twitch.gql.type.UserImageUploadURLErrorCode

public object CreateProfileImageUploadURLMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UserImageUploadURLErrorCode.type.notNull()
    ).build()
  )

  /**
   * None of the three fields is required, so a caller may see both upload fields and an error, or
   * none of them.
   */
  private val createProfileImageUploadURL: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uploadID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "uploadURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = UserImageUploadURLError.type
    ).selections(error)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createProfileImageUploadURL",
      type = CreateProfileImageUploadURLPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(createProfileImageUploadURL)
    .build()
  )
}
