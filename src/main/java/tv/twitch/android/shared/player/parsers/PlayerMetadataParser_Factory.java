/*
 * Builds PlayerMetadataParser objects, each given a MediaPlaylistTagParser that is taken from the
 * stored provider when get() is called. create makes the factory, and newInstance builds a parser
 * from a tag parser already in hand.
 */
package tv.twitch.android.shared.player.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerMetadataParser_Factory implements Factory<PlayerMetadataParser> {
    private final Provider<MediaPlaylistTagParser> mediaPlaylistTagParserProvider;

    public PlayerMetadataParser_Factory(Provider<MediaPlaylistTagParser> mediaPlaylistTagParserProvider) {
        this.mediaPlaylistTagParserProvider = mediaPlaylistTagParserProvider;
    }

    @Override // javax.inject.Provider
    public PlayerMetadataParser get() {
        // Asks the provider anew on each call; nothing is cached here.
        return newInstance(this.mediaPlaylistTagParserProvider.get());
    }

    public static PlayerMetadataParser_Factory create(Provider<MediaPlaylistTagParser> mediaPlaylistTagParserProvider) {
        return new PlayerMetadataParser_Factory(mediaPlaylistTagParserProvider);
    }

    public static PlayerMetadataParser newInstance(MediaPlaylistTagParser mediaPlaylistTagParser) {
        return new PlayerMetadataParser(mediaPlaylistTagParser);
    }
}
