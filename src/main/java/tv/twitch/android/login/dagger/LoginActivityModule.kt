package tv.twitch.android.login.dagger

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.login.LoginActivity
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController

/**
 * The login activity's own bindings: the activity stands for the FragmentActivity of the screens
 * it hosts, and it holds their extra views and container margins.
 */
@Module
class LoginActivityModule {
    @Provides
    fun provideFragmentActivity(activity: LoginActivity): FragmentActivity = activity

    @Provides
    fun provideExtraViewContainer(activity: LoginActivity): ExtraViewContainer = activity

    @Provides
    fun providePrimaryActivityContainerController(activity: LoginActivity): PrimaryFragmentActivityContainerController = activity

    /**
     * The toolbar the activity sets up in onCreate; null before that.
     */
    @Provides
    fun provideActionBar(activity: LoginActivity): ActionBar? = activity.supportActionBar
}
