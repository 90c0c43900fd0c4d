package tv.twitch.android.broadcast.permission

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.core.activities.TwitchDaggerActivity

/**
 * A short-lived, view-less activity that runs one broadcast action for the game broadcast service
 * (which can't show dialogs or ask for permissions itself): the intent's action names the
 * confirmation or permission request, and the presenter finishes the activity when it is done.
 */
class BroadcastActionConfirmationActivity : TwitchDaggerActivity() {

    @Inject
    lateinit var presenter: BroadcastActionConfirmationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity already asked; running the action again would stack a second
        // dialog or request.
        if (savedInstanceState == null) {
            presenter.handleIntentAction(intent?.action)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.handleIntentAction(intent.action)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        presenter.onActive()
    }

    override fun onPause() {
        presenter.onInactive()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
