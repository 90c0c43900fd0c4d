/*
 * Keeps the current microphone and overlay permission grants in a shared state observer.
 * updateRequiredPermissions reads both grants from the permission helper and pushes a new
 * snapshot, and observeRequiredPermissions exposes the stream of those snapshots.
 */
package tv.twitch.android.broadcast.onboarding.setup.permission

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.core.mvp.presenter.StateObserver

@ActivityScope
class GameBroadcastPermissionsProvider @Inject constructor(
    private val activity: FragmentActivity,
    private val helper: BroadcastPermissionHelper,
    private val repository: StateObserver<GameBroadcastRequiredPermissions>
) {
    fun observeRequiredPermissions(): Flowable<GameBroadcastRequiredPermissions> = repository.stateObserver()

    fun updateRequiredPermissions(): Completable {
        repository.pushState(
            GameBroadcastRequiredPermissions(
                microphoneGranted = helper.hasMicrophonePermissionsEnabled(),
                overlayGranted = helper.hasOverlayPermissionEnabled(activity)
            )
        )
        // The state is pushed eagerly when this method is called, not on subscription, so the
        // returned Completable does no work and completes at once.
        return Completable.complete()
    }
}
