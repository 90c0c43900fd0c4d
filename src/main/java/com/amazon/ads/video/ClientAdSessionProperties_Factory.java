/*
 * Supplies ClientAdSessionProperties, which needs no dependencies: create returns one shared
 * factory held lazily in InstanceHolder, while get and newInstance build a fresh
 * ClientAdSessionProperties on every call.
 */
package com.amazon.ads.video;

import dagger.internal.Factory;

public final class ClientAdSessionProperties_Factory implements Factory<ClientAdSessionProperties> {
    @Override
    public ClientAdSessionProperties get() {
        return newInstance();
    }

    public static ClientAdSessionProperties_Factory create() {
        return ClientAdSessionProperties_Factory.InstanceHolder.INSTANCE;
    }

    public static ClientAdSessionProperties newInstance() {
        return new ClientAdSessionProperties();
    }

    private static final class InstanceHolder {
        private static final ClientAdSessionProperties_Factory INSTANCE = new ClientAdSessionProperties_Factory();
    }
}
