package com.dorraria.yuyi.v2.flutter

import android.content.Context
import android.view.View
import android.widget.TextView
import io.flutter.plugin.platform.PlatformView

/**
 * A native text view embedded in a Flutter page: shows the "text" of the creation params.
 */
class SimpleTextView(context: Context, viewId: Int, params: Map<String, Any>?) : PlatformView {

    private val textView = TextView(context).apply {
        id = viewId
        text = params?.get("text")?.toString() ?: ""
    }

    override fun getView(): View = textView

    override fun dispose() {}
}
