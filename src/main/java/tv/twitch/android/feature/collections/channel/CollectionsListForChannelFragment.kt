/*
 * Hosts a channel's collections list. The injected presenter is registered for lifecycle events
 * when the fragment is created. Each view the fragment creates is a fresh content list, attached
 * to the presenter before it is returned.
 */
package tv.twitch.android.feature.collections.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

/**
 * The collections of the channel given in the "channelInfo" argument.
 */
class CollectionsListForChannelFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: CollectionsListForChannelPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listViewDelegate = ContentListViewDelegate.createCustom(inflater, container)
        // Attaching before returning lets the presenter fill the list from the fetcher's cache
        // right away.
        presenter.attachViewDelegate(listViewDelegate)
        return listViewDelegate.contentView
    }
}
