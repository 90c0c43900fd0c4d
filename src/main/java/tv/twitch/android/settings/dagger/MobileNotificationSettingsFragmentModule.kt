/*
 * Provides the push notification settings screen's graph with a sectioned menu binder built from
 * the hosting activity.
 */
package tv.twitch.android.settings.dagger

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.ui.menus.core.SectionedMenuAdapterBinder

/**
 * The push notification settings list is built in sections.
 */
@Module
class MobileNotificationSettingsFragmentModule {
    /**
     * This method has no scope annotation, so each injection gets a new binder.
     */
    @Provides
    fun provideSectionedMenuAdapterBinder(fragmentActivity: FragmentActivity): SectionedMenuAdapterBinder =
        SectionedMenuAdapterBinder.create(fragmentActivity)
}
