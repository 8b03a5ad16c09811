/*
 * Hosts a WebView that loads a card-creation page passed in by createIntent and closes itself when
 * the page navigates to a fixed return address. createIntent packs the URL, a JavaScript flag and
 * an optional status URL into extras whose keys are a type name joined to a companion constant,
 * and setupWebView reads them back with the same keys. onCreate wires the back button first, then
 * the WebView, whose client shows the progress bar on each page start and hides it on each finish.
 * Web storage data is deleted when the activity is destroyed.
 */
package com.gartara.presentation.ui.customview.web.dpo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Patterns
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import app.fragments.BaseActivity2
import app.ui.helpers.gone
import app.helpers.show
import java.io.IOException
import java.io.Serializable
import logging.Logger2
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes

class CreateDpoCardWebActivity : BaseActivity2() {
    override fun getActivityLayout() = ResourceIds.activityCreateDpoCardWeb

    private fun hideProgress() {
        findViewById<ProgressBar>(IdRes.progressBar).gone()
    }

    private fun showProgress() {
        findViewById<ProgressBar>(IdRes.progressBar).show()
    }

    /**
     * Runs block and falls back to default when it returns null or throws; any throwable is logged
     * and swallowed, so the caller never sees the exception.
     */
    private fun <T> safeAccess(default:T, block:() -> T?): T {
        return try {
            block() ?: default
        } catch (x:Throwable) {
            Logger2.error(x)
            default
        }
    }

    private fun setupListeners() {
        findViewById<ImageView>(IdRes.backButton).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupWebView() {
        findViewById<WebView>(IdRes.webView).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                Logger2.debug("Page Loaded Successfully: $url")
                hideProgress()
                super.onPageFinished(webView, url)
            }

            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                Logger2.debug("Page Started Loading: $url")
                showProgress()
                url?.let { webViewUrl ->
                    // Closes the screen once the page redirects back to the DPO return address
                    if (webViewUrl.startsWith("https://mobile.rides.example/dpo")) {
                        (intent.extras?.getSerializable(String::class.java.name + EXTRA_CHECK_STATUS_URL) as String?)?.let {
                            // The status URL extra only decides the result: when present, the
                            // screen reports RESULT_OK and closes with no transition animation;
                            // when absent, it finishes without setting a result, which leaves
                            // RESULT_CANCELED unless a result was set earlier.
                            setResult(Activity.RESULT_OK)
                            overridePendingTransition(0,0);
                            finish()
                        } ?: run { finish() }
                    }
                }
                super.onPageStarted(webView, url, bitmap)
            }
        })

        // A missing JavaScript flag is not defaulted; this IOException propagates out of onCreate.
        val enableJsFlag = intent.extras?.getSerializable(
            Boolean::class.javaObjectType.name + EXTRA_ENABLE_JS
        ) as Boolean? ?:
        throw IOException("${this::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
        findViewById<WebView>(IdRes.webView).settings.javaScriptEnabled = enableJsFlag
        // Unlike the flag, a missing URL extra is caught by safeAccess, logged and replaced with
        // the defaultWebUrl string resource.
        findViewById<WebView>(IdRes.webView)?.loadUrl(safeAccess(getString(StringRes.defaultWebUrl)) {
            (intent.extras?.getSerializable(
                String::class.java.name + EXTRA_URL
            ) as String?) ?:
            throw IOException("${this::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")
        }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        setupWebView()
    }

    override fun onDestroy() {
        // Clears the data that pages stored through the WebView JavaScript storage APIs before the
        // activity goes away.
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }

    companion object {
        private val EXTRA_URL = CreateDpoCardWebActivity::class.java.name + ".URL"
        private val EXTRA_ENABLE_JS = CreateDpoCardWebActivity::class.java.name + ".EnableJS"
        private val EXTRA_CHECK_STATUS_URL = CreateDpoCardWebActivity::class.java.name + ".CHECK_STATUS_URL"

        /**
         * Key example: the JavaScript flag is stored under java.lang.Boolean followed by this
         * class's name and .EnableJS, which is the exact string setupWebView looks up. A URL that
         * fails Patterns.WEB_URL makes error() throw IllegalStateException, so no Intent is
         * returned. checkStatusUrl may be null.
         */
        fun createIntent(context: Context, url: String, enableJS: Boolean, checkStatusUrl: String?): Intent = Intent(
            context,
            CreateDpoCardWebActivity::class.java
        ).apply {
            putExtra(Boolean::class.javaObjectType.name + EXTRA_ENABLE_JS, enableJS as Serializable)
            putExtra(String::class.java.name + EXTRA_CHECK_STATUS_URL, checkStatusUrl as Serializable?)
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                error("Invalid url format")
            }
            putExtra(String::class.java.name + EXTRA_URL, url as Serializable)
        }
    }
}
