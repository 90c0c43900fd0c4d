/*
 * Supplies the XPathFactory that ClientSideAdsModule.provideXPathFactory creates; get() needs no
 * providers, forwards to the module on every call, and Preconditions rejects a null factory.
 */
package com.amazon.ads.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.xml.xpath.XPathFactory;

public final class ClientSideAdsModule_ProvideXPathFactoryFactory implements Factory<XPathFactory> {
    private final ClientSideAdsModule module;

    public ClientSideAdsModule_ProvideXPathFactoryFactory(ClientSideAdsModule module) {
        this.module = module;
    }

    @Override
    public XPathFactory get() {
        return provideXPathFactory(module);
    }

    public static ClientSideAdsModule_ProvideXPathFactoryFactory create(ClientSideAdsModule module) {
        return new ClientSideAdsModule_ProvideXPathFactoryFactory(module);
    }

    /**
     * No caching: repeated get() calls each ask the module for an XPathFactory.
     */
    public static XPathFactory provideXPathFactory(ClientSideAdsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideXPathFactory());
    }
}
