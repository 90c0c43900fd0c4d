/*
 * Supplies BroadcastActivity-derived bindings: the activity under its supertypes and
 * HasCollapsibleActionBar, its support action bar, the Wi-Fi manager, two intent string extras, a
 * fixed webview-dismiss flag and an IngestTester chosen by the IVS broadcasting experiment. Each
 * method reads the injected activity when it is called, so values reflect the activity's intent
 * and state at that moment. The ContextWrapper binding depends on the FragmentActivity binding
 * declared in this same module.
 */
package tv.twitch.android.broadcast.dagger

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.wifi.WifiManager
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import javax.inject.Provider
import tv.twitch.android.app.broadcast.ingest.IngestTester
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.sdk.broadcast.TwitchSdkIngestTester
import tv.twitch.android.shared.broadcast.ivs.sdk.ingest.IvsIngestTester

@Module
class BroadcastActivityModule {

    @Provides
    fun provideActionBar(activity: BroadcastActivity): ActionBar? {
        return activity.supportActionBar
    }

    /**
     * The safe cast yields null instead of throwing if the service is missing or of another type,
     * so consumers must handle a null WifiManager.
     */
    @Provides
    fun provideWifiManager(activity: BroadcastActivity) =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    @Provides
    @Named(IntentExtras.StringMedium)
    fun provideMedium(activity: BroadcastActivity): String? {
        return activity.intent.getStringExtra("medium")
    }

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideGameId(activity: BroadcastActivity): String? {
        return activity.intent.getStringExtra("gameId")
    }

    @Provides
    @Named("FinishActivityOnWebviewDismiss")
    fun provideFinishActivityOnWebviewDismiss() = false

    /**
     * Both testers arrive as Provider, so only the chosen one is constructed by this call and the
     * other is never instantiated.
     */
    @Provides
    fun provideIngestTester(
            ivsBroadcastingExperiment: IvsBroadcastingExperiment,
            twitchSdkIngestTester: Provider<TwitchSdkIngestTester>,
            ivsIngestTester: Provider<IvsIngestTester>
    ): IngestTester {
        return if (ivsBroadcastingExperiment.isIngestTesterEnabled()) {
            ivsIngestTester.get()
        } else {
            twitchSdkIngestTester.get()
        }
    }

    @Provides
    fun provideActivity(activity: BroadcastActivity): Activity = activity

    @Provides
    fun provideCollapsibleActionBar(activity: BroadcastActivity): HasCollapsibleActionBar = activity

    @Provides
    fun provideContextWrapper(activity: FragmentActivity): ContextWrapper = activity

    @Provides
    fun provideFragmentActivity(activity: BroadcastActivity): FragmentActivity = activity
}
