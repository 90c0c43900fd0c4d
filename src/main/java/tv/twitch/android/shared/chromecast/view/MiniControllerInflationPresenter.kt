/*
 * Inflates the Chromecast mini controller into the host activity's view stub once the app has
 * finished launching, and reports its layout changes. The host calls attachViewStubId first. If
 * the Cast UI is to be shown, a subscription to the app-launched signal triggers inflation, and
 * onDestroy disposes that subscription. Views reported by the stub holder's layout listener are
 * re-emitted on a subject that observeLayoutChange exposes.
 */
package tv.twitch.android.shared.chromecast.view

import android.view.View
import android.view.ViewStub

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import tv.twitch.android.app.core.Device
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.ui.elements.view.ViewStubHolder
import tv.twitch.android.util.AfterAppLaunchObserver
import tv.twitch.android.util.UiTestUtil

class MiniControllerInflationPresenter @Inject constructor(
        private val activity: FragmentActivity,
        private val chromecastHelper: ChromecastHelper,
        private val afterAppLaunchObserver: AfterAppLaunchObserver,
        private val device: Device) : BasePresenter() {

    /**
     * As a PublishSubject, it gives each subscriber only the views emitted after it subscribed,
     * and it emits nothing before the stub is inflated.
     */
    private val layoutChangeSubject = PublishSubject.create<View>()
    /**
     * Stays null until attachViewStubId runs, and inflation does nothing while it is null.
     */
    private var viewStubResId : Int? = null
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun attachViewStubId(viewStubResId: Int) {
        this.viewStubResId = viewStubResId
        // When this is false, no subscription is made, so the stub is never inflated and
        // disposable stays null.
        if (chromecastHelper.showChromecastUi()) {
            disposable = afterAppLaunchObserver.observeAppLaunched().subscribe {
               inflateChromecastMiniController()
            }
        }
    }

    fun observeLayoutChange() : Observable<View> {
        return layoutChangeSubject
    }

    private fun inflateChromecastMiniController() {
        viewStubResId?.let {
            // The cast throws if the id does not resolve to a ViewStub in the activity.
            val viewStub = activity.findViewById<View>(it) as ViewStub
            val stubHolder = ViewStubHolder(viewStub)
            stubHolder.layoutChangeListener = { view ->
                layoutChangeSubject.onNext(view)
            }
            // Checked again at launch time; when it is false, the stub stays hidden and the Play
            // Services prompt below may be shown instead.
            if (chromecastHelper.showChromecastUi()) {
                stubHolder.show()
            } else {
                // Prompt user to update Play Services if it's not available on this device
                val availability = chromecastHelper.googlePlayServicesAvailability()
                if (availability != ConnectionResult.SUCCESS && !device.isAmazonDevice && !UiTestUtil.isRunningUiTests(activity)) {
                    // 80 is the request code for the error dialog
                    GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, availability, 80)
                }
            }
        }
    }
}
