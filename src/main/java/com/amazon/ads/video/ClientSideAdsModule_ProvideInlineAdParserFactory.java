/*
 * Supplies the InlineAdParser by passing a CrashReporterUtil to
 * ClientSideAdsModule.provideInlineAdParser; get() resolves the crash reporter each time it runs,
 * and a null parser from the module is rejected by Preconditions.
 */
package com.amazon.ads.video;

import com.amazon.ads.video.parser.InlineAdParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;

public final class ClientSideAdsModule_ProvideInlineAdParserFactory implements Factory<InlineAdParser> {
    private final ClientSideAdsModule module;

    /**
     * The only dependency the module's parser method takes; it is not resolved until get() runs.
     */
    private final Provider<CrashReporterUtil> crashReporterUtilProvider;

    public ClientSideAdsModule_ProvideInlineAdParserFactory(ClientSideAdsModule module, Provider<CrashReporterUtil> crashReporterUtilProvider) {
        this.module = module;
        this.crashReporterUtilProvider = crashReporterUtilProvider;
    }

    @Override
    public InlineAdParser get() {
        return provideInlineAdParser(module, crashReporterUtilProvider.get());
    }

    public static ClientSideAdsModule_ProvideInlineAdParserFactory create(ClientSideAdsModule module, Provider<CrashReporterUtil> crashReporterUtilProvider) {
        return new ClientSideAdsModule_ProvideInlineAdParserFactory(module, crashReporterUtilProvider);
    }

    /**
     * Used directly when a CrashReporterUtil is already in hand; a null return from the module
     * still throws.
     */
    public static InlineAdParser provideInlineAdParser(ClientSideAdsModule instance, CrashReporterUtil crashReporterUtil) {
        return Preconditions.checkNotNullFromProvides(instance.provideInlineAdParser(crashReporterUtil));
    }
}
