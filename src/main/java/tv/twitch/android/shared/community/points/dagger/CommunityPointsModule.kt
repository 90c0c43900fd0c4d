/*
 * Chooses through Dagger which predictions data source the graph gets as IPredictionsProvider. Two
 * named Boolean bindings each combine a debug-build check with a preference toggle, and the
 * provider method takes both flags to pick the debug or the regular implementation.
 */
package tv.twitch.android.shared.community.points.dagger

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.community.points.data.IPredictionsProvider
import tv.twitch.android.shared.community.points.data.PredictionsDebugProvider
import tv.twitch.android.shared.community.points.data.PredictionsProvider

@Module
class CommunityPointsModule {

    @Provides
    @Named("show_predictions_debug_menu")
    fun provideShouldShowDebugMenu(predictionsSharedPrefs: Lazy<CommunityDebugSharedPreferences>): Boolean {
        // The && short-circuits, so the preferences are resolved and read only when the debug
        // build check passes.
        return BuildConfigUtil.isDebugConfigEnabled() &&
            predictionsSharedPrefs.get().isPredictionsDebugEnabled
    }

    @Provides
    @Named("show_multi_option_predictions_debug_menu")
    fun provideShouldShowMultiOptionsDebugMenu(predictionsSharedPrefs: Lazy<CommunityDebugSharedPreferences>): Boolean {
        return BuildConfigUtil.isDebugConfigEnabled() &&
            predictionsSharedPrefs.get().isMultiOptionPredictionsDebugEnabled
    }

    @Provides
    fun provideCommunityPointsTypeAdapterFactories(
        @Named("show_predictions_debug_menu") showDebugMenu: Boolean,
        @Named("show_multi_option_predictions_debug_menu")
        showMultiOptionsDebugMenu: Boolean,
        predictionsDebugProvider: Lazy<PredictionsDebugProvider>,
        predictionsProvider: Lazy<PredictionsProvider>,
    ): IPredictionsProvider {
        // Either flag being true selects the debug provider; only the chosen Lazy is resolved, so
        // the other implementation is never created here.
        return if (showDebugMenu || showMultiOptionsDebugMenu) {
            predictionsDebugProvider.get()
        } else {
            predictionsProvider.get()
        }
    }
}
