package tv.twitch.android.provider.primary.fragment.activity

import androidx.fragment.app.FragmentActivity

/**
 * Gives the primary activity the app is showing.
 */
interface PrimaryFragmentActivityProvider {
    val primaryFragmentActivity: FragmentActivity
}
