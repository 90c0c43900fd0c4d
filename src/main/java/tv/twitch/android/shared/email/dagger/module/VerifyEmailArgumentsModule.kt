/*
 * Reads named values for the email verification flow out of an injected argument Bundle, with the
 * same missing-value rules as the fragment modules: absent strings give null, absent flags give
 * false, and a missing destination throws.
 */
package tv.twitch.android.shared.email.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.EmailRouter

@Module
class VerifyEmailArgumentsModule {
    @Provides
    @Named("emailAddress")
    fun provideEmailAddress(args: Bundle, twitchAccountManager: TwitchAccountManager): String? =
        args.getString("emailAddress") ?: twitchAccountManager.email

    @Named("verifyAccountDestination")
    @Provides
    fun provideVerifyAccountDestination(args: Bundle) =
        args.getSerializable("verifyAccountDestination")
            ?.takeIf { it is EmailRouter.PostVerifyAccountDestination } as? EmailRouter.PostVerifyAccountDestination
                ?: throw IllegalStateException("Missing PostVerifyAccountDestination")

    @Named("channelName")
    @Provides
    fun provideSkippableOnboardingChannelName(args: Bundle): String? =
        args.getString("channelName")

    @Named("fromBranchLink")
    @Provides
    fun provideIsFromBranchLink(args: Bundle): Boolean =
        args.getBoolean("fromBranchLink", false)
}
