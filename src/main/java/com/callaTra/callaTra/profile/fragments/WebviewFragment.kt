/*
 * Displays a FAQ document inside a WebView by loading a document-viewer address that embeds a PDF.
 * The screen returns to the previous destination when the back arrow is tapped or back is pressed.
 * onViewCreated configures the WebView and installs a client that keeps navigation inside the
 * view, then loads the address. The setup has to come before loadUrl so that it applies to the
 * first page.
 */
package com.callaTra.callaTra.profile.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.ui.BaseFragment
import kotlinx.android.synthetic.main.fragment_webview.*

class WebviewFragment : BaseFragment(), View.OnClickListener {

    private val faqUrl =
        "https://docs.google.com/viewer?embedded = true&url= content.example/studios/files/FAQ+for+ShopNow.pdf"

    override fun onBackPressed() {
        this.findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        iv_arrow_faq.setOnClickListener(this)

        // The mixed-content setting exists only from API 21 on. Both branches still turn on a
        // hardware layer for drawing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview_faq?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webview_faq.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webview_faq.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // Keep every link inside this WebView
        webview_faq.webViewClient = object : WebViewClient() {
            // Loading the URL in this same view and returning true stops links from opening in an
            // external browser.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }
        }
        webview_faq.loadUrl(faqUrl)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_arrow_faq -> this.findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
