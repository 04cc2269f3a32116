package com.dorraria.yuyi.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The text box of the audit popup and the feedback item (their bindings use it as an EditText). */
class ScrollEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
