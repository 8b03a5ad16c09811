package com.gartara.kyc.core.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Lazy, so the factory is only created when a view model is first requested.
     */
    @Inject lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
}
