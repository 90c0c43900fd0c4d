/*
 * Adapts a fixed list of presenters, created once by the page provider, into ViewPager pages. Each
 * page's view is built and attached when the pager instantiates it, and removed with the presenter
 * detached when the pager destroys it. setPrimaryItem tracks which presenter is shown,
 * deactivating the old one and activating the new one. On every change after the first, it emits
 * the incoming presenter's simple class name on the page-switch stream. Active and inactive calls
 * go to the current presenter, detach, destroy and configuration calls go to every presenter, and
 * back presses go to the current one.
 */
package tv.twitch.android.core.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.presenter.BasePresenter

open class PresenterPagerAdapter @Inject constructor(
    private val pageProvider: PresenterPageProvider
) : PagerAdapter(), LifecycleAware, BackPressListener {

    /**
     * Null until the pager first calls setPrimaryItem, and again after onDestroy.
     */
    var currentPresenter: BasePresenter? = null
        private set
    private var isActive: Boolean = false
    override fun isActive(): Boolean = isActive
    protected fun setActive(active: Boolean) {
        isActive = active
    }
    /**
     * Built once, so page count and positions stay fixed; getCount is its size.
     */
    private val presenters = pageProvider.createPresenters()
    /**
     * A BehaviorSubject replays the last page name to each new subscriber; it is set to null in
     * onDestroy.
     */
    private var pageSwitchSubject: BehaviorSubject<String>? = BehaviorSubject.create()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The returned content view also serves as the page key that isViewFromObject compares by
        // equality.
        val contentView = pageProvider.createAndAttachViewDelegate(position, presenters[position]).contentView
        container.addView(contentView)
        return contentView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, incomingCurrentPresenter: Any) {
        // The pager calls this again for the page already shown, so this return keeps onActive
        // from being repeated.
        if (currentPresenter == presenters[position]) {
            // Nothing changed, bail
            return
        }

        currentPresenter?.onInactive()

        // We check for the page switch event in two steps to avoid emitting an event before
        // we want to, which is when residing at an initial page
        if (null != currentPresenter) {
            // Anonymous classes have a null simpleName, so switching to one emits nothing.
            presenters[position]::class.simpleName?.let {
                pageSwitchSubject?.onNext(it)
            }
        }

        currentPresenter = presenters[position]
        currentPresenter?.onActive()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? View)?.let {
            container.removeView(it)
            presenters[position].onViewDetached()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageProvider.getPageTitle(position)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun getCount(): Int = presenters.size

    fun getPresenters(): List<BasePresenter> {
        return presenters
    }

    override fun onActive() {
        isActive = true

        // The check keeps an already active presenter from getting a second onActive.
        if (currentPresenter?.isActive != true) {
            currentPresenter?.onActive()
        }
    }

    override fun onInactive() {
        isActive = false

        if (currentPresenter?.isActive == true) {
            currentPresenter?.onInactive()
        }
    }

    override fun onViewDetached() {
        presenters.forEach {
            it.onViewDetached()
        }
    }

    override fun onDestroy() {
        presenters.forEach {
            it.onDestroy()
        }
        currentPresenter = null
        // From here on, observePageSwitch returns an empty Flowable.
        pageSwitchSubject = null
    }

    override fun onConfigurationChanged() {
        presenters.forEach {
            it.onConfigurationChanged()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no current presenter or it does not implement
        // BackPressListener.
        return (currentPresenter as? BackPressListener)?.onBackPressed() ?: false
    }

    fun observePageSwitch(): Flowable<String> {
        // BUFFER keeps every emitted page name for a slow subscriber instead of dropping any.
        return pageSwitchSubject?.toFlowable(BackpressureStrategy.BUFFER)
            ?: Flowable.empty()
    }
}
