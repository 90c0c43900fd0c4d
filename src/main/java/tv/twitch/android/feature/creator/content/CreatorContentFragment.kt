/*
 * Hosts the creator content screen. The presenter is registered for lifecycle events once in
 * onCreate, while each onCreateView builds a fresh view delegate, attaches it to that presenter
 * and returns its root view. The page title is applied on every resume.
 */
package tv.twitch.android.feature.creator.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider

class CreatorContentFragment :
    TwitchDaggerFragment(),
    DestinationProvider {
    @Inject
    lateinit var presenter: CreatorContentPresenter

    override fun getDestination(): Destinations = Destinations.CreatorContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is lateinit, so it must already be injected here, or this access throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = CreatorContentViewDelegate(inflater, container)
        // The presenter is re-attached to the new delegate whenever the view is recreated.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the title is reapplied each time the screen returns to
        // the foreground.
        setPageTitle(R.string.nav_title_creator_content)
    }

    companion object
}
