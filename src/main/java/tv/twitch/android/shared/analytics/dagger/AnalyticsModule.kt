/*
 * Dagger module that provides the analytics dependencies: Branch and its PrefHelper from the
 * Context, the shared AppSessionIdTracker, and the system ActivityManager.
 */
package tv.twitch.android.shared.analytics.dagger

import android.app.ActivityManager
import android.content.Context
import dagger.Module
import dagger.Provides
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import javax.inject.Singleton
import tv.twitch.android.shared.analytics.AppSessionIdTracker

@Module
class AnalyticsModule {
    @Singleton
    @Provides
        /**
         * Provides an instance of [Branch]
         */
    fun provideBranch(context: Context): Branch? {
        return Branch.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideBranchPrefHelper(context: Context): PrefHelper {
        return PrefHelper.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideAppSessionIdTracker(): AppSessionIdTracker {
        return AppSessionIdTracker.getInstance()
    }

    /**
     * This provider is not a singleton, so Dagger looks the service up again for each injection.
     * The cast assumes the service is an ActivityManager.
     */
    @Provides
    fun provideActivityManager(context: Context): ActivityManager {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
}
