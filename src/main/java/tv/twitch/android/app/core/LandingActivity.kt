package tv.twitch.android.app.core

import android.content.Intent
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.analytics.branch.BranchAppOpenTracker
import tv.twitch.android.shared.fused.locale.FusedLocaleUpdater
import tv.twitch.android.shared.navigation.ApplicationLifecycleTracker
import tv.twitch.android.shared.navigation.IntentHandler
import tv.twitch.android.shared.navigation.LandingTracker
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.Logger

/**
 * The launcher screen. It shows nothing of its own: it records where the app was opened from and
 * hands the launching intent to [IntentHandler], whose router opens the main screen, or the
 * logged-out screen when the destination needs a user and none is logged in. The router finishes
 * this activity once the next screen is started.
 */
class LandingActivity : DaggerAppCompatActivity() {
    @Inject lateinit var intentHandler: IntentHandler
    @Inject lateinit var experimentHelper: ExperimentHelper
    @Inject lateinit var buildConfig: IBuildConfig
    @Inject lateinit var twitchAccountManager: TwitchAccountManager
    @Inject lateinit var branchAppOpenTracker: BranchAppOpenTracker
    @Inject lateinit var fusedLocaleUpdater: FusedLocaleUpdater
    @Inject lateinit var tracker: LandingTracker
    @Inject lateinit var referrerPropertiesProvider: ReferrerPropertiesProvider
    @Inject lateinit var applicationLifecycleTracker: ApplicationLifecycleTracker

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referrerPropertiesProvider.updateFromActivity(this)
        experimentHelper.refreshIfNeeded(buildConfig.versionCode)
        // The IP country is looked up in the background; the launch does not wait for it.
        disposables.add(
            fusedLocaleUpdater.updateIpCountryCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { Logger.e("IP country lookup failed", it) })
        )
        Logger.d("Launching, logged in: " + twitchAccountManager.isLoggedIn)
        // A recreated activity was already routed; only a fresh start handles the intent.
        if (savedInstanceState == null) {
            intentHandler.handleIntent(intent, true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentHandler.handleIntent(intent, true)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
