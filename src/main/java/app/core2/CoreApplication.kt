/*
 * Gives out one lazily created instance and fills its injected fields from a BillPaymentsComponent
 * built on the first init call. init must run before logger, androidInjectors or the providers are
 * read, because they are lateinit. Later init calls are ignored once a component exists. The
 * providers are dagger.Lazy, so each object is created only on its first get().
 */
package app.core2

import android.content.Context
import app.bills.model.BillsPaymentConfig
import app.billpayments.BillPaymentsIntentFactory
import app.billpayments.BillPaymentsRepositoryImpl
import core.CoreManager
import app.core3.AppDependencies
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import app.merchants.di.BillPaymentsComponent
import app.merchants.di.MerchantsComponent
import javax.inject.Inject

class CoreApplication : BaseInjector<CoreApplication.Params>() {
    private var component: MerchantsComponent? = null

    companion object ApplicationHolder {
        private var instance : CoreApplication? = null
         fun getInstance() : CoreApplication {
            if (instance == null) {
                instance = CoreApplication()
            }
            return instance!!
        }
    }
    @Inject
    override lateinit var logger: Logger2

    @Inject override lateinit var androidInjectors : dagger.Lazy<Map<Class<*>, dagger.android.AndroidInjector.Factory<*>>>

    @Inject lateinit var passengerProvider: dagger.Lazy<BillPaymentsRepositoryImpl>
    @Inject lateinit var driverProvider : dagger.Lazy<BillPaymentsIntentFactory>
    @Inject lateinit var settingsProvider : dagger.Lazy<BillsPaymentConfig>

    data class Params(val context: Context, val coreManager: CoreManager, val dependencies : AppDependencies) : InjectorParams


    override fun init(params: Params) {
        // The guard keeps the first component, so the Params passed to a later call are never
        // used.
        if (component == null) {
            component = BillPaymentsComponent.builder()
                .applicationContext(params.context)
                .dependencies(params.dependencies)
                .coreComponent(params.coreManager.component)
                .build()

            // Injection is what assigns the lateinit fields declared above.
            component?.inject(this)
        }
    }

}
