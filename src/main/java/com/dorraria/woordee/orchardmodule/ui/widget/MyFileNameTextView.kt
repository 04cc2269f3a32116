/*
 * Shows a file name as two side-by-side text views, the base name and its extension, so a long
 * base name can be limited in width while the extension stays visible. Size, colour, name and
 * width budget come from XML attributes in init. The name is only split and laid out by
 * setFileName, which runs from onFinishInflate or setMyFileName.
 */
package com.dorraria.woordee.orchardmodule.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.getSp
import com.dorraria.woordee.orchardmodule.databinding.ViewMyFileNameBinding

class MyFileNameTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewMyFileNameBinding
    private var fileName=""
    /**
     * Total width budget in pixels shared by both parts; the name view gets whatever the measured
     * suffix leaves.
     */
    private var myMaxWidth=0

    init {
        val view = inflate(context, R.layout.view_my_file_name, this)
        binding = ViewMyFileNameBinding.bind(view)
        this.orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, R.styleable.MyFileNameTextView).run {
            // getLayoutDimension yields pixels, matching the COMPLEX_UNIT_PX unit used by
            // setMyTextSize; without the attribute, 12sp converted to pixels is used.
            setMyTextSize(getLayoutDimension(R.styleable.MyFileNameTextView_my_text_size, getSp(12)).toFloat())
            setMyTextColor(getColor(R.styleable.MyFileNameTextView_my_text_color, ColorUtils.getColor(R.color.color_666666)))
            fileName=getString(R.styleable.MyFileNameTextView_my_file_name)?:""
            myMaxWidth=getLayoutDimension(R.styleable.MyFileNameTextView_my_max_width, getDp(280))
            recycle()
        }
    }

    fun setMyTextSize(size:Float){
        binding.run {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
            tvSuffix.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
        }
    }

    fun setMyTextColor(color:Int){
        binding.run {
            tvName.setTextColor(color)
            tvSuffix.setTextColor(color)
        }
    }

    fun setMyFileName(name:String){
        this.fileName=name
        setFileName()
    }

    /**
     * An empty name returns early, so the views keep whatever they last showed.
     */
    private fun setFileName() {
        if (fileName.isNotEmpty()) {
            binding.run {
                val name = fileName.substringBeforeLast(".")
                // Split at the last dot: "report.v2.pdf" gives "report.v2" and "pdf", while
                // "README" gives "README" and an empty suffix, which clears the suffix view.
                val suffix = fileName.substringAfterLast('.', "")
                tvName.text = name
                tvSuffix.text = if (suffix.isEmpty()) "" else ".$suffix"
                // The suffix text is set first so it can be measured: with myMaxWidth 840px and
                // ".pdf" measuring 40px plus 8px of padding, the name view may use at most 792px.
                tvName.maxWidth = myMaxWidth - (tvSuffix.paint.measureText(tvSuffix.text.toString()) + tvSuffix.paddingLeft + tvSuffix.paddingRight).toInt()
                // When the base name alone is wider than its allowance, the suffix is shown
                // without its leading dot.
                if (isOverFlowed(name, tvName)) {
                    tvSuffix.text = suffix
                }
            }
        }
    }

    private fun isOverFlowed(content: String, view: TextView): Boolean {
        val availableSpace = view.maxWidth - view.paddingLeft - view.paddingRight
        val textWidth = view.paint.measureText(content)
        return textWidth > availableSpace
    }

    /**
     * onFinishInflate runs after XML inflation, once the attribute values read in init are in
     * place, so the name from the layout file is shown then.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setFileName()
    }
}
