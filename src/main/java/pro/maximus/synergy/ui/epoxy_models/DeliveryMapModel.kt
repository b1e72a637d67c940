/*
 * An Epoxy model that renders an HTML map string in a WebView. bind sets default WebView and
 * Chrome clients and adds a touch listener. It enables JavaScript, DOM storage and file/content
 * access, then loads mapHtml.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class DeliveryMapModel : EpoxyModelWithHolder<DeliveryMapModel.Holder>() {
    var mapHtml: String = ""

    override fun bind(holder: Holder) {
        holder.map.webViewClient = WebViewClient()
        holder.map.webChromeClient = object : WebChromeClient() {}

        // Keep the parent list from stealing gestures while the map is being touched
        holder.map.setOnTouchListener { v, event ->
            when (event.action) {
                // Only ACTION_UP releases the parent again. Every other action, including
                // ACTION_CANCEL, keeps interception blocked.
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                else -> v.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the event for the WebView itself to handle, so panning and
            // zooming the map still work.
            false
        }

        with(holder.map.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            allowFileAccess = true
            allowContentAccess = true
        }

        // The base URL gives the loaded HTML an origin to resolve relative links against. The null
        // last argument leaves the history URL unset.
        holder.map.loadDataWithBaseURL(
            "https://shop.example",
            mapHtml,
            "text/html",
            "UTF-8",
            null
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val map by bind<WebView>(R.id.wv_map)
    }
}
