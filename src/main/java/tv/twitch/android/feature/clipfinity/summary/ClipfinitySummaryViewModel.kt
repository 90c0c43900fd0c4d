/*
 * Holds a summary card's title and its clips and compares them by value, so models with equal
 * titles and equal clip lists are equal and hash alike.
 */
package tv.twitch.android.feature.clipfinity.summary

import tv.twitch.android.models.clips.ClipModel

class ClipfinitySummaryViewModel(val title: CharSequence, val clips: List<ClipModel>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipfinitySummaryViewModel) return false

        // The comparison uses the CharSequence's own equals, so texts with the same characters but
        // different types may not match.
        if (title != other.title) return false
        if (clips != other.clips) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + clips.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClipfinitySummaryViewModel(title=$title, clips=$clips)"
    }
}
