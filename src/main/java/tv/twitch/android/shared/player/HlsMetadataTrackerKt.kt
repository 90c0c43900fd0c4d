/*
 * Adds a doOnNext step that reports each requested multiformat ad's metadata group as completed.
 */
@file:JvmName("HlsMetadataTrackerKt")

package tv.twitch.android.shared.player

import io.reactivex.Flowable
import tv.twitch.android.models.player.PlayerEvent

fun Flowable<PlayerEvent.Ads.OnMultiformatAdRequested>.trackMafMetadataComplete(hlsMetadataTracker: HlsMetadataTracker) =
    doOnNext { hlsMetadataTracker.onMafGroupCompleted(it.multiAdFormatMetadata) }
