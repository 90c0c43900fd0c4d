/*
 * Supplies the Cast route controller dialog, building the library's MediaRouteControllerDialog
 * with the app's MediaRouteControllerDialog style so the dialog follows the app theme.
 */
package tv.twitch.android.shared.chromecast.view

import android.content.Context
import android.os.Bundle

import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

import tv.twitch.android.core.resources.R

class ChromecastControllerDialogFragment : MediaRouteControllerDialogFragment() {
    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
        return MediaRouteControllerDialog(context, R.style.MediaRouteControllerDialog)
    }
}
