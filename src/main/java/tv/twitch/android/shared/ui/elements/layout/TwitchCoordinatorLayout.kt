/*
 * Keeps a process-wide registry of the coordinator layouts currently attached to a window. Each
 * instance adds a weak reference to itself on attach and removes that same reference on detach.
 * livingList turns the set into strong references in insertion order and skips any view that has
 * been collected.
 */
package tv.twitch.android.shared.ui.elements.layout

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

class TwitchCoordinatorLayout : CoordinatorLayout {
    companion object {
        private val livingSet =
            LinkedHashSet<WeakReference<TwitchCoordinatorLayout>>()

        @JvmStatic
        val livingList: List<TwitchCoordinatorLayout>
            get() =  livingSet.mapNotNull { it.get() }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Removal matches by object identity, since WeakReference keeps Object equality, so the exact
     * reference added on attach must be kept until detach.
     */
    private lateinit var thisWeakReference: WeakReference<TwitchCoordinatorLayout>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        thisWeakReference = WeakReference(this)
        livingSet.add(thisWeakReference)
    }

    override fun onDetachedFromWindow() {
        livingSet.remove(thisWeakReference)
        super.onDetachedFromWindow()
    }
}
