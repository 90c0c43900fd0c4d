package tv.twitch.android.routing.routers.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/**
 * Options menu of the creator mode screens.
 */
interface CreatorModeMenuHelper {
    fun inflate(menu: Menu, inflater: MenuInflater)
    fun onPrepareMenu(menu: Menu)
    fun onOptionsItemSelected(item: MenuItem): Boolean
}
