/*
 * Hosts the clip title editing screen around an injected presenter. onCreate builds the view
 * delegate, attaches it, registers the presenter for lifecycle events, and sets up the toolbar
 * with an up arrow. Publish, back and up are routed to the presenter. Menu preparation and
 * activity results are forwarded to the presenter as well.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.core.strings.R as StringsR

class ClipEditTitleActivity : TwitchDaggerActivity() {

    @Inject lateinit var presenter: ClipEditTitlePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument tells the view delegate whether the presenter has no response yet.
        val viewDelegate = ClipEditTitleViewDelegate.create(this, presenter.response == null)
        setContentView(viewDelegate.contentView)
        presenter.attachViewDelegate(viewDelegate)
        // Registered after the view delegate is attached, so lifecycle callbacks see a bound view.
        registerForLifecycleEvents(presenter)
        setSupportActionBar(findViewById<Toolbar>(R.id.actionBar))
        supportActionBar?.title = resources?.getString(StringsR.string.edit_clip_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clip_edit_title_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * super is not called, so the default back handling does not run, and the presenter's cancel
     * takes its place.
     */
    override fun onBackPressed() {
        presenter.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both handled items return true to consume the event. Other items fall back to the
            // default handling.
            R.id.clip_edit_publish -> {
                presenter.publish()
                return true
            }
            android.R.id.home -> {
                presenter.cancel()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The presenter decides how the menu is prepared and whether it is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return presenter.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the presenter after the base class has handled them.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

}
