package tv.twitch.android.testing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.app.core.LandingActivity
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.shared.navigation.FragmentRouter

/** The main screen, started as the launcher starts it; its graph injects the pages it shows. */
object MainScreenHost {
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The main screen the launcher starts for the web link [url], handing the link on. */
    fun openLink(url: String): MainActivity {
        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
    }
}

/** Shows [fragment] with [args] as the app's fragment router shows a page. */
fun <T : Fragment> FragmentActivity.show(fragment: T, args: Bundle? = null): T {
    FragmentRouter().addOrRecreateFragment(this, fragment, fragment.javaClass.name, args ?: fragment.arguments)
    supportFragmentManager.executePendingTransactions()
    return fragment
}
