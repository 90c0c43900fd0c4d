/*
 * Hosts the subscription list screen. The injected presenter is registered for lifecycle events in
 * onCreate and receives a default content list view delegate when the view is built. The page
 * title is set again on every resume.
 */
package tv.twitch.android.shared.subscriptions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class SubscriptionListFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: SubscriptionListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected presenter is first used here, so injection must have happened before this
        // point, or the lateinit access throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A new inflater built from the fragment's context is used in place of the one passed in.
        val inflater = LayoutInflater.from(context)
        val listDelegate = ContentListViewDelegate.createDefaultList(inflater, container)
        listDelegate.setGridViewId(R.id.subscription_gridview)
        // The presenter gets the delegate before the fragment returns its content view.
        presenter.attachViewDelegate(listDelegate)
        return listDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(string.my_subscriptions)
    }
}
