package tv.twitch.android.shared.filterable.content

import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware

/**
 * Keeps the filterable screen's padding view as tall as the part of the collapsing header that
 * covers the pages, following the app bar while it scrolls; the height comes from the screen's
 * [FilterableHeaderDimenProvider].
 */
class FilterablePaddingViewController @Inject constructor(
    private val hasCollapsibleActionBar: HasCollapsibleActionBar,
    private val filterableHeaderDimenProvider: FilterableHeaderDimenProvider
) : LifecycleAware {

    private var active = false
    private var viewDelegate: FilterableContentViewDelegate? = null

    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        viewDelegate?.paddingView?.let { paddingView ->
            paddingView.layoutParams = paddingView.layoutParams.apply {
                height = filterableHeaderDimenProvider.getHeight(appBarLayout, verticalOffset)
            }
        }
    }

    fun attach(viewDelegate: FilterableContentViewDelegate) {
        this.viewDelegate = viewDelegate
    }

    override fun isActive() = active

    override fun onActive() {
        active = true
        hasCollapsibleActionBar.appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onInactive() {
        active = false
        hasCollapsibleActionBar.appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onViewDetached() {
        viewDelegate = null
    }

    override fun onDestroy() {
        onInactive()
    }

    override fun onConfigurationChanged() = Unit
}
