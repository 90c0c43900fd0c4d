/*
 * Each provider reads one extra from the fragment's Bundle, the same keys as the product dialog
 * module but with no screen name or view config.
 */
package tv.twitch.android.shared.subscriptions.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment
import tv.twitch.android.util.IntentExtras

/**
 * The subscription product page's channel and screen, from the arguments SubscriptionProductFragment.createArgs gives it.
 */
@Module
class SubscriptionProductFragmentModule {

    /**
     * An absent arguments Bundle is replaced by an empty one; then the channel id reads 0 and the
     * screen provider throws.
     */
    @Provides
    fun provideArgs(fragment: SubscriptionProductFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    @Named(IntentExtras.StringDisplayName)
    fun provideChannelDisplayName(arguments: Bundle): String = arguments.getString(IntentExtras.StringChannelName, "")

    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(arguments: Bundle): Int = arguments.getInt(IntentExtras.IntegerChannelId)

    /**
     * Throws IllegalArgumentException when no SubscriptionScreen extra is present.
     */
    @Provides
    fun provideSubscriptionScreen(arguments: Bundle): SubscriptionScreen =
        requireNotNull(arguments.getParcelable(IntentExtras.SubscriptionScreen)) { "no subscription screen in the arguments" }
}
