/*
 * Implements a Dagger Factory for SdkGameBroadcasting that holds six Providers, one of them
 * yielding a plain String. get resolves them all, in field order, and passes the values to
 * newInstance, which calls the constructor. Every get call therefore builds a new
 * SdkGameBroadcasting. create mirrors the constructor.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.AudioEncoder;
import tv.twitch.android.broadcast.ConstantSurfaceRecorder;
import tv.twitch.android.broadcast.VideoEncoder;
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer;
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper;

public final class SdkGameBroadcasting_Factory implements Factory<SdkGameBroadcasting> {
  private final Provider<VideoEncoder> videoEncoderProvider;

  private final Provider<AudioEncoder> audioEncoderProvider;

  private final Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider;

  private final Provider<ConstantSurfaceRecorder> surfaceRecorderProvider;

  private final Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider;

  /**
   * The only dependency of a plain type; the String it yields becomes the last constructor
   * argument.
   */
  private final Provider<String> sdkVersionProvider;

  public SdkGameBroadcasting_Factory(Provider<VideoEncoder> videoEncoderProvider,
      Provider<AudioEncoder> audioEncoderProvider,
      Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider,
      Provider<ConstantSurfaceRecorder> surfaceRecorderProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider,
      Provider<String> sdkVersionProvider) {
    this.videoEncoderProvider = videoEncoderProvider;
    this.audioEncoderProvider = audioEncoderProvider;
    this.broadcastingRxWrapperProvider = broadcastingRxWrapperProvider;
    this.surfaceRecorderProvider = surfaceRecorderProvider;
    this.screenCaptureParamsConsumerProvider = screenCaptureParamsConsumerProvider;
    this.sdkVersionProvider = sdkVersionProvider;
  }

  /**
   * The providers are queried left to right on each call, so an exception from one stops
   * construction before later ones are asked.
   */
  @Override
  public SdkGameBroadcasting get() {
    return newInstance(videoEncoderProvider.get(), audioEncoderProvider.get(), broadcastingRxWrapperProvider.get(), surfaceRecorderProvider.get(), screenCaptureParamsConsumerProvider.get(), sdkVersionProvider.get());
  }

  public static SdkGameBroadcasting_Factory create(Provider<VideoEncoder> videoEncoderProvider,
      Provider<AudioEncoder> audioEncoderProvider,
      Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider,
      Provider<ConstantSurfaceRecorder> surfaceRecorderProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider,
      Provider<String> sdkVersionProvider) {
    return new SdkGameBroadcasting_Factory(videoEncoderProvider, audioEncoderProvider, broadcastingRxWrapperProvider, surfaceRecorderProvider, screenCaptureParamsConsumerProvider, sdkVersionProvider);
  }

  /**
   * Despite their names, videoEncoderProvider and surfaceRecorderProvider are resolved instances
   * here, not Provider objects.
   */
  public static SdkGameBroadcasting newInstance(VideoEncoder videoEncoderProvider,
      AudioEncoder audioEncoderProvider, BroadcastingRxWrapper broadcastingRxWrapper,
      ConstantSurfaceRecorder surfaceRecorderProvider,
      ScreenCaptureParamsConsumer screenCaptureParamsConsumer, String sdkVersion) {
    // Passes its arguments positionally in constructor order; each type appears once, so a
    // reordering mistake fails to compile.
    return new SdkGameBroadcasting(videoEncoderProvider, audioEncoderProvider, broadcastingRxWrapper, surfaceRecorderProvider, screenCaptureParamsConsumer, sdkVersion);
  }
}
