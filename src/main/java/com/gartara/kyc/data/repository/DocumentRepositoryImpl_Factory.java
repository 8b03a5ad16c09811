/*
 * Assembles DocumentRepositoryImpl for Dagger from a DocumentRetrofitService, a
 * DocumentProgressStore and a DocumentStore. The three are kept as providers and resolved only
 * when get() runs, which then calls newInstance to construct the repository; create() just wraps
 * the providers in a new factory.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.local.DocumentProgressStore;
import com.gartara.kyc.data.local.DocumentStore;
import com.gartara.kyc.data.remote.DocumentRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<DocumentRetrofitService> documentRemoteSourceProvider;

  /**
   * Source of the progress store; like the other two providers, it is asked for a value on every
   * get().
   */
  private final Provider<DocumentProgressStore> documentProgressStoreProvider;

  private final Provider<DocumentStore> documentStoreProvider;

  public DocumentRepositoryImpl_Factory(
      Provider<DocumentRetrofitService> documentRemoteSourceProvider,
      Provider<DocumentProgressStore> documentProgressStoreProvider,
      Provider<DocumentStore> documentStoreProvider) {
    this.documentRemoteSourceProvider = documentRemoteSourceProvider;
    this.documentProgressStoreProvider = documentProgressStoreProvider;
    this.documentStoreProvider = documentStoreProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    // Resolution order is remote service, progress store, then document store, matching the
    // constructor's parameter order.
    return newInstance(documentRemoteSourceProvider.get(), documentProgressStoreProvider.get(), documentStoreProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(
      Provider<DocumentRetrofitService> documentRemoteSourceProvider,
      Provider<DocumentProgressStore> documentProgressStoreProvider,
      Provider<DocumentStore> documentStoreProvider) {
    return new DocumentRepositoryImpl_Factory(documentRemoteSourceProvider, documentProgressStoreProvider, documentStoreProvider);
  }

  /**
   * No null checks here; the arguments go straight to the constructor.
   */
  public static DocumentRepositoryImpl newInstance(DocumentRetrofitService documentRemoteSource,
      DocumentProgressStore documentProgressStore, DocumentStore documentStore) {
    return new DocumentRepositoryImpl(documentRemoteSource, documentProgressStore, documentStore);
  }
}
