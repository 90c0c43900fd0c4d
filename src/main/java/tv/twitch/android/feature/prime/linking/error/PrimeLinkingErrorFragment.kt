/*
 * Hosts the prime linking error screen: the injected presenter is registered for lifecycle events
 * in onCreate, attached to a fresh view delegate in onCreateView, and asked to handle back
 * presses.
 */
package tv.twitch.android.feature.prime.linking.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class PrimeLinkingErrorFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: PrimeLinkingErrorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // apply hands the new delegate to presenter.attach before its contentView is returned as
        // the fragment's view.
        return PrimeLinkingErrorViewDelegate(inflater).apply(presenter::attach).contentView
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object
}
