/*
 * Each provider below reads one named extra from the Bundle that provideArgs supplies.
 */
package tv.twitch.android.shared.subscriptions.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment
import tv.twitch.android.util.IntentExtras

/**
 * The gift dialog's recipient, from the arguments the subscription router gives the fragment.
 */
@Module
class StandardGiftSubscriptionDialogFragmentModule {

    /**
     * With no arguments an empty Bundle is used, so the channel id comes out as 0 and both names
     * as empty strings.
     */
    @Provides
    fun provideArgs(fragment: StandardGiftSubscriptionDialogFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(args: Bundle): Int = args.getInt(IntentExtras.IntegerChannelId)

    /**
     * The empty-string default keeps this String binding non-null when the extra is missing.
     */
    @Provides
    @Named(IntentExtras.StringLoginUsername)
    fun provideRecipientUsername(args: Bundle): String = args.getString(IntentExtras.StringLoginUsername, "")

    @Provides
    @Named(IntentExtras.StringDisplayName)
    fun provideRecipientDisplayName(args: Bundle): String = args.getString(IntentExtras.StringDisplayName, "")
}
