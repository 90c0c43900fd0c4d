/*
 * Supplies the ChatViewConfiguration for the squad theatre. Each get calls
 * SquadTheatreFragmentModule.provideChatViewConfiguration, and the factory holds only the module,
 * with no cached configuration.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatViewConfiguration;

public final class SquadTheatreFragmentModule_ProvideChatViewConfigurationFactory implements Factory<ChatViewConfiguration> {
    private final SquadTheatreFragmentModule module;

    public SquadTheatreFragmentModule_ProvideChatViewConfigurationFactory(SquadTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public ChatViewConfiguration get() {
        return provideChatViewConfiguration(this.module);
    }

    public static SquadTheatreFragmentModule_ProvideChatViewConfigurationFactory create(SquadTheatreFragmentModule module) {
        return new SquadTheatreFragmentModule_ProvideChatViewConfigurationFactory(module);
    }

    /**
     * Throws a NullPointerException when the module returns null, so chat setup always has a
     * configuration.
     */
    public static ChatViewConfiguration provideChatViewConfiguration(SquadTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatViewConfiguration());
    }
}
