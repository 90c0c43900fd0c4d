/*
 * Builds VastConverter2 objects from three dependencies: a media file picker, client ad session
 * properties and a bit-rate reducer. create wraps the three providers. Each get call pulls a value
 * from every provider and passes them to newInstance, the only place the constructor is called.
 */
package tv.twitch.android.shared.ad.vast.parser.impl.converter;

import com.amazon.ads.video.ClientAdSessionProperties;
import com.amazon.ads.video.player.AdBitRateReducer;
import com.amazon.ads.video.player.MediaFilePicker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastConverter2_Factory implements Factory<VastConverter2> {
    private final Provider<AdBitRateReducer> adBitRateReducerProvider;
    private final Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider;
    private final Provider<MediaFilePicker> mediaFilePickerProvider;

    public VastConverter2_Factory(Provider<MediaFilePicker> mediaFilePickerProvider, Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider, Provider<AdBitRateReducer> adBitRateReducerProvider) {
        this.mediaFilePickerProvider = mediaFilePickerProvider;
        this.clientAdSessionPropertiesProvider = clientAdSessionPropertiesProvider;
        this.adBitRateReducerProvider = adBitRateReducerProvider;
    }

    @Override // javax.inject.Provider
    public VastConverter2 get() {
        // Java evaluates arguments left to right, so the media file picker provider is asked
        // first. If any provider throws, no converter is built and the exception reaches the
        // caller.
        return newInstance(this.mediaFilePickerProvider.get(), this.clientAdSessionPropertiesProvider.get(), this.adBitRateReducerProvider.get());
    }

    public static VastConverter2_Factory create(Provider<MediaFilePicker> mediaFilePickerProvider, Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider, Provider<AdBitRateReducer> adBitRateReducerProvider) {
        return new VastConverter2_Factory(mediaFilePickerProvider, clientAdSessionPropertiesProvider, adBitRateReducerProvider);
    }

    /**
     * Can be called without providers when all three dependencies already exist. Argument order
     * follows the constructor, not the field order above.
     */
    public static VastConverter2 newInstance(MediaFilePicker mediaFilePicker, ClientAdSessionProperties clientAdSessionProperties, AdBitRateReducer adBitRateReducer) {
        return new VastConverter2(mediaFilePicker, clientAdSessionProperties, adBitRateReducer);
    }
}
