/*
 * Hosts the KFTC entity information screen. The injected presenter is registered for lifecycle
 * events in onCreate, and then onCreateView builds a view delegate, hands it to the presenter and
 * returns its content view.
 */
package tv.twitch.android.settings.entityinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class KftcEntityInformationFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: KftcEntityInformationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new delegate is inflated with no parent container each time the view is created, so
        // the presenter is reattached whenever the view is rebuilt.
        val viewDelegate = KftcEntityInformationViewDelegate(inflater.context)

        presenter.attachViewDelegate(viewDelegate)

        return viewDelegate.contentView
    }
}
