/*
 * Declares one call that opens search from an activity with a non-null bundle.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface SearchRouter {
    fun showSearch(fragmentActivity: FragmentActivity, bundle: Bundle)
}
