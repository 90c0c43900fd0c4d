package tv.twitch.android.feature.mads

import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.ads.SureStreamAdMetadata

/**
 * False when either the metadata's adLineItemId or lineItemIds is null.
 */
fun MultiplayerAd.lineItemMatchAd(sureStreamAdMetadata: SureStreamAdMetadata) =
    sureStreamAdMetadata.adLineItemId != null &&
            lineItemIds?.contains(sureStreamAdMetadata.adLineItemId) == true
