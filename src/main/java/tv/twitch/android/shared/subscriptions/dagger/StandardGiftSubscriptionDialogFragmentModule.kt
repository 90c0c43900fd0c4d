package tv.twitch.android.shared.subscriptions.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment
import tv.twitch.android.util.IntentExtras

/**
 * The gift dialog's recipient, from the arguments the subscription router gives the fragment.
 */
@Module
class StandardGiftSubscriptionDialogFragmentModule {

    @Provides
    fun provideArgs(fragment: StandardGiftSubscriptionDialogFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideRecipientUsername(args: Bundle): String = args.getString(IntentExtras.StringLoginUsername, "")

    @Provides
    fun provideRecipientDisplayName(args: Bundle): String = args.getString(IntentExtras.StringDisplayName, "")
}
