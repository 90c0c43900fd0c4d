/*
 * Hosts the profile about screen. On creation it registers the injected presenter for lifecycle
 * callbacks, then builds a card-list view with a default empty state, attaches that view to the
 * presenter and returns its root view.
 */
package tv.twitch.android.feature.profile.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class ProfileInfoFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: ProfileInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val listConfig = ListViewDelegateConfig.cardsInListOnly(inflater.context)
        // When a channel is present, the presenter swaps this default empty state for a
        // channel-specific one.
        val noContentConfig = NoContentConfig.createDefaultConfig(inflater.context)
        val viewDelegate = ContentListViewDelegate.createCustom(inflater, container, listConfig, noContentConfig)
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }
}
