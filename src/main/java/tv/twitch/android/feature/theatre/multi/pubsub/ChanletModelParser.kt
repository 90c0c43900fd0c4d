package tv.twitch.android.feature.theatre.multi.pubsub

import javax.inject.Inject
import tv.twitch.android.feature.theatre.multi.ChanletModel
import tv.twitch.android.models.multiview.MultiViewContentAttribute

/**
 * Turns a multiview pub-sub update into a ChanletModel, as the GQL parser does for the query's
 * attributes: grouped by key, each group in arrival order.
 */
class ChanletModelParser @Inject constructor() {
    fun parseChanletUpdate(event: MultiviewPubsubEvent): ChanletModel {
        val chanlet = event.chanlet
        return ChanletModel(
            chanlet.id.toIntOrNull(),
            chanlet.contentAttributes
                .map { MultiViewContentAttribute(it.key, it.value, it.imageUrl) }
                .groupBy { it.key }
        )
    }
}
