package tv.twitch.android.broadcast.onboarding.category

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import tv.twitch.android.shared.broadcast.installedgames.InstalledGameModel
import tv.twitch.android.shared.preferences.TopMobileGamesPreferencesFile
import tv.twitch.android.models.base.GameModelBase
import javax.inject.Inject

class GameBroadcastCategoryMapper @Inject constructor(
    topMobileGamesPreferencesFile: TopMobileGamesPreferencesFile,
    gson: Gson
) {
    /**
     * Parsed once, at construction. A missing payload leaves the list empty, so lookups return
     * null or fall back to a built model.
     */
    private val mappings: List<GameBroadcastCategoryModel> = try {
        topMobileGamesPreferencesFile.mappingsPayload?.let {
            gson.fromJson(
                it,
                TopGamePackageNameMappingsModel::class.java
            ).mappings
        } ?: emptyList()
    } catch (e: JsonSyntaxException) {
        // Malformed JSON is treated the same as a missing payload.
        emptyList()
    }

    /**
     * Tries to find a [GameBroadcastCategoryModel] for the given [InstalledGameModel].
     *
     * @param game The [InstalledGameModel] you want to convert to a [GameBroadcastCategoryModel].
     * @returns A matching [GameBroadcastCategoryModel] object if found, otherwise null.
     */
    fun installedGameToCategoryModel(game: InstalledGameModel) =
        mappings.firstOrNull { it.gamePackageName == game.packageName }

    /**
     * Maps the given game and category lists to a [GameBroadcastCategoryModel]
     *
     * If an installed game on the device has a mapping for this category, it will return that model.
     * Otherwise, it will fall back to constructing a [GameBroadcastCategoryModel] for the [game].
     *
     * @param game The game you want to convert to a [GameBroadcastCategoryModel].
     * @param installedGamePackageNames A list of installed game package names on the device for checking if a category mapping exists for the given game's id.
     * @returns A matching [GameBroadcastCategoryModel] object.
     */
    fun categorySearchResultToCategoryModel(
        game: GameModelBase,
        installedGamePackageNames: List<String>
    ) = mappings.firstOrNull {
        // A mapping wins only when both its id matches and its package is installed. For example,
        // a mapping with id "123" is used for game 123 only when its package is in the list. With
        // an empty list, the fallback is always built, with a null package name.
        it.id == game.id.toString() && installedGamePackageNames.contains(it.gamePackageName)
    } ?: GameBroadcastCategoryModel(
        game.id.toString(),
        game.name,
        game.boxArtUrl,
        null
    )
}
