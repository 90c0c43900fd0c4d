/*
 * Dagger module that supplies the profile schedule fragment's dependencies, mostly read from the
 * fragment's argument Bundle. provideArgs feeds that Bundle to the other providers. The channel
 * info and the channel model are required and throw IllegalStateException when absent, while the
 * video play arguments and the segment id may be null. The shared view model comes from the parent
 * fragment's store, and the game name and game id are always null for this screen.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.schedule.ProfileScheduleFragment
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.ProfileResponseModel

@Module
class ProfileScheduleFragmentModule {

    @Provides
    fun provideArgs(fragment: ProfileScheduleFragment): Bundle {
        // A fragment created without arguments gets an empty Bundle, so the required lookups below
        // fail with their own message instead of a null Bundle.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo {
        return args.getParcelable("channelInfo")
            ?: throw IllegalStateException(
                "Trying to show a ProfileScheduleFragment without an associated model"
            )
    }

    @Provides
    fun provideChannelModel(args: Bundle): ChannelModel {
        // The safe cast gives null for a parcelable of another type, so a wrong type fails the
        // same way as a missing key.
        val parcelableIntent = args.getParcelable<Parcelable>("parcelableProfileResponseModel") as? ProfileResponseModel
        return parcelableIntent?.channelModel
            ?: throw IllegalStateException("Trying to show a ProfileScheduleFragment without an associated model")
    }

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? {
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    @Provides
    @Named("scheduleSegmentId")
    fun provideScheduleSegmentId(args: Bundle): String? {
        return args.getString("scheduleId")
    }

    @Provides
    fun provideProfileViewModel(fragment: ProfileScheduleFragment): ProfileFragmentsViewModel {
        // requireParentFragment throws if this fragment is not nested; otherwise the instance
        // comes from the parent's ViewModelStore, so it is shared with anything else that asks
        // that parent for this class.
        return ViewModelProvider(fragment.requireParentFragment()).get(ProfileFragmentsViewModel::class.java)
    }

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(): String? {
        return null
    }

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideGameId(): String? {
        return null
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "profile"
    }

    @Provides
    @Named("itemsPerRequest")
    fun provideItemsPerRequest(): Int {
        return 10
    }
}
