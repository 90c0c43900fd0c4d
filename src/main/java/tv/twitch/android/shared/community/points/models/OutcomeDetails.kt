/*
 * Display values for one outcome; color and percentage are Ints, while counts, amounts and the
 * return ratio are already formatted as text.
 */
package tv.twitch.android.shared.community.points.models

data class OutcomeDetails(
        val title: String,
        val color: Int,
        val percentage: Int,
        val percentageString: String,
        val channelPointsAmount: String,
        val returnRatio: CharSequence,
        val totalVoters: String,
        val highestVote: String,
        val highestVoter: String
)
