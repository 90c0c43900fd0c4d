/*
 * Hosts the preview theatre screen as a thin shell: the injected presenter receives lifecycle
 * events, gets the view delegate built in onCreateView and decides back-press handling.
 */
package tv.twitch.android.feature.theatre.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class PreviewTheatreFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject
    lateinit var presenter: PreviewTheatrePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before onCreateView runs, so the presenter already follows
        // lifecycle events when its view delegate is attached.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = PreviewTheatreViewDelegate.create(requireActivity(), inflater, container)
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    companion object
}
