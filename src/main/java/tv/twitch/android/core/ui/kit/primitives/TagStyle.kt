package tv.twitch.android.core.ui.kit.primitives

import tv.twitch.android.core.resources.R

/**
 * Ordinals double as the tagStyle XML values. A null imageRes means text only, and any icon shows
 * only at LARGE size.
 */
enum class TagStyle(val imageRes: Int?) {

    /**
     * It is used for default cases, just a text is displayed.
     */
    DEFAULT(null),

    /**
     * The locked tag has a lock image displayed. It is used to describe action in the parent that cannot be performed.
     */
    LOCKED(R.drawable.ic_lock_small),

    /**
     * The addable tag has a plus image displayed. It is used to describe action in the parent that can be performed.
     */
    ADDABLE(R.drawable.ic_plus_small),

    /**
     * The removable tag has a cross image displayed. It is used to describe action in the parent that can be removed.
     */
    REMOVABLE(R.drawable.ic_close_small)
}
