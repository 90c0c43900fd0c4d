/*
 * Supplies GuestStarSessionParser objects by taking a ProfileInfoParser from its one provider and
 * passing it to the parser constructor. create stores the provider without resolving it, and get()
 * resolves it on every call, so each call yields a new parser.
 */
package tv.twitch.android.shared.gueststar.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.ProfileInfoParser;

public final class GuestStarSessionParser_Factory implements Factory<GuestStarSessionParser> {
  private final Provider<ProfileInfoParser> profileInfoParserProvider;

  public GuestStarSessionParser_Factory(Provider<ProfileInfoParser> profileInfoParserProvider) {
    this.profileInfoParserProvider = profileInfoParserProvider;
  }

  @Override
  public GuestStarSessionParser get() {
    return newInstance(profileInfoParserProvider.get());
  }

  public static GuestStarSessionParser_Factory create(
      Provider<ProfileInfoParser> profileInfoParserProvider) {
    return new GuestStarSessionParser_Factory(profileInfoParserProvider);
  }

  public static GuestStarSessionParser newInstance(ProfileInfoParser profileInfoParser) {
    return new GuestStarSessionParser(profileInfoParser);
  }
}
