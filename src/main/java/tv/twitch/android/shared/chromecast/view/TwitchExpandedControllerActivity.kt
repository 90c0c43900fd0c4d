/*
 * Acts as a pass-through for the Cast framework's expanded controller: on creation it asks
 * ChromecastHelper to open the playable item, then finishes at once.
 */
package tv.twitch.android.shared.chromecast.view

import android.os.Bundle

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

import tv.twitch.android.shared.chromecast.ChromecastHelper

class TwitchExpandedControllerActivity : ExpandedControllerActivity()  {

    private lateinit var chromecastHelper: ChromecastHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chromecastHelper = ChromecastHelper.create(applicationContext)
        chromecastHelper.openPlayableItem()
        finish()
    }

}
