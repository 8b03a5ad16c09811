package com.gartara.kyc.core.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Lazy, so the factory is only created when a view model is first requested.
     */
    @Inject lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /** Subscriptions of this screen, cleared when it is destroyed. */
    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /** The screen's layout, set as content in onCreate; 0 (the default) sets none. */
    open fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
