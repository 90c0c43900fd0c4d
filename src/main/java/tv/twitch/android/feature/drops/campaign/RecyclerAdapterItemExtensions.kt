package tv.twitch.android.feature.drops.campaign

import tv.twitch.android.core.adapters.RecyclerAdapterItem

/** This item as a [T], or null when it is another kind of item. */
internal inline fun <reified T> RecyclerAdapterItem.to(): T? = this as? T
