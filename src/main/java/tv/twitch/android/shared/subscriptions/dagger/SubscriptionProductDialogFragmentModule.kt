/*
 * Reads channel id, display name and SubscriptionScreen from the dialog's arguments, supplies a
 * fixed screen name, and picks the view config by device size.
 */
package tv.twitch.android.shared.subscriptions.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate
import tv.twitch.android.util.IntentExtras

/**
 * The subscription product dialog's channel and screen, from the arguments SubscriptionProductDialogFragment.create gives it.
 */
@Module
class SubscriptionProductDialogFragmentModule {

    /**
     * Missing arguments become an empty Bundle, so the id reads 0, the name reads empty, and the
     * screen lookup below throws.
     */
    @Provides
    fun provideArgs(fragment: SubscriptionProductDialogFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    @Named(IntentExtras.StringDisplayName)
    fun provideChannelDisplayName(arguments: Bundle): String = arguments.getString(IntentExtras.StringChannelName, "")

    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(arguments: Bundle): Int = arguments.getInt(IntentExtras.IntegerChannelId)

    /**
     * A constant, not read from the arguments.
     */
    @Provides
    @Named(IntentExtras.StringScreenName)
    fun provideScreenName(): String = "subscribe"

    /**
     * requireNotNull throws IllegalArgumentException with this message when the extra is absent,
     * so the dialog cannot be built without a screen.
     */
    @Provides
    fun provideSubscriptionScreen(arguments: Bundle): SubscriptionScreen =
        requireNotNull(arguments.getParcelable(IntentExtras.SubscriptionScreen)) { "no subscription screen in the arguments" }

    /**
     * Full width on phones, half the screen on tablets.
     */
    @Provides
    fun provideSubscriptionViewDelegateConfig(experience: Experience): SubscriptionProductViewDelegate.Config =
        if (experience.isTablet) {
            // Tablets get the windowed layout; both configs show the header.
            SubscriptionProductViewDelegate.Config.Windowed(showHeader = true)
        } else {
            SubscriptionProductViewDelegate.Config.Fullscreen(showHeader = true)
        }
}
