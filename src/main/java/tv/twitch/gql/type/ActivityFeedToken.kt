/*
 * Declares the ActivityFeedToken union, whose possible members are the eight object types passed
 * to UnionType, so any token resolves to one of them.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

public class ActivityFeedToken {
  public companion object {
    public val type: UnionType = UnionType("ActivityFeedToken",
        ActivityFeedEmoteNotFound.type,
        ActivityFeedIntegerToken.type,
        ActivityFeedPercentToken.type,
        ActivityFeedTextToken.type,
        Emote.type,
        User.type,
        UserDoesNotExist.type,
        UserError.type,)
  }
}
