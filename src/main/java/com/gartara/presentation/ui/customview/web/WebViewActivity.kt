/*
 * Activity that shows one web page in a WebView under a toolbar. createIntent packs the title, the
 * JavaScript flag and the URL as Serializable extras. onCreate wires the toolbar's back button,
 * then setupWebView reads those extras, sets the title, toggles a progress bar as pages start and
 * finish, applies the JavaScript flag and loads the URL. On destroy, all WebStorage data is
 * deleted.
 */
package com.gartara.presentation.ui.customview.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Patterns
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.fragments.BaseActivity2
import app.helpers.setGone
import app.helpers.show
import logging.Logger2
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.R.string as StringRes
import java.io.IOException
import java.io.Serializable

class WebViewActivity : BaseActivity2() {
    companion object IntentFactory {
        /**
         * Each key is the activity's full class name plus a suffix. The actual extra name also
         * prefixes the value's class name, for example java.lang.String followed by the URL key.
         */
        private val URL_KEY: String ="${WebViewActivity::class.java.name}.URL"
        private val TITLE_KEY: String ="${WebViewActivity::class.java.name}.Title"
        private val ENABLE_JS_KEY: String ="${WebViewActivity::class.java.name}.EnableJS"

        // Extras are stored under the value's class name followed by the key
        fun createIntent(context: Context, title:String, url:String, enableJS:Boolean): Intent =Intent(context,WebViewActivity::class.java).apply{
            putExtra(String::class.java.name + TITLE_KEY, title as Serializable)
            putExtra(Boolean::class.javaObjectType.name + ENABLE_JS_KEY, enableJS as Serializable)
            // Runs after the title and flag are put but before the URL. A URL that
            // Patterns.WEB_URL rejects throws IllegalStateException, and no intent is returned.
            check(Patterns.WEB_URL.matcher(url).matches()) { "Invalid url format" }

           putExtra(String::class.java.name + URL_KEY, url as Serializable)
        }
    }
    override fun getActivityLayout(): Int = ResourceIds.resIdLoo

    private fun hideProgress() {
        findViewById<ProgressBar>(IdRes.progressBar).setGone()
    }

    private fun showProgress() {
        findViewById<ProgressBar>(IdRes.progressBar).show()
    }

    /**
     * Returns default when block yields null or throws; any Throwable is logged and swallowed, so
     * a missing title extra leaves an empty toolbar title.
     */
    private fun <T> safeAccess(default: T, block: () -> T?): T = try {
        block() ?: default
    } catch (e: Throwable) {
        Logger2.appLogWriter.e(e)
        default
    }

    private fun setupListeners() {
        findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupWebView() {
        findViewById<Toolbar>(IdRes.toolbar).title = safeAccess("") {
            val message = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
            (intent.extras?.getSerializable(String::class.java.name + TITLE_KEY) ?: throw IOException(message)) as String
        }

        findViewById<WebView>(IdRes.webView).webViewClient =object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showProgress()
                super.onPageStarted(view, url, favicon)
            }
        }

        val jsMessage = "${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"
        // Read without safeAccess, so a missing flag throws IOException out of onCreate;
        // createIntent always puts it.
        findViewById<WebView>(IdRes.webView).settings.javaScriptEnabled =
            (intent.extras?.getSerializable(Boolean::class.javaObjectType.name + ENABLE_JS_KEY)
                ?: throw IOException(jsMessage)) as Boolean

        // The default URL string is resolved before the block runs. It is loaded if the URL extra
        // is missing or is not a String.
        findViewById<WebView>(IdRes.webView)?.loadUrl((safeAccess(getString(StringRes.defaultUrl)) {
            val message = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
            (intent.extras?.getSerializable(String::class.java.name + URL_KEY) ?: throw IOException(message)) as String
        }))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        setupWebView()
    }

    override fun onDestroy() {
        // WebStorage is shared across the process, so this clears web storage for every origin,
        // not only pages shown here.
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }


}
