/*
 * Shows a payment page passed as raw HTML in the "code" argument and watches the page's navigation
 * to learn the payment outcome. An approved payment opens the thank-you screen with the user and
 * order ids, and a declined one opens the error screen. Both keep the checkout screen on the back
 * stack. A pending result leaves the page as it is.
 */
package pro.maximus.synergy.ui.online_payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentOnlinePaymentBinding
import timber.log.Timber

class OnlinePaymentFragment : Fragment(R.layout.fragment_online_payment) {

    private val binding: FragmentOnlinePaymentBinding by viewBinding(FragmentOnlinePaymentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives an empty page. The newline-free copy is only logged; the web
        // view receives the HTML unchanged.
        val paymentDataKey = arguments?.getString("code") ?: ""
        val paymentData = paymentDataKey.replace("\n", "")

        setupWebView(paymentDataKey)

        Timber.d(paymentData)
    }

    private fun setupWebView(paymentData: String) {
        // JavaScript is enabled so the payment page's own scripts can run.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                Timber.d("shouldOverrideUrlLoading, url: $url")

                when {
                    // The checks run in order, so a URL containing both markers counts as
                    // approved.
                    url?.contains("/payApproved") == true -> {
                        val orderNum =
                            url.substringAfter("payApproved/", "").replace("payApproved/", "")
                        Timber.d("PayApproved, orderNum: $orderNum")

                        Timber.d("Payment payApproved")
                        // Bundle.getInt returns 0 for a missing key, so -1 appears only when the
                        // fragment has no arguments at all.
                        val userId = arguments?.getInt("userId") ?: -1
                        val orderId = arguments?.getInt("orderId") ?: -1
                        findNavController().navigate(R.id.thankfulnessFragment, bundleOf("userId" to userId, "orderId" to orderId), navOptions {
                            // With inclusive = false, every screen above checkout is popped but
                            // checkout itself stays, so Back from the result screen returns to
                            // checkout.
                            popUpTo(R.id.checkoutFragment2) {
                                inclusive = false
                            }
                        })
                    }
                    url?.contains("/payDeclined") == true -> {
                        Timber.d("Payment declined")
                        findNavController().navigate(R.id.paymentErrorFragment, null, navOptions {
                            popUpTo(R.id.checkoutFragment2) {
                                inclusive = false
                            }
                        })
                    }
                    // A pending payment keeps the current page and triggers no navigation.
                    url?.contains("/payPending") == true -> {
                        Timber.d("Payment payPending")
                    }
                    else -> url?.let { view?.loadUrl(it) }
                }
                // Returning true tells the WebView the app has handled the URL, which is why other
                // URLs are loaded explicitly in the else branch.
                return true
            }
        }
        // With a null base URL, relative links inside the HTML resolve against about:blank.
        binding.webview.loadDataWithBaseURL(
            null,
            paymentData,
            "text/html",
            "utf-8",
            null
        )
    }
}
