/*
 * Hosts the clip trim screen. It builds the view delegate, hands it to the injected presenter and
 * registers the presenter for lifecycle events. It then sets up the toolbar with an up arrow and a
 * done action. Both of these menu actions are routed to the presenter rather than handled here.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.theatre.R

class ClipEditTimeActivity : TwitchDaggerActivity() {
    @Inject
    lateinit var presenter: ClipEditTimePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegate: ClipEditTimeViewDelegate = ClipEditTimeViewDelegate.create(this)
        setContentView(delegate.contentView)
        presenter.attachViewDelegate(delegate)
        registerForLifecycleEvents(presenter)
        // The toolbar must become the action bar before the next two lines. Otherwise
        // `supportActionBar` is null and the title and up arrow are skipped.
        setSupportActionBar(findViewById<Toolbar>(R.id.actionBar))
        supportActionBar?.setTitle(resources?.getString(string.edit_clip_trim_clip))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clip_edit_time_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.clip_edit_done) {
            presenter.onEditComplete()
            return true
        }
        // The up arrow enabled in `onCreate` arrives as `android.R.id.home`. It is treated as
        // cancelling the edit instead of the default up navigation.
        if (id == android.R.id.home) {
            presenter.cancel()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Key names for the trim's start and end times.
         */
        val BEGINNING_TIME = "beginningTime"
        val ENDING_TIME = "endingTime"
    }
}
