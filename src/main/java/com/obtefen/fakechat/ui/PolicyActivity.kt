/*
 * Shows the privacy policy in a WebView built at runtime and lets the user continue only after
 * ticking the agree checkbox. The binding's isLoading flag starts true and is cleared when the
 * page finishes, when a load error is received, or on an SSL error. Pressing next with the box
 * ticked saves key_AcceptPrivacy as true, opens MainActivity and closes this screen. Otherwise a
 * toast asks the user to agree.
 */
package com.obtefen.fakechat.ui

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ui.binding.PolicyActivityBinding
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.messager.fake.chat.free.R
import sdk.ads.data.PolicyToast
import sdk.ads.view.base.BaseActivity

class PolicyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate, and onClick dereferences it with !!.
     */
    private var policyPrefs: ChatTitleStore? = null
    private lateinit var binding : PolicyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy)
        policyPrefs = ChatTitleStore.getInstance(this)
        binding.isLoading = true
        try {
            // The WebView is created in code and added to webContainer, filling it in both
            // directions.
            val webView = WebView(this)
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Fall back to the copy of the page bundled in the assets
                    webView.loadUrl("file:///android_asset/privacy_policy.html")
                    // Loading is cleared right away rather than waiting for onPageFinished of the
                    // bundled page.
                    binding.isLoading = false
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // This fires for any resource that fails, not only the main page, and any such
                    // failure hides the loading state.
                    binding.isLoading = false
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding.isLoading = false
                }
            }
            webView.loadUrl("https://policy-host.example/public/policy/privacy-policy-disclaimer.html")
            binding.webContainer.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }catch (e: Exception){}

        // The button is enabled from the start, and the checkbox is checked only when it is
        // clicked.
        binding.myButtonNext.run {
            setOnClickListener(this@PolicyActivity)
            isEnabled = true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.myButtonNext -> {
                if (binding.myCheckBox.isChecked) {
                    // The acceptance is saved before MainActivity starts, and finish removes the
                    // policy screen from the back stack.
                    policyPrefs!!.save("key_AcceptPrivacy", true)
                    startActivity(Intent(context, MainActivity::class.java))
                    finish()
                }
                else{
                    PolicyToast.getInstance(this).makeText(getString(R.string.agree_policy), Toast.LENGTH_LONG)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding.unbind()
        }
    }
}
