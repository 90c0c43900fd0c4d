/*
 * Pairs an optional chanlet id with its multi-view content attributes, grouped by key.
 */
package tv.twitch.android.feature.theatre.multi

import tv.twitch.android.models.multiview.MultiViewContentAttribute

data class ChanletModel(val id : Int?, val contentAttributesByKey : Map<String, List<MultiViewContentAttribute>>)
