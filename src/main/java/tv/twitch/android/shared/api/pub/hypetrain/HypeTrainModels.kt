/*
 * Totals participation quantities for a single source.
 */
package tv.twitch.android.shared.api.pub.hypetrain

/**
 * Only matching sources add their quantity; for example, BITS 100, SUBS 5 and BITS 50 summed for
 * BITS give 150, and an empty list gives 0.
 */
fun List<HypeTrainParticipation>.calculateTotalForSource(source: HypeTrainParticipationSource): Int =
    fold(0) { contribution, participation -> contribution + if (participation.source == source) participation.quantity else 0 }
