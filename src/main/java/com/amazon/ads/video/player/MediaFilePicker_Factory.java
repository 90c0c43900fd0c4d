/*
 * A Dagger Factory that builds a MediaFilePicker from a ClientAdSessionProperties provider. The
 * properties are resolved only when get runs, so each get returns a new picker built with whatever
 * the provider returns at that moment.
 */
package com.amazon.ads.video.player;

import com.amazon.ads.video.ClientAdSessionProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class MediaFilePicker_Factory implements Factory<MediaFilePicker> {
  private final Provider<ClientAdSessionProperties> clientVideoAdSessionPropertiesProvider;

  public MediaFilePicker_Factory(
      Provider<ClientAdSessionProperties> clientVideoAdSessionPropertiesProvider) {
    this.clientVideoAdSessionPropertiesProvider = clientVideoAdSessionPropertiesProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public MediaFilePicker get() {
    return newInstance(clientVideoAdSessionPropertiesProvider.get());
  }

  public static MediaFilePicker_Factory create(
      Provider<ClientAdSessionProperties> clientVideoAdSessionPropertiesProvider) {
    return new MediaFilePicker_Factory(clientVideoAdSessionPropertiesProvider);
  }

  /**
   * Skips the provider, for callers that already hold the session properties.
   */
  public static MediaFilePicker newInstance(
      ClientAdSessionProperties clientVideoAdSessionProperties) {
    return new MediaFilePicker(clientVideoAdSessionProperties);
  }
}
