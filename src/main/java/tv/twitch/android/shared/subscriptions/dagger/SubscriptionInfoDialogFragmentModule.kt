/*
 * Each provider reads one value from the dialog's arguments Bundle and falls back to an empty
 * string, 0 or Referrer.Default when its key is missing; the last one fixes the view config
 * without reading arguments.
 */
package tv.twitch.android.shared.subscriptions.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog
import tv.twitch.android.util.IntentExtras

/**
 * The subscription info sheet's channel and referrer, from the arguments SubscriptionInfoDialog.show gives it.
 */
@Module
class SubscriptionInfoDialogFragmentModule {

    /**
     * A dialog with no arguments gets an empty Bundle, so every read below takes its default.
     */
    @Provides
    fun provideArgs(fragment: SubscriptionInfoDialog): Bundle = fragment.arguments ?: Bundle()

    @Provides
    @Named(IntentExtras.StringDisplayName)
    fun provideChannelDisplayName(arguments: Bundle): String = arguments.getString(IntentExtras.StringDisplayName, "")

    /**
     * Bundle.getInt gives 0 when the id extra is absent.
     */
    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(arguments: Bundle): Int = arguments.getInt(IntentExtras.IntegerChannelId)

    /**
     * The login comes from the channel-name extra and is empty when absent.
     */
    @Provides
    @Named(IntentExtras.StringChannelName)
    fun provideChannelLogin(arguments: Bundle): String = arguments.getString(IntentExtras.StringChannelName, "")

    /**
     * show() stores the referrer by its name().
     */
    @Provides
    fun provideReferrer(arguments: Bundle): SubscriptionInfoDialog.Referrer =
        arguments.getString(IntentExtras.StringReferrer)?.let { SubscriptionInfoDialog.Referrer.valueOf(it) }
            ?: SubscriptionInfoDialog.Referrer.Default

    /**
     * A bottom sheet of its own: not the theatre's animated overlay.
     */
    @Provides
    fun provideSubscriptionViewDelegateConfig(): SubscriptionProductViewDelegate.Config =
        SubscriptionProductViewDelegate.Config.Fullscreen(showHeader = true)
}
