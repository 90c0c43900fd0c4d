/*
 * Hosts the ingest test progress page. The injected presenter gets lifecycle events from onCreate,
 * a new view delegate attached in each onCreateView, and every back press.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

/**
 * Page that shows the progress of an ingest test
 */
class IngestTestProgressFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var presenter: IngestTestProgressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, before any view exists, so the presenter outlives
        // view recreation.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new delegate is built on every view creation and attached to the same presenter.
        val viewDelegate = IngestTestProgressViewDelegate(inflater, container)

        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.stream_quality)
    }

    companion object {

    }

    /**
     * The presenter's return value reports whether the press was handled.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
