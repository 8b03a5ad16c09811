/*
 * Shows a web page in the app under a toolbar title. getIntent puts a title and a URL into the
 * launch intent. setupWebView reads them back to set the title and load the page, using an empty
 * title or the gartara_url string when an extra is missing. JavaScript is on and file access is
 * off, and all Web Storage data is deleted on destroy.
 */
package com.gartara.auth.presentation.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.auth.LibManager
import com.gartara.auth.R
import java.io.IOException
import java.io.Serializable

class WebViewActivity : BaseActivity2() {

    override var activityLayout: Int = R.layout.activity_web_view

    companion object {
        private val EXTRA_URL = WebViewActivity::class.java.name + ".URL"
        private val EXTRA_TITLE = WebViewActivity::class.java.name + ".Title"
        fun getIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                // Keys are prefixed with the String class name both here and where setupWebView
                // reads them, so a caller building its own intent must use the same full key.
                putExtra(String::class.java.name + EXTRA_TITLE, title as Serializable)
                // The title is already stored when this runs; a URL that does not match
                // Patterns.WEB_URL makes check throw IllegalStateException, so no intent is
                // returned.
                check(Patterns.WEB_URL.matcher(url).matches()) { "Invalid url format" }
                putExtra(String::class.java.name + EXTRA_URL, url as Serializable)
            }
        }
    }

    // Returns the block's value, or the default when it yields null or fails.
    private fun <T> safeAccess(defaultValue: T, block: () -> T?): T {
        return try {
            block() ?: defaultValue
        } catch (e: Throwable) {
            // Catching Throwable also catches the IOException that the blocks in setupWebView
            // throw for a missing extra, which is how they reach their default; the exception is
            // only logged at debug level.
            LibManager.get().log.debug(throwable = e)
            defaultValue
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        findViewById<Toolbar>(R.id.toolbar).title = safeAccess("") {
            intent.extras?.getSerializable(String::class.java.name + EXTRA_TITLE) as String?
                ?: throw IOException("${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate")
        }
        // A plain WebViewClient keeps navigation inside this WebView instead of passing links to
        // another app.
        findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webview).settings.allowFileAccess = false
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).loadUrl(safeAccess(getString(R.string.gartara_url)) {
            intent.extras?.getSerializable(String::class.java.name + EXTRA_URL) as String?
                ?: throw IOException("${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate")
        })
    }

    private fun setupListeners() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        setupWebView()
    }

    override fun onDestroy() {
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }
}
