/*
 * Describes the fields read from the profile banner upload URL mutation: an upload ID and URL,
 * plus an error whose non-null code is requested. The root field passes the input variable as its
 * input argument. The child lists are declared first because object properties initialize in
 * textual order, and a list declared after its user would still be null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CreateProfileBannerImageUploadURLPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UserImageUploadURLError
import tv.twitch.gql.type.UserImageUploadURLErrorCode

public object CreateProfileBannerImageUploadURLMutationSelections {
  /**
   * The code is required once an error object is present, though the error itself is nullable.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UserImageUploadURLErrorCode.type.notNull()
    ).build()
  )

  /**
   * uploadID, uploadURL and error are all nullable, so a payload may carry any combination of
   * them; the selection does not tie the upload fields to the absence of an error.
   */
  private val createProfileBannerImageUploadURL: List<CompiledSelection> = listOf(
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
      name = "createProfileBannerImageUploadURL",
      type = CreateProfileBannerImageUploadURLPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(createProfileBannerImageUploadURL)
    .build()
  )
}
