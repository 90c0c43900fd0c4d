/*
 * Inflates the extensions panel, links its tab strip to its pager, and turns drags, tab selections
 * and close-button clicks into ExtensionPagerEvent values on eventSubject. Call setAdapter before
 * setupTabViews, since setupWithViewPager builds one tab per adapter page and setupTabViews can
 * only fill tabs that already exist. Tab selection emits ExtensionSelected, tagged with whether a
 * drag caused it; tapping the selected tab emits ExtensionDetailClicked.
 */
package tv.twitch.android.shared.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.models.extensions.ExtensionViewModel

class ExtensionsPagerViewDelegate(layoutInflater: LayoutInflater) : BaseViewDelegate(layoutInflater.inflate(R.layout.panel_extensions_view, null, false)) {
    private val closeButton: View
    private val tabs: TabLayout
    private val pager: ViewPager
    /**
     * True from the start of a drag until the next tab selection, which reports the flag and then
     * clears it, or until the pager comes to rest.
     */
    private var userSwiped = false
    val extensionProductViewDelegate: ExtensionBitsProductViewDelegate = ExtensionBitsProductViewDelegate.create(context)
    /**
     * A PublishSubject replays nothing, so subscribers get only events emitted after they
     * subscribe.
     */
    val eventSubject: PublishSubject<ExtensionPagerEvent> = PublishSubject.create()

    sealed class ExtensionPagerEvent {
        data class ExtensionSelected(val position: Int, val userSwiped: Boolean) : ExtensionPagerEvent()
        object ExtensionDetailClicked : ExtensionPagerEvent()
        object CloseButtonClicked : ExtensionPagerEvent()
    }

    init {
        closeButton = contentView.findViewById(R.id.extensions_close_button)
        tabs = contentView.findViewById(R.id.extensions_tabs)
        pager = contentView.findViewById(R.id.extensions_pager)
        // Selecting a tab now moves the pager, and a page change selects the matching tab, so
        // every page change reaches the tab listener below.
        tabs.setupWithViewPager(pager)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? ExtensionTabViewHolder)?.setTabSelected(true)
                tab?.let {
                    // Example: a drag from page 0 to page 1 first sets the flag, then tab 1 is
                    // selected and ExtensionSelected(1, true) is emitted. A later tap on a tab
                    // emits false.
                    eventSubject.onNext(ExtensionPagerEvent.ExtensionSelected(it.position, userSwiped))
                    userSwiped = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? ExtensionTabViewHolder)?.setTabSelected(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting the current tab is reported as a request for that extension's
                // details.
                eventSubject.onNext(ExtensionPagerEvent.ExtensionDetailClicked)
            }
        })
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a drag marks a change as user-driven. Settling leaves the flag as it is,
                // and coming to rest clears it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userSwiped = true
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    userSwiped = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no op
            }

            // Page changes are reported through onTabSelected, because the linked tab strip
            // selects the matching tab.
            override fun onPageSelected(position: Int) {
                // no op
            }
        })
        closeButton.setOnClickListener { eventSubject.onNext(ExtensionPagerEvent.CloseButtonClicked) }
    }

    fun setAdapter(adapter: PagerAdapter) {
        pager.adapter = adapter
    }

    /**
     * Tabs beyond the tab count return null from getTabAt and are skipped. Only index 0 is marked
     * selected, whatever the pager's current item is.
     */
    fun setupTabViews(data: List<ExtensionViewModel>) {
        data.forEachIndexed { position, extension ->
            tabs.getTabAt(position)?.apply {
                customView = ExtensionTabViewHolder(context).apply {
                    bind(extension.extension)
                    setTabSelected(position == 0)
                    tag = "extension_tab_$position"
                }
            }
        }
    }

    fun setCurrentPage(position: Int) {
        // The linked tabs follow this change, so ExtensionSelected is emitted with userSwiped
        // false unless a drag is under way.
        pager.currentItem = position
    }

    companion object {}

    /**
     * The init block must stay above the property initializers: Kotlin runs them in declaration
     * order, so the layout is inflated before the views are found.
     */
    private class ExtensionTabViewHolder(context: Context) : FrameLayout(context) {
        init {
            FrameLayout.inflate(context, R.layout.panel_extension_tab_view, this)
        }

        private val title: TextView = findViewById(R.id.title)
        private val overflowIcon: ImageView = findViewById(R.id.extension_overflow_icon)

        fun bind(extension: ExtensionModel) {
            // The icon starts hidden, and setTabSelected later shows it only on the selected tab.
            overflowIcon.visibilityForBoolean(false)
            title.text = extension.name
            title.visibilityForBoolean(true)
        }

        fun setTabSelected(selected: Boolean) {
            overflowIcon.visibilityForBoolean(selected)
        }
    }
}
