/*
 * Supplies StorageInteractor instances for Dagger. get resolves the ShareTutorialPreferences
 * provider, then the ShareTransferRepository provider, and passes both in that order to
 * newInstance, which runs the constructor. create only stores the providers, so nothing is
 * resolved until get.
 */
package storage;

import app.share.ShareTransferRepository;
import app.share.ShareTutorialPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<StorageInteractor> {
    private final Provider<ShareTutorialPreferences> firstProvider;
    private final Provider<ShareTransferRepository> secondProvider;

    public LocalStoreFactory(Provider<ShareTutorialPreferences> firstProvider, Provider<ShareTransferRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LocalStoreFactory create(final Provider<ShareTutorialPreferences> firstProvider, final Provider<ShareTransferRepository> secondProvider) {
        return new LocalStoreFactory(firstProvider, secondProvider);
    }

    public static StorageInteractor newInstance(ShareTutorialPreferences shareTutorialPreferences, ShareTransferRepository shareTransferRepository) {
        return new StorageInteractor(shareTutorialPreferences, shareTransferRepository);
    }

    @Override
    public StorageInteractor get() {
        // Makes a new interactor on every call; any sharing of instances comes from the providers
        // or the component, not from this factory.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
