/*
 * Shows a titled web page in a WebView; the title and address come from the fragment arguments
 * that start puts into the intent.
 */
package com.pelbenor.uibase.ybkj

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentYbwebBinding
import com.pelbenor.uibase.utils.IntentStarter

/**
 * 网页：协议与隐私政策
 */
class YbWebFragment : BaseFragment<FragmentYbwebBinding>() {

    companion object {
        const val KEY_URL = "web_url"
        const val KEY_TITLE = "web_title"

        fun start(any: Any, title: String, url: String) {
            IntentStarter.create(any).withData(KEY_TITLE, title).withData(KEY_URL, url)
                .startFragment(YbWebFragment::class.java)
        }
    }

    override fun onFragmentCreated() {
        // Missing arguments give an empty title here and an empty URL below.
        mViewBinding.titleview.setTitle(arguments?.getString(KEY_TITLE).orEmpty())
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mViewBinding.webView.webViewClient = WebViewClient()
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mViewBinding.progressBar.progress = newProgress
                // The bar hides once loading reaches 100 and shows again when the next page starts
                // loading.
                mViewBinding.progressBar.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
            }
        }
        mViewBinding.webView.loadUrl(arguments?.getString(KEY_URL).orEmpty())
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base class tears down the view.
        mViewBinding.webView.destroy()
        super.onDestroyView()
    }
}
