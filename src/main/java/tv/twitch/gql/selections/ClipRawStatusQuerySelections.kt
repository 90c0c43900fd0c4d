/*
 * Lays out a query that looks up a clip by slug and reads its duration, its raw media description
 * and its list of raw video qualities. The two child lists nest into __clip and then root, and
 * they are declared first because object properties initialize in order. The slug argument is
 * bound to the variable input, as in clip(slug: $input).
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.ClipRawMedia
import tv.twitch.gql.type.ClipVideoQuality
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object ClipRawStatusQuerySelections {
    /**
     * All seven rawMedia fields are non-null: two URL strings, three integers (filmStripFrames,
     * frameWidth, frameHeight) and two floats (duration, defaultClipInitialOffset). rawMedia
     * itself is non-null under clip, so any clip returned must carry all seven values.
     */
    private val __rawMedia: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "spritesheetURL",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "videoURL",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "filmStripFrames",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "duration",
            type = GraphQLFloat.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "defaultClipInitialOffset",
            type = GraphQLFloat.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "frameWidth",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "frameHeight",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * quality and sourceURL are non-null strings, but frameRate is a nullable float, so code
     * reading a quality entry must allow for a missing frame rate.
     */
    private val __rawVideoQualities: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quality",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "sourceURL",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "frameRate",
            type = GraphQLFloat.type
        )
            .build()
    )

    /**
     * durationSeconds is a non-null integer, unlike the float duration inside rawMedia.
     * rawVideoQualities is ClipVideoQuality.type.notNull().list() with no outer notNull(), which
     * reads as [ClipVideoQuality!]: the list itself may be null, but any entry it holds may not.
     */
    private val __clip: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "durationSeconds",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "rawMedia",
            type = ClipRawMedia.type.notNull()
        )
            .selections(__rawMedia)
            .build(),
        CompiledField.Builder(
            name = "rawVideoQualities",
            type = ClipVideoQuality.type.notNull().list()
        )
            .selections(__rawVideoQualities)
            .build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "clip",
            type = Clip.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "slug",
                        value = CompiledVariable(
                            name = "input"
                        )
                    )
                )
            )
            .selections(__clip)
            .build()
    )
}
