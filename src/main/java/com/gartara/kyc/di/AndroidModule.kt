package com.gartara.kyc.di

import com.gartara.kyc.core.CoreModule
import com.gartara.kyc.presentation.ActivityModule
import com.gartara.kyc.presentation.CameraModule
import com.gartara.kyc.presentation.FragmentModule
import com.gartara.kyc.presentation.ViewModelModule
import dagger.Module
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The KYC graph's Android side: core bindings (store, Gson, Retrofit), the injectors of its
 * activities and fragments, the view-model factory map and the camera agent.
 */
@Module(
    includes = [
        AndroidSupportInjectionModule::class,
        CoreModule::class,
        ActivityModule::class,
        FragmentModule::class,
        ViewModelModule::class,
        CameraModule::class
    ]
)
internal abstract class AndroidModule
