/*
 * Supplies MetadataCoordinatorPresenter instances to Dagger from twelve providers. Among them are
 * the player and sticky metadata presenters, the guest star collaborators, the ads state, and data
 * providers for stream, channel and theatre view state. The create method stores the providers in
 * a new factory, get resolves one value from each, and newInstance passes them by position to the
 * presenter constructor. Nothing is cached, so every call to get builds a new coordinator.
 */
package tv.twitch.android.feature.theatre.metadata;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter;
import tv.twitch.android.shared.gueststar.GuestStarRequestToJoinRepository;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class MetadataCoordinatorPresenter_Factory implements Factory<MetadataCoordinatorPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<DataProvider<ChannelModel>> channelModelProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider;
    private final Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider;
    /**
     * Typed by the IPlayerMetadataPresenter interface rather than a concrete class, so the
     * coordinator receives whichever implementation the graph binds.
     */
    private final Provider<IPlayerMetadataPresenter> playerMetadataPresenterProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<StickyMetadataPresenter> stickyMetadataPresenterProvider;
    /**
     * The stream, channel and theatre view providers each wrap a DataProvider, so get resolves the
     * DataProvider object itself, not a current stream, channel or view state value.
     */
    private final Provider<DataProvider<StreamModel>> streamModelProvider;
    /**
     * Both this field and playerModeProvider are javax Provider wrappers around types whose own
     * names end in Provider. The get method unwraps only the outer layer.
     */
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<TheatreInitializationTierProvider> theatreInitTierProvider;
    private final Provider<DataProvider<TheatreViewState>> theatreViewProvider;

    /**
     * Parameters arrive in the presenter's constructor order, which differs from the order of the
     * field declarations. Each assignment pairs a parameter with the field of the same name, and
     * no argument is checked for null.
     */
    public MetadataCoordinatorPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<IPlayerMetadataPresenter> playerMetadataPresenterProvider, Provider<StickyMetadataPresenter> stickyMetadataPresenterProvider, Provider<Experience> experienceProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider, Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider, Provider<DataProvider<StreamModel>> streamModelProvider, Provider<DataProvider<ChannelModel>> channelModelProvider, Provider<DataProvider<TheatreViewState>> theatreViewProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        this.activityProvider = activityProvider;
        this.playerMetadataPresenterProvider = playerMetadataPresenterProvider;
        this.stickyMetadataPresenterProvider = stickyMetadataPresenterProvider;
        this.experienceProvider = experienceProvider;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
        this.guestStarRequestToJoinRepositoryProvider = guestStarRequestToJoinRepositoryProvider;
        this.guestStarLiveGuestsPresenterProvider = guestStarLiveGuestsPresenterProvider;
        this.streamModelProvider = streamModelProvider;
        this.channelModelProvider = channelModelProvider;
        this.theatreViewProvider = theatreViewProvider;
        this.playerModeProvider = playerModeProvider;
        this.theatreInitTierProvider = theatreInitTierProvider;
    }

    @Override // javax.inject.Provider
    public MetadataCoordinatorPresenter get() {
        // Resolves all twelve providers left to right on every call. If any provider throws, no
        // presenter is built and the exception reaches the caller.
        return newInstance(this.activityProvider.get(), this.playerMetadataPresenterProvider.get(), this.stickyMetadataPresenterProvider.get(), this.experienceProvider.get(), this.theatreAdsStateProvider.get(), this.guestStarRequestToJoinRepositoryProvider.get(), this.guestStarLiveGuestsPresenterProvider.get(), this.streamModelProvider.get(), this.channelModelProvider.get(), this.theatreViewProvider.get(), this.playerModeProvider.get(), this.theatreInitTierProvider.get());
    }

    /**
     * Only wraps the providers; none is resolved until get runs, so creating the factory has no
     * effect on the dependencies.
     */
    public static MetadataCoordinatorPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<IPlayerMetadataPresenter> playerMetadataPresenterProvider, Provider<StickyMetadataPresenter> stickyMetadataPresenterProvider, Provider<Experience> experienceProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider, Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider, Provider<DataProvider<StreamModel>> streamModelProvider, Provider<DataProvider<ChannelModel>> channelModelProvider, Provider<DataProvider<TheatreViewState>> theatreViewProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        return new MetadataCoordinatorPresenter_Factory(activityProvider, playerMetadataPresenterProvider, stickyMetadataPresenterProvider, experienceProvider, theatreAdsStateProvider, guestStarRequestToJoinRepositoryProvider, guestStarLiveGuestsPresenterProvider, streamModelProvider, channelModelProvider, theatreViewProvider, playerModeProvider, theatreInitTierProvider);
    }

    /**
     * Bypasses the providers entirely and takes resolved values in the same order that get passes
     * them. The three DataProvider parameters differ only in their type argument, which makes any
     * swap among them a compile error.
     */
    public static MetadataCoordinatorPresenter newInstance(FragmentActivity activity, IPlayerMetadataPresenter playerMetadataPresenter, StickyMetadataPresenter stickyMetadataPresenter, Experience experience, TheatreAdsStateProvider theatreAdsStateProvider, GuestStarRequestToJoinRepository guestStarRequestToJoinRepository, GuestStarLiveGuestsPresenter guestStarLiveGuestsPresenter, DataProvider<StreamModel> streamModelProvider, DataProvider<ChannelModel> channelModelProvider, DataProvider<TheatreViewState> theatreViewProvider, PlayerModeProvider playerModeProvider, TheatreInitializationTierProvider theatreInitTierProvider) {
        return new MetadataCoordinatorPresenter(activity, playerMetadataPresenter, stickyMetadataPresenter, experience, theatreAdsStateProvider, guestStarRequestToJoinRepository, guestStarLiveGuestsPresenter, streamModelProvider, channelModelProvider, theatreViewProvider, playerModeProvider, theatreInitTierProvider);
    }
}
