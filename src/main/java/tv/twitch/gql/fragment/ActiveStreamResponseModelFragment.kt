/*
 * Models a GraphQL result object that carries its __typename, an optional nested stream, and a
 * HostedStreamModelFragment built from the same object's fields. The nested Stream likewise pairs
 * a __typename with a StreamModelFragment. Both classes compare, hash and print by all of their
 * fields, so two instances built from the same field values are equal.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class ActiveStreamResponseModelFragment(
  val __typename: String,
  val stream: Stream?,
  val hostedStreamModelFragment: HostedStreamModelFragment
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActiveStreamResponseModelFragment) return false
    return __typename == other.__typename
        && stream == other.stream
        && hostedStreamModelFragment == other.hostedStreamModelFragment
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null stream contributes 0 here through the nullable hashCode extension, and the 31
    // multiplier makes field order matter.
    result = 31 * result + stream.hashCode()
    result = 31 * result + hostedStreamModelFragment.hashCode()
    return result
  }

  override fun toString(): String = "ActiveStreamResponseModelFragment(__typename=$__typename" +
      ", stream=$stream, hostedStreamModelFragment=$hostedStreamModelFragment)"

  class Stream(
    val __typename: String,
    val streamModelFragment: StreamModelFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Stream) return false
      return __typename == other.__typename
          && streamModelFragment == other.streamModelFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + streamModelFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Stream(__typename=$__typename, streamModelFragment=$streamModelFragment)"
  }
}
