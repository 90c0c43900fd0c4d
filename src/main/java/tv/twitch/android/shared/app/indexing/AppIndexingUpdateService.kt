/*
 * Runs as a background job that fetches the current user's follows and writes one Firebase App
 * Indexing entry per followed channel, titled by display name and keyed by its twitch.tv URL.
 * enqueueWork schedules the job under a fixed id, onCreate injects followApi, and onHandleWork
 * then does the fetch and the index update, blocking on both. Any failure is logged and the job
 * ends without retrying.
 */
package tv.twitch.android.shared.app.indexing

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import dagger.android.AndroidInjection
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.util.Logger

class AppIndexingUpdateService : JobIntentService() {

    @Inject
    lateinit var followApi: IFollowApi

    override fun onCreate() {
        // Injection comes first so followApi is set before any work is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        try {
            followApi
                .getFollowsForCurrentUser(100, null, null, true)
                .blockingGet()
                .followedUsers.map { followedUser ->
                    Indexables.newSimple(followedUser.displayName, "https://twitch.tv/${followedUser.name}")
                }.also {
                    // Tasks.await blocks until Firebase finishes, so an indexing failure is thrown
                    // here and reaches the catch below.
                    Tasks.await(FirebaseAppIndex.getInstance().update(*it.toTypedArray()))
                }
        } catch (e: Exception) {
            // Catching Exception covers both the fetch and the index update, so a failure only
            // logs and the job ends.
            Logger.e("Error fetching user follows for AppIndexing", e)
        }
    }

    companion object {
        // Task id unique to the AppIndexingUpdateService task
        private const val JOB_ID = 1

        /**
         * The Intent is empty because onHandleWork reads nothing from it.
         */
        fun enqueueWork(context: Context) {
            enqueueWork(
                context,
                AppIndexingUpdateService::class.java,
                JOB_ID,
                Intent()
            )
        }
    }
}
