package tv.twitch.android.app.core

import androidx.fragment.app.FragmentActivity
import dagger.Binds
import dagger.Module

/**
 * The launcher's own binding: the intent handler and its router start the next screen from the
 * launcher itself.
 */
@Module
abstract class LandingActivityModule {
    @Binds
    abstract fun bindFragmentActivity(activity: LandingActivity): FragmentActivity
}
