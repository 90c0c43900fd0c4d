package tv.twitch.android.feature.clipfinity.dagger

import android.app.Activity
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.feature.clipfinity.ClipfinityActivity
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarConsumer
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarCoordinator
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarUpdater

/**
 * The clip feed activity in its roles, and the one progress coordinator shared by the clip pages
 * (which update it) and the pager's progress bar (which reads it).
 */
@Module
class ClipfinityActivityModule {
    @Provides
    fun provideActivity(activity: ClipfinityActivity): Activity = activity

    @Provides
    fun provideFragmentActivity(activity: ClipfinityActivity): FragmentActivity = activity

    @Provides
    fun provideContextWrapper(activity: ClipfinityActivity): ContextWrapper = activity

    @Provides
    fun provideExtraViewContainer(activity: ClipfinityActivity): ExtraViewContainer = activity

    @Provides
    fun provideClipfinityProgressConsumer(coordinator: ClipfinityProgressBarCoordinator): ClipfinityProgressBarConsumer =
        coordinator

    @Provides
    fun provideClipfinityProgressUpdater(coordinator: ClipfinityProgressBarCoordinator): ClipfinityProgressBarUpdater =
        coordinator
}
