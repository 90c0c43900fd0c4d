/*
 * Dagger module that makes injected CategorySelectorScope values resolve to the
 * mobile-broadcasting scope.
 */
package tv.twitch.android.broadcast.onboarding.category

import dagger.Module
import dagger.Provides
import tv.twitch.android.models.CategorySelectorScope

@Module
class GameBroadcastCategoryFragmentBindingModule {
    @Provides
    fun provideCategorySelectorScope(): CategorySelectorScope = CategorySelectorScope.MOBILE_BROADCASTING
}
