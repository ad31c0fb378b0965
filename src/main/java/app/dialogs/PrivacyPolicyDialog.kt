/*
 * Shows the privacy policy in a WebView inside an alert dialog, loading the remote page first and
 * switching to a copy bundled in the app's assets when that load fails. The binding's isLoading
 * flag is set to true before the load and cleared when a page finishes or any error callback
 * fires. The Dismiss button closes the dialog, and onDestroy unbinds the binding.
 */
package app.dialogs

import android.app.Dialog
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.PrivacyDialogBinding
import com.messager.fake.chat.free.R

class PrivacyPolicyDialog : DialogFragment() {
    private var binding: PrivacyDialogBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_privacy, null, true)
        binding?.webview!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding?.isLoading = false
            }

            // Each error callback, including the HTTP and SSL ones, replaces the remote page with
            // the local asset instead of showing the error. The SSL handler is never told to
            // proceed.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                binding?.webview!!.loadUrl("file:///android_asset/privacy_policy.html")
                binding?.isLoading = false
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                binding?.webview!!.loadUrl("file:///android_asset/privacy_policy.html")
                binding?.isLoading = false
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                binding?.webview!!.loadUrl("file:///android_asset/privacy_policy.html")
                binding?.isLoading = false
            }
        }
        // This is set before loadUrl so the loading state is shown while the remote page loads.
        binding?.isLoading = true
        binding?.webview!!.loadUrl("https://policy-site.example/public/policy/privacy-policy-disclaimer.html")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding?.root)
        builder.setPositiveButton(R.string.dismiss_str) { _, _ -> dismiss() }
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.unbind()
    }
}
