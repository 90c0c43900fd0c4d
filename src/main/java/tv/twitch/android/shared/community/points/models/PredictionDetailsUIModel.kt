/*
 * A prediction's title, optional subtitle and detail texts, winning outcome index and list of
 * per-outcome details.
 */
package tv.twitch.android.shared.community.points.models

data class PredictionDetailsUIModel(
        val title: String,
        val subtitle: String?,
        val winningOutcomeIndex: Int,
        val outcomeDetailsList: List<OutcomeDetails>,
        val detailText: String?,
        val detailSubtext: String?
) {

        /**
         * Reads index 0, so it throws IndexOutOfBoundsException when the list is empty.
         */
        val leftOutcomeDetails: OutcomeDetails
                get() = outcomeDetailsList[0]

        /**
         * Reads index 1, so the list must hold at least two outcomes or this throws.
         */
        val rightOutcomeDetails: OutcomeDetails
                get() = outcomeDetailsList[1]

}
