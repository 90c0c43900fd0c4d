package tv.twitch.android.core.adapters

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * A generic implementation of [RecyclerAdapterItem] that also holds a model reference for binding.
 */
abstract class ModelRecyclerAdapterItem<out T>(val context: Context, open val model: T) : RecyclerAdapterItem {

    /** Layout resource ID of the view holder; must be defined in the subclass. */
    @LayoutRes
    abstract override fun getViewHolderResId(): Int
}
