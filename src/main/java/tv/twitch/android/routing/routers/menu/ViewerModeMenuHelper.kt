package tv.twitch.android.routing.routers.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/**
 * Options menu of the viewer mode screens.
 */
interface ViewerModeMenuHelper {
    fun inflate(menu: Menu, inflater: MenuInflater)
    fun onPrepareMenu(menu: Menu)
    fun onOptionsItemSelected(item: MenuItem): Boolean
}
