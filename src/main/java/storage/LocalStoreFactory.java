package storage;

import app.share.ShareTransferRepository;
import app.share.ShareTutorialPreferences;

import rt.e_2;

import xt.a_2;

/**
 * Builds a StorageInteractor from the tutorial preferences and share transfer repository
 * providers.
 */
public final class LocalStoreFactory implements e_2<StorageInteractor> {
    private final a_2<ShareTutorialPreferences> firstProvider;
    private final a_2<ShareTransferRepository> secondProvider;

    /**
     * Order matters: the first provider supplies preferences and the second supplies the
     * repository, matching newInstance.
     */
    public LocalStoreFactory(a_2<ShareTutorialPreferences> firstProvider, a_2<ShareTransferRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LocalStoreFactory create(final a_2<ShareTutorialPreferences> firstProvider, final a_2<ShareTransferRepository> secondProvider) {
        return new LocalStoreFactory(firstProvider, secondProvider);
    }

    public static StorageInteractor newInstance(ShareTutorialPreferences shareTutorialPreferences, ShareTransferRepository shareTransferRepository) {
        return new StorageInteractor(shareTutorialPreferences, shareTransferRepository);
    }

    @Override
    public StorageInteractor get() {
        // A new StorageInteractor is created per call, and both providers are read each time.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
