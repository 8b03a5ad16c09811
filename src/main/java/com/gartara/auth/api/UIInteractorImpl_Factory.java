/*
 * Supplies UIInteractorImpl, which takes no dependencies. create returns one shared factory held
 * in a nested class that is loaded lazily, and each get builds a new UIInteractorImpl.
 */
package com.gartara.auth.api;

import dagger.internal.Factory;

public final class UIInteractorImpl_Factory implements Factory<UIInteractorImpl> {
    @Override
    public UIInteractorImpl get() {
        return newInstance();
    }

    public static UIInteractorImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UIInteractorImpl newInstance() {
        return new UIInteractorImpl();
    }

    private static final class InstanceHolder {
        private static final UIInteractorImpl_Factory INSTANCE = new UIInteractorImpl_Factory();
    }
}
