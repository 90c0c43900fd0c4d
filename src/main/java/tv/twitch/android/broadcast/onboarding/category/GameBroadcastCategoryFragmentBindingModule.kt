package tv.twitch.android.broadcast.onboarding.category

import tv.twitch.android.models.CategorySelectorScope

class GameBroadcastCategoryFragmentBindingModule {
    /**
     * Category selection in this flow is always scoped to mobile broadcasting.
     */
    fun provideCategorySelectorScope(): CategorySelectorScope = CategorySelectorScope.MOBILE_BROADCASTING
}
