/*
 * Backs a ViewPager with one ExtensionPresenter per page. Presenters are created empty in
 * instantiateItem, and only the primary page's presenter is loaded with its ExtensionViewModel and
 * made active. The adapter's own lifecycle calls are forwarded to that current presenter alone.
 * Replacing data with a list that is not equal to the old one triggers a pager refresh.
 */
package tv.twitch.android.shared.extensions

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.reactivex.Observable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.shared.player.models.VideoStats

class ExtensionsPagerAdapter(
    private val staticContextObservable: Observable<ExtensionStaticContext>,
    private val videoStatsObservable: Observable<VideoStats>,
    private val extensionMode: String,
    private val extensionUseBitsDialogPresenter: ExtensionUseBitsDialogPresenter,
    private val extensionPresenterFactory: ExtensionPresenter.Factory,
) : PagerAdapter(), LifecycleAware {

    /**
     * The presenter of the page the pager currently shows as primary. Bits access, linked identity
     * and lifecycle calls all go through it.
     */
    private var currentItem: ExtensionPresenter? = null
    private var active: Boolean = false

    var data: List<ExtensionViewModel> = mutableListOf()
        set(value) {
            // Assigning an equal list does not call notifyDataSetChanged, which avoids a needless
            // refresh of the pager.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The presenter is not bound to data here. It gets its model only when it becomes the primary
     * item.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val presenter = extensionPresenterFactory.create(
            container,
            staticContextObservable,
            videoStatsObservable,
            extensionMode,
            extensionUseBitsDialogPresenter
        )
        container.addView(presenter.viewDelegate.contentView)
        // The presenter itself is the page key, and isViewFromObject matches it back to this
        // content view.
        return presenter
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Runs only when the primary page changes. The old presenter goes inactive, then the new
        // one loads data[position] and becomes active.
        if (currentItem != obj) {
            currentItem?.onInactive()
            currentItem = obj as? ExtensionPresenter
            currentItem?.load(data[position])
            currentItem?.onActive()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? ExtensionPresenter)?.let {
            container.removeView(it.viewDelegate.contentView)
            it.onDestroy()
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val presenter = obj as? ExtensionPresenter
        return view == presenter?.viewDelegate?.contentView
    }

    override fun getPageTitle(position: Int): CharSequence = data[position].extension.name

    override fun getCount() = data.size

    val isEmpty: Boolean
        get() = count == 0

    fun toggleGrantAccess() {
        currentItem?.toggleGrantAccess()
    }

    val hasLinkedIdentity: Boolean
        get() = currentItem?.hasLinkedIdentity ?: false

    override fun isActive(): Boolean {
        return active
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    override fun onActive() {
        setActive(true)
        // Guards against activating twice. With no current presenter the comparison is false and
        // nothing is called.
        if (currentItem?.isActive == false) {
            currentItem?.onActive()
        }
    }

    override fun onInactive() {
        setActive(false)
        // Only a presenter known to be active is deactivated, mirroring onActive.
        if (currentItem?.isActive == true) {
            currentItem?.onInactive()
        }
    }

    override fun onViewDetached() {
        currentItem?.onViewDetached()
    }

    override fun onDestroy() {
        currentItem?.onDestroy()
    }

    override fun onConfigurationChanged() {
        currentItem?.onConfigurationChanged()
    }
}
