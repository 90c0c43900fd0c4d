/*
 * Shows the Prime linking progress screen: the injected presenter is registered for lifecycle
 * events at creation, and each new view delegate is attached to that same presenter, which drives
 * the flow.
 */
package tv.twitch.android.feature.prime.linking.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class PrimeLinkingProgressFragment : TwitchDaggerFragment() {

    companion object

    @Inject lateinit var presenter: PrimeLinkingProgressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = PrimeLinkingProgressViewDelegate(inflater)
        // Attaching here hands each freshly inflated view to the presenter, which already exists
        // from onCreate.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }
}
