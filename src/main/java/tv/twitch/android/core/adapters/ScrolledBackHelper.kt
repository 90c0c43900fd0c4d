package tv.twitch.android.core.adapters

import javax.inject.Inject

/**
 * Holds whether a list is scrolled back from its bottom, telling the listener on each change.
 */
class ScrolledBackHelper @Inject constructor() {
    private var listener: ScrolledBackListener? = null

    var isScrolledBack: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (value) {
                listener?.onScrolledBack()
            } else {
                listener?.onScrolledToBottom()
            }
        }

    fun setScrolledBackListener(listener: ScrolledBackListener?) {
        this.listener = listener
    }
}
