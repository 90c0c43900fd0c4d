/*
 * Hosts one clip feed page. It registers the injected presenter for lifecycle events at creation
 * and binds it to a new ClipfinityViewDelegate each time the view is made.
 */
package tv.twitch.android.feature.clipfinity.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

/**
 * One page of the clip feed; its clip comes in the "parcelable_model" argument.
 */
class ClipfinityFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: ClipfinityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is done in onCreate, so the presenter gets lifecycle events before any view exists.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = ClipfinityViewDelegate(inflater)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }
}
