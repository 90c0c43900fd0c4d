/*
 * Supplies the WrapperAdParser from ClientSideAdsModule.provideWrapperAdParser, which takes no
 * arguments, so the factory only keeps the module and forwards each get() to it, failing with a
 * NullPointerException if the module returns null.
 */
package com.amazon.ads.video;

import com.amazon.ads.video.parser.WrapperAdParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientSideAdsModule_ProvideWrapperAdParserFactory implements Factory<WrapperAdParser> {
    private final ClientSideAdsModule module;

    public ClientSideAdsModule_ProvideWrapperAdParserFactory(ClientSideAdsModule module) {
        this.module = module;
    }

    @Override
    public WrapperAdParser get() {
        return provideWrapperAdParser(module);
    }

    public static ClientSideAdsModule_ProvideWrapperAdParserFactory create(ClientSideAdsModule module) {
        return new ClientSideAdsModule_ProvideWrapperAdParserFactory(module);
    }

    /**
     * Each call asks the module anew; no parser is cached here.
     */
    public static WrapperAdParser provideWrapperAdParser(ClientSideAdsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWrapperAdParser());
    }
}
