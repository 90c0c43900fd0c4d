package tv.twitch.android.core.activities

import android.content.Intent
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher

/**
 * Passes the results an activity receives (onActivityResult) to whoever observes them.
 */
class ActivityResultEventDispatcher @Inject constructor() :
    IEventDispatcher<ActivityResultEventDispatcher.ActivityResult> by EventDispatcher() {

    data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
}
