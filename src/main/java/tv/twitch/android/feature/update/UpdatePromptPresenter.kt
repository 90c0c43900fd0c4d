/*
 * Runs a flexible store update in two phases, keyed by promptedVersionCode. On each activation it
 * asks the update manager for the current update info: a download already finished goes straight
 * to the install dialog; otherwise an allowed flexible update starts the download prompt if the
 * preferences helper agrees for that version and the current date. The prompt's result comes back
 * through onActivityResult, which the activity must forward; install progress comes through a
 * listener that is registered only while active and acts only after a version has been prompted.
 * Each step is reported to the tracker with the version code and the current decline count.
 */
package tv.twitch.android.feature.update

import android.app.Activity
import android.app.AlertDialog
import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil

/**
 * Offers a newer app version from the store while the main screen shows: the store's download
 * prompt first (at most as often as [UpdatePromptSharedPreferencesHelper] allows), then, once the
 * download is done, a dialog to install it.
 */
class UpdatePromptPresenter(
    private val activity: FragmentActivity,
    private val sharedPreferencesHelper: UpdatePromptSharedPreferencesHelper,
    private val tracker: UpdatePromptTracker,
    private val toastUtil: ToastUtil,
    private val appUpdateManager: AppUpdateManager
) : BasePresenter() {

    /**
     * The injected constructor creates the update manager from the activity; the primary
     * constructor takes a manager directly.
     */
    @Inject
    constructor(
        activity: FragmentActivity,
        sharedPreferencesHelper: UpdatePromptSharedPreferencesHelper,
        tracker: UpdatePromptTracker,
        toastUtil: ToastUtil
    ) : this(activity, sharedPreferencesHelper, tracker, toastUtil, AppUpdateManagerFactory.create(activity))

    /** The version the download prompt was shown for, null before it is. */
    private var promptedVersionCode: Int? = null
    /**
     * The last status reported to the tracker, so repeated updates with the same status are sent
     * once; null means none since the latest prompt.
     */
    private var lastInstallStatus: Int? = null
    /**
     * Kept so it can be dismissed in onDestroy and so a second dialog is not shown over one still
     * open.
     */
    private var installDialog: AlertDialog? = null

    /**
     * Install updates are ignored until a version has been prompted or found downloaded in this
     * presenter.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        val versionCode = promptedVersionCode ?: return@InstallStateUpdatedListener
        val status = state.installStatus()
        if (status != lastInstallStatus) {
            // The last argument is true only for the first status after the prompt, while
            // lastInstallStatus is still null.
            tracker.trackInstallStatusUpdated(versionCode, status, lastInstallStatus == null)
            lastInstallStatus = status
        }
        // Every DOWNLOADED update calls showInstallDialog, which itself skips when the dialog is
        // already up.
        if (status == InstallStatus.DOWNLOADED) {
            showInstallDialog()
        }
    }

    /**
     * Runs on each activation, so the check repeats each time the screen becomes active; the
     * preferences helper limits how often the prompt appears.
     */
    override fun onActive() {
        super.onActive()
        appUpdateManager.registerListener(installStateListener)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> onAppUpdateInfo(info) }
            .addOnFailureListener { Logger.d("Update check failed: ${it.message}") }
    }

    /**
     * Only the listener is removed; a pending update-info request can still answer, which
     * onAppUpdateInfo guards against.
     */
    override fun onInactive() {
        super.onInactive()
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Dismissing the dialog here keeps it from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        installDialog?.dismiss()
        installDialog = null
    }

    /**
     * Receives the result of the store's download prompt.
     *
     * @return true when the result was the prompt's.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
        // Other request codes are not this presenter's; false lets the caller pass the result on.
        if (requestCode != UPDATE_REQUEST_CODE) {
            return false
        }
        // Null when no prompt was started by this instance.
        val versionCode = promptedVersionCode
        // Read before a decline is recorded; the canceled branch reads it again after the
        // increment, so its event carries the new count.
        val declineCount = sharedPreferencesHelper.getDeclineCount()
        when (resultCode) {
            Activity.RESULT_OK -> tracker.trackDownloadTap(versionCode, declineCount, resultCode)
            Activity.RESULT_CANCELED -> {
                // Stored before tracking, so the decline counts toward the helper's later
                // shouldShowUpdate decisions.
                sharedPreferencesHelper.updateDownloadDeclined()
                tracker.trackDownloadDeclined(versionCode, sharedPreferencesHelper.getDeclineCount(), resultCode)
            }
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                tracker.trackDownloadFailed(versionCode, declineCount, resultCode)
                toastUtil.showToast(R.string.failure_app_update)
            }
            else -> tracker.trackDownloadFailedUnknown(versionCode, declineCount, resultCode)
        }
        return true
    }

    private fun onAppUpdateInfo(info: AppUpdateInfo) {
        // The update info arrives asynchronously and may come after the screen is inactive; it is
        // then dropped.
        if (!isActive()) {
            return
        }
        // A download finished in an earlier session only waits to be installed.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Set so the install listener and the dialog's events carry the downloaded version.
            promptedVersionCode = info.availableVersionCode()
            showInstallDialog()
            return
        }
        // Only an available update that allows the flexible type is offered.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
            !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            return
        }
        val versionCode = info.availableVersionCode()
        // The helper decides from the version and the current date whether the prompt may show
        // now.
        if (!sharedPreferencesHelper.shouldShowUpdate(versionCode, Date())) {
            return
        }
        promptedVersionCode = versionCode
        // Reset so the first install status after this prompt is reported as the first.
        lastInstallStatus = null
        tracker.trackDownloadImpression(versionCode, sharedPreferencesHelper.getDeclineCount())
        try {
            // The result is delivered to the activity with UPDATE_REQUEST_CODE and comes back
            // through onActivityResult.
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE)
        } catch (e: IntentSender.SendIntentException) {
            // A failure to launch is tracked with the same result code as a failed update and
            // shows the same toast.
            tracker.trackDownloadFailed(versionCode, sharedPreferencesHelper.getDeclineCount(), ActivityResult.RESULT_IN_APP_UPDATE_FAILED)
            toastUtil.showToast(R.string.failure_app_update)
        }
    }

    private fun showInstallDialog() {
        // Skips a second dialog over an open one, and any dialog once the activity is finishing.
        if (installDialog?.isShowing == true || activity.isFinishing) {
            return
        }
        // Captured once, so both buttons report the version for which the dialog was shown.
        val versionCode = promptedVersionCode
        tracker.trackInstallImpression(versionCode, sharedPreferencesHelper.getDeclineCount())
        installDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.update_prompt_install_message)
            .setPositiveButton(R.string.update_prompt_install_button) { _, _ ->
                tracker.trackInstallTap(versionCode, sharedPreferencesHelper.getDeclineCount())
                // Starts installing the downloaded update; a failure only shows a toast.
                appUpdateManager.completeUpdate()
                    .addOnFailureListener { toastUtil.showToast(R.string.failure_app_update) }
            }
            .setNegativeButton(R.string.update_prompt_later_button) { _, _ ->
                tracker.trackInstallDismiss(versionCode, sharedPreferencesHelper.getDeclineCount())
            }
            .show()
    }

    companion object {
        /**
         * The request code the activity must route back to onActivityResult; other handlers get
         * results with any other code.
         */
        const val UPDATE_REQUEST_CODE = 1337
    }
}
