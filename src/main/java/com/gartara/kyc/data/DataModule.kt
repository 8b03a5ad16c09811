/*
 * Dagger module that binds each domain repository interface to its implementation class and builds
 * the Retrofit service interfaces those repositories talk to. The abstract @Binds methods have no
 * body: Dagger hands out the implementation whenever the interface type is requested. The
 * companion object holds the @Provides functions, each calling Retrofit.create on an injected
 * Retrofit. A service taking a @Named Retrofit resolves only if a Retrofit with that exact
 * qualifier is bound somewhere in the same graph.
 */
package com.gartara.kyc.data

import com.gartara.kyc.data.remote.AccountRetrofitService
import com.gartara.kyc.data.remote.ConsentRetrofitService
import com.gartara.kyc.data.remote.CountryRetrofitService
import com.gartara.kyc.data.remote.DocumentRetrofitService
import com.gartara.kyc.data.remote.ISDNIdentityVerificationRetrofitService
import com.gartara.kyc.data.repository.AccountRepositoryImpl
import com.gartara.kyc.data.repository.ConfigurationRepositoryImpl
import com.gartara.kyc.data.repository.CountryRepositoryImpl
import com.gartara.kyc.data.repository.DocumentRepositoryImpl
import com.gartara.kyc.data.repository.ISDNIdentityVerificationRepositoryImpl
import com.gartara.kyc.data.repository.VerificationMethodRepositoryImpl
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc.domain.repository.ConfigurationRepository
import com.gartara.kyc.domain.repository.CountryRepository
import com.gartara.kyc.domain.repository.DocumentRepository
import com.gartara.kyc.domain.repository.ISDNIdentityVerificationRepository
import com.gartara.kyc.domain.repository.VerificationMethodRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Named

@Module
internal abstract class DataModule {
    /**
     * Despite the method and parameter names, this binds DocumentRepositoryImpl to
     * DocumentRepository; Dagger matches bindings by type, not by name.
     */
    @Binds
    abstract fun bindVerificationRepository(verificationCheckRepositoryImpl: DocumentRepositoryImpl) : DocumentRepository

    @Binds
    abstract fun bindConfigurationRepository(configurationRepositoryImpl: ConfigurationRepositoryImpl) : ConfigurationRepository

    @Binds
    abstract fun bindCountryRepository(countryRepositoryImpl: CountryRepositoryImpl) : CountryRepository

    @Binds
    abstract fun bindVerificationMethodRepository(verificationMethodRepository: VerificationMethodRepositoryImpl) : VerificationMethodRepository

    @Binds
    abstract fun bindIdentityRepository(identityRepository: ISDNIdentityVerificationRepositoryImpl): ISDNIdentityVerificationRepository

    @Binds
    abstract fun bindAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository

    @Module
    companion object {
        /**
         * Each service is built from the Retrofit its parameter names: identity, account and
         * consent from CoreModule's approve, janus and portal ones, the rest from the plain one.
         */
        @Provides
        fun provideDocumentRetrofitService(retrofit: Retrofit): DocumentRetrofitService {
            // Retrofit.create returns a dynamic proxy that turns each annotated method of the
            // interface into an HTTP call against this Retrofit's base URL.
            return retrofit.create(DocumentRetrofitService::class.java)
        }

        @Provides
        fun provideCountryRetrofitService(retrofit: Retrofit): CountryRetrofitService {
            // Without a qualifier, Dagger injects whichever Retrofit is bound unqualified, the
            // same one the document service uses.
            return retrofit.create(CountryRetrofitService::class.java)
        }

        @Provides
        fun provideIdentityRetrofitService(@Named("approve") retrofit: Retrofit): ISDNIdentityVerificationRetrofitService {
            return retrofit.create(ISDNIdentityVerificationRetrofitService::class.java)
        }

        @Provides
        fun provideAccountRetrofitService(@Named("janus") retrofit: Retrofit): AccountRetrofitService {
            return retrofit.create(AccountRetrofitService::class.java)
        }

        @Provides
        fun provideConsentService(@Named("portal") retrofit: Retrofit): ConsentRetrofitService {
           return retrofit.create(ConsentRetrofitService::class.java)
        }
    }
}
