/*
 * Declares a dagger.android injector for ChannelChatViewFragment. The nested Factory's create
 * receives the fragment as an Object and returns a raw AndroidInjector that injects its members.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;

public interface MainActivityFragmentsBindingModule_ContributeChannelChatViewFragment$ChannelChatViewFragmentSubcomponent extends AndroidInjector<ChannelChatViewFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
