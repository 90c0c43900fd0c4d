package tv.twitch.android.models.ads

import android.view.View
import java.lang.ref.WeakReference

/**
 * A view drawn over an ad that viewability measurement should not count against it. The view is
 * held weakly, so registering it does not keep a closed screen alive.
 */
class Obstruction(view: View, val purpose: Purpose) {

    enum class Purpose {
        NOT_VISIBLE,
        OTHER
    }

    val view: WeakReference<View> = WeakReference(view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Obstruction) return false
        return view.get() === other.view.get() && purpose == other.purpose
    }

    override fun hashCode(): Int = 31 * System.identityHashCode(view.get()) + purpose.hashCode()
}
