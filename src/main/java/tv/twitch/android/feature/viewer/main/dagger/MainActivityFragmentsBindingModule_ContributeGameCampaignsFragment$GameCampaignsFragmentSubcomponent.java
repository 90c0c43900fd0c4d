/*
 * Declares a dagger.android injector for GameCampaignsFragment. The nested Factory's create
 * accepts the fragment as an untyped Object and returns a raw AndroidInjector that fills in its
 * injected members.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.drops.campaign.gameCampaigns.GameCampaignsFragment;

public interface MainActivityFragmentsBindingModule_ContributeGameCampaignsFragment$GameCampaignsFragmentSubcomponent extends AndroidInjector<GameCampaignsFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
