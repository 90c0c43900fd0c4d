/*
 * Hosts the stream info step of game broadcast setup and hands nearly all behavior to an injected
 * presenter. onCreate registers the presenter for lifecycle events and turns on the options menu.
 * onCreateView builds the view delegate and attaches it, and onCreateOptionsMenu passes the
 * inflated menu on. Menu taps and back presses go to the presenter, while onResume shows the
 * shared toolbar with its title.
 */
package tv.twitch.android.broadcast.onboarding.config.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR

class GameBroadcastInfoFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject lateinit var presenter: GameBroadcastInfoPresenter
    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        // Without this flag the framework never calls onCreateOptionsMenu or
        // onOptionsItemSelected, so the share, tips and rerun items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GameBroadcastInfoViewDelegate(inflater, container).apply {
            // The presenter is attached inside apply, so it holds the delegate before the content
            // view is returned to the framework.
            presenter.attach(this)
        }.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stream_info_menu, menu)
        // The menu goes to the presenter only after inflation, so its items exist when the
        // presenter gets it.
        presenter.attachMenu(menu)
    }

    /**
     * The three handled ids return true to consume the tap, and any other id falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.share_stream -> {
                presenter.shareStream()
                true
            }
            R.id.broadcast_info_overflow_menu_item_stream_tips -> {
                presenter.showStreamTips()
                true
            }
            R.id.rerun_test -> {
                presenter.rerunIngestTest()
                true
            }
            else ->  {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onResume() {
        super.onResume()
        // The toolbar is nullable, and when it is absent nothing changes; its visibility and title
        // are set again on every resume.
        hasCollapsibleActionBar.toolbar?.apply {
            visibility = View.VISIBLE
            title = getString(StringsR.string.stream_info)
        }
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object
}
