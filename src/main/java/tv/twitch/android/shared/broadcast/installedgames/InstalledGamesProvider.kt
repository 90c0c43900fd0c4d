/*
 * Lists the installed applications that the platform marks as games and turns each into a model
 * holding its package name and display label. The result is wrapped in a Single, but the package
 * query runs as soon as fetchInstalledGames is called, not when the Single is subscribed.
 */
package tv.twitch.android.shared.broadcast.installedgames

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.Single
import javax.inject.Inject

class InstalledGamesProvider @Inject constructor(
    private val packageManager: PackageManager
) {

    fun fetchInstalledGames(): Single<List<InstalledGameModel>> {
        // Single.just receives a list that has already been built, so the package scan and label
        // loading happen on the calling thread.
        return Single.just(
            packageManager
                .getInstalledApplications(0)
                .filter(::isApplicationGame)
                .map { applicationInfo ->
                    applicationInfoToInstalledGameModel(applicationInfo)
                }
        )
    }

    private fun isApplicationGame(applicationInfo: ApplicationInfo): Boolean {
        // On API 26 and above the app category decides; older releases only offer the game flag
        // bit, which is masked out of the flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationInfo.category == ApplicationInfo.CATEGORY_GAME
        } else {
            applicationInfo.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME
        }
    }

    private fun applicationInfoToInstalledGameModel(applicationInfo: ApplicationInfo): InstalledGameModel {
        return InstalledGameModel(
            packageName = applicationInfo.packageName,
            gameName = applicationInfo.loadLabel(packageManager).toString()
        )
    }
}
