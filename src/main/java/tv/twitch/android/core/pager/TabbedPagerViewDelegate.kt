package tv.twitch.android.core.pager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R

/**
 * A pager of fragments under a row of tabs. While locked, the pages cannot be swiped.
 */
class TabbedPagerViewDelegate(
    context: Context,
    val viewPager: LockableViewPager,
    val tabLayout: TabLayout
) : BaseViewDelegate(context, viewPager) {

    /**
     * A ViewPager whose swiping can be turned off.
     */
    class LockableViewPager(context: Context) : ViewPager(context) {
        var isLocked: Boolean = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !isLocked && super.onInterceptTouchEvent(ev)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean = !isLocked && super.onTouchEvent(ev)
    }

    companion object {
        /**
         * The pager is made for [container] (and added to it); [tabLayout] is the host's tab row.
         */
        @JvmStatic
        fun create(layoutInflater: LayoutInflater, container: ViewGroup, tabLayout: TabLayout): TabbedPagerViewDelegate {
            val viewPager = LockableViewPager(layoutInflater.context).apply {
                id = R.id.pager
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            container.addView(viewPager)
            return TabbedPagerViewDelegate(layoutInflater.context, viewPager, tabLayout)
        }
    }
}
