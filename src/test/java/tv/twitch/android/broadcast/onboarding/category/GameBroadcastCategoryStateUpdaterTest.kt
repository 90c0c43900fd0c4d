package tv.twitch.android.broadcast.onboarding.category

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.models.GameModel
import tv.twitch.android.shared.broadcast.installedgames.InstalledGameModel
import tv.twitch.android.shared.preferences.TopMobileGamesPreferencesFile

/**
 * Installed games are listed with their package names (from the stored mappings) and each
 * category once; a pick is the selection, and the last broadcast category preselects only when
 * nothing is picked yet.
 */
@RunWith(RobolectricTestRunner::class)
class GameBroadcastCategoryStateUpdaterTest {

    @Test
    fun installedGamesMapAndSelectionRules() {
        val prefs = TopMobileGamesPreferencesFile(RuntimeEnvironment.getApplication())
        prefs.mappingsPayload = """{"mappings":[{"id":"7","category":"Chess","gamePackageName":"com.chess"}]}"""
        val updater = GameBroadcastCategoryStateUpdater(GameBroadcastCategoryMapper(prefs, Gson()))
        var state = GameBroadcastCategoryPresenter.State(null, null, emptyList(), emptyList(), null)
        fun push(event: GameBroadcastCategoryUpdateEvent) {
            state = updater.updateCategoryState(state, event)
        }

        push(GameBroadcastCategoryUpdateEvent.InstalledGamesFetched(listOf(InstalledGameModel("com.chess", "Chess"), InstalledGameModel("com.other", "Other"))))
        push(GameBroadcastCategoryUpdateEvent.TopMobileGamesFetched(listOf(GameModel(id = 7, name = "Chess"), GameModel(id = 8, name = "Go"))))
        assertEquals(listOf("Chess", "Go"), state.getAllCategories().map { it.categoryModel.category })
        assertEquals("com.chess", state.getAllCategories().first().categoryModel.gamePackageName)

        push(GameBroadcastCategoryUpdateEvent.SearchResultSelected(GameModel(id = 9, name = "Poker")))
        push(GameBroadcastCategoryUpdateEvent.LastBroadcastedGameFetched(GameModel(id = 8, name = "Go")))
        assertEquals("Poker", state.selectedCategory?.category)
        assertEquals(GameBroadcastCategoryPresenter.CategoryTrackingInfo("Poker", 0, "searched"), state.getTrackingInfo())
    }
}
