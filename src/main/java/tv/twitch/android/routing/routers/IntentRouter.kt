package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Opens the main screens through an intent carrying the destination in its bundle.
 */
interface IntentRouter {
    fun goToBrowse(fragmentActivity: FragmentActivity, bundle: Bundle)
    fun goToDiscover(fragmentActivity: FragmentActivity, bundle: Bundle)
    fun goToEsports(fragmentActivity: FragmentActivity, bundle: Bundle)
}
