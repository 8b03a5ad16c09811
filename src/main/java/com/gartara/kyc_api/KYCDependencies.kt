/*
 * Host app supplies an optional HTTP client and logger to the module.
 */
package com.gartara.kyc_api

import com.gartara.kyc_api.utils.Logger
import okhttp3.OkHttpClient

interface KYCDependencies {
    fun provideHttpClient(): OkHttpClient?
    fun provideLogger(): Logger?
}
