/*
 * Hosts the broadcast review screen. At creation the injected presenter is registered for
 * lifecycle events. During view creation it is handed a view delegate built from the host
 * activity, and it later answers back presses. While the fragment is resumed, the shared
 * collapsible toolbar is hidden.
 */
package tv.twitch.android.broadcast.reviewbroadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ReviewBroadcastFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: ReviewBroadcastPresenter
    @Inject lateinit var hasCollapsibleActionBar : HasCollapsibleActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var result : View? = null

        // With no attached activity no delegate is built and null is returned, so the fragment has
        // no view.
        activity?.let {
            val viewDelegate = ReviewBroadcastViewDelegate.create(it, inflater, container)
            presenter.attachViewDelegate(viewDelegate)

            result = viewDelegate.contentView
        }

        return result
    }

    override fun onResume() {
        super.onResume()

        // If the toolbar is null, nothing is hidden.
        hasCollapsibleActionBar.toolbar?.let {
            it.visibility = View.GONE
        }
    }

    override fun onBackPressed() : Boolean {
        // The presenter's result decides whether the back press counts as handled.
        return presenter.onBackPressed()
    }

    companion object
}
