/*
 * Casts an adapter item to T, or gives null when it is not one.
 */
package tv.twitch.android.shared.gueststar

import tv.twitch.android.core.adapters.RecyclerAdapterItem

internal inline fun <reified T> RecyclerAdapterItem.to(): T? = this as? T
