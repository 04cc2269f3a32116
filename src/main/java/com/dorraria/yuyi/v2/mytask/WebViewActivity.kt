/*
 * Shows a document page inside an in-app WebView, with its title and URL taken from the launching
 * intent. onCreate inflates the binding first, since every later step reads it, then sets up the
 * bar and calls initWebView. initWebView installs both clients before loadUrl, so callbacks for
 * the first load are caught. A loading overlay stays up until onPageFinished hides it, and the
 * back button closes the activity.
 */
package com.dorraria.yuyi.v2.mytask

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Read lazily from the intent on first access; a missing extra gives an empty title.
     */
    private val fileName: String by lazy { intent?.getStringExtra("file_name") ?: "" }
    /**
     * A missing extra gives an empty string, which is still passed to loadUrl.
     */
    private val url: String by lazy { intent?.getStringExtra("url") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bar = ImmersionBar.with(this)
        // titleBar pads the custom bar below the status bar; it must be set before init so init
        // applies it.
        bar.titleBar(binding.webBar.root)
        binding.webBar.tvTitle.text = fileName
        bar.init()
        initWebView()

        // Global debouncing ignores rapid repeated taps, so one burst of taps calls finish once.
        ClickUtils.applyGlobalDebouncing(binding.webBar.backNavigate){
            finish()
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Wide viewport plus overview mode make the page fit the screen width when it first opens.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.let {
            it.loadsImagesAutomatically = true
            //启用 WebView 的 文件访问权限
            it.allowFileAccess = true
            //设置 WebView 的文本编码为 UTF-8
            it.defaultTextEncodingName = "UTF-8"
            // At 100 the text keeps the page's own size regardless of the system font scale.
            it.textZoom = 100 // 以百分比设置WebView中文本的缩放
        }
        initWebViewClient()
        initWebChromeClient()
        // The overlay is shown before loading starts and is hidden only in onPageFinished.
        binding.clLoading.isVisible = true
        binding.webView.loadUrl(url)
    }

    private fun initWebChromeClient() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        // Methods of this object are exposed to page scripts under the name Android.
        binding.webView.addJavascriptInterface(object : WebViewJavaScriptFunction {//向页面注册方法
            override fun onJsFunctionCalled(tag: String) {
            }
        }, "Android")
    }

    private interface WebViewJavaScriptFunction {
        fun onJsFunctionCalled(tag: String)
    }

    private fun initWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {

            // Returning true cancels the original navigation; loading the URL into the same view
            // keeps links inside the app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.e("shouldOverrideUrlLoading11")
                url?.let { view?.loadUrl(it) }
                return true//返回true，已由上面的loadUrl加载
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                LogUtils.e("shouldOverrideUrlLoading22")
                // request.url is only available from API 21, so older devices fall back to the
                // request's string form.
                val url = if (Build.VERSION.SDK_INT >= 21) request.url.toString() else request.toString()
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.e("页面加载完成")
                // Also sets the WebView visible, so it shows even if the layout starts it hidden.
                binding.clLoading.isVisible = false
                binding.webView.visibility = View.VISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                LogUtils.e("正在加载文档")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtils.e("error=" + error?.errorCode)

            }
        }
    }

    override fun createViewModel() {}

    override fun onPageRefresh() {}
}
