/*
 * View model for one in-app Bits bundle, with its discount percent, images, new label and click
 * handler.
 */
package tv.twitch.android.shared.bits.models

import tv.twitch.android.models.bits.IapBundleModel

data class IapBundleViewModel(val bundleModel: IapBundleModel, val cheermoteImageUrls: List<String>, val discountPercent: Int, val isNewLabelEnabled: Boolean, val clickListener: (IapBundleViewModel) -> Unit) : BitsBundleViewModel()
