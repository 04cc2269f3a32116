/*
 * Gathers top-level extensions used across the module: dp and sp to pixel conversion with a
 * fallback path, small view helpers, a Flow builder that turns a suspending API call into UIResult
 * values, span helpers for SpannableString, and lookups that map level numbers, task type values
 * and prize category ids to strings or drawables. Strings and drawables are read through the
 * Blankj utility classes, so no Context is passed in. The functions keep no shared state. The
 * @JvmName functions at the end wrap the properties as plain functions.
 */
package com.dorraria.woordee.orchardmodule.common.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.net.ApiException
import com.dorraria.woordee.orchardmodule.common.net.UIResult
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.enumerate.GuidePages
import com.dorraria.woordee.orchardmodule.enumerate.PrizeCategory
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Converts through AutoSize using the current top activity, which is looked up on every read; if
 * that path throws for any reason, the plain ConvertUtils conversion is used instead.
 */
val Int.dp: Int get() = try {
    AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), this.toFloat())
} catch (e: Exception) {
    ConvertUtils.dp2px(this.toFloat())
}

val Int.sp: Int get() = try {
    AutoSizeUtils.sp2px(ActivityUtils.getTopActivity(), this.toFloat())
} catch (e: Exception) {
    ConvertUtils.sp2px(this.toFloat())
}

/**
 * Same fallback as Int.dp; the library result is turned into a Float afterwards.
 */
val Float.dp: Float get() = try {
    AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), this).toFloat()
} catch (e: Exception) {
    ConvertUtils.dp2px(this).toFloat()
}

val Float.sp: Float get() = try {
    AutoSizeUtils.sp2px(ActivityUtils.getTopActivity(), this).toFloat()
} catch (e: Exception) {
    ConvertUtils.sp2px(this).toFloat()
}


/**
 * 转16进制
 */
val Int.hexString: String get() = Integer.toHexString(this)

/**
 * Sets the layout manager before the adapter and disables the over-scroll glow. Decorations are
 * added, not replaced, so calling init twice on one RecyclerView stacks the same decorations
 * twice.
 */
fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>, decorations: Array<out RecyclerView.ItemDecoration> = emptyArray(), hasFixSize: Boolean = false) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    decorations.forEach { this.addItemDecoration(it) }
    this.overScrollMode = View.OVER_SCROLL_NEVER
    this.setHasFixedSize(hasFixSize)
}

/**
 * True hides the view and drops it from layout; false makes it visible again, whatever its state
 * was before.
 */
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone)
        View.GONE
    else
        View.VISIBLE
}

/**
 * Unlike setGone, the hidden view keeps its space in the layout.
 */
fun View.setInvisible(isInVisible: Boolean) {
    visibility = if (isInVisible)
        View.INVISIBLE
    else
        View.VISIBLE
}


/**
 * ViewPager2 holds its pages in an inner RecyclerView at child index 0. The safe cast makes this a
 * no-op if that child is not a RecyclerView.
 */
fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.apply {
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}

/**
 * Builds a new Typeface from the bundled asset on every call, so callers that style many views
 * repeat the load each time.
 */
fun TextView.typeface(context: Context) {                 //自定义字体
    val fontFamily = Typeface.createFromAsset(context.assets, "fonts/Altinn-DIN-Bold.ttf")
    this.typeface = fontFamily               //应用字体
}

/**
 * Runs block and emits one success when the response succeeds with non-null data. A successful
 * response whose data is null emits nothing, and the flow completes empty. A failed response
 * becomes an ApiException, which the catch turns into a failure item. Any other exception from
 * block is turned into a failure item the same way.
 */
fun <Response : Any> apiFlow(block: suspend () -> CommonResponse<Response>): Flow<UIResult<Response>> =
    flow<UIResult<Response>> {
        val response = block()
        if (response.isSuccess()) {
            response.data?.let {
                emit(UIResult.success(it))
            }
        } else {
            throw ApiException(response.code, response.msg)
        }
    }.catch {
        emit(UIResult.failure(it))
    }.flowOn(Dispatchers.IO)


/**
 * Removes each bracketed part that opens with an ASCII or full-width bracket and closes with
 * either kind, e.g. "苹果(红)" becomes "苹果". Empty brackets "()" are kept because at least one
 * character is required. With nesting, "a(b(c)d)" loses only "(b(c)" and becomes "ad)".
 */
val String.deleteBracketContent: String
    get() = this.replace(Regex("""[(（][^)）]+[)）]"""), "")


/**
 * 给富文本 增加点击事件
 * @param start 需要加入点击事件的 开始结束下标
 * @param end
 */
fun SpannableString.click(start: Int, end: Int, underLine: Boolean, color: Int, block: () -> Unit) {
    // The span covers [start, end) and does not grow when text is inserted at its edges. color is
    // passed to ColorUtils.getColor, so it is a color resource id, not an ARGB value. A
    // ClickableSpan only receives taps when the TextView has a movement method such as
    // LinkMovementMethod.
    this.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            block()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(color)
            ds.isUnderlineText = underLine
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * string 添加颜色
 * @param start 需要改变颜色的 开始结束下标
 * @param end
 * @param color
 */
fun SpannableString.changeColor(start: Int, end: Int, color: Int): SpannableString {
    // Colors the range through a ClickableSpan whose onClick does nothing, with the underline
    // forced off. The same instance is returned so calls can be chained.
    this.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(color)
            ds.isUnderlineText = false
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 已经初始化
 */
val Int.accountInit: Boolean
    get() {
        // True only when the value equals GuidePages.INITIALIZE.value.
        return this == GuidePages.INITIALIZE.value
    }


/*等级格式*/
val Int.Level: String
    get() = "Lv.${this}"

/**
 * 多倍浇水
 */
val Int.multipleTips: String
    get() = when (this) {
        // Only 5, 10 and 30 have their own texts; 1, 20 or any other value gets the
        // single-watering tip.
        5 -> StringUtils.getString(R.string.tv_water_times_5)
        10 -> StringUtils.getString(R.string.tv_water_times_10)
        30 -> StringUtils.getString(R.string.tv_water_times_30)
        else -> StringUtils.getString(R.string.tv_single_watering_tips)
    }

val Int.level_tips: String
    get() = when (this) {
        // Levels 1 to 16 have their own strings, with level 1 using the unsuffixed R.string.level.
        // Any other value, such as 0 or 17, falls back to the level6 string.
        1 -> StringUtils.getString(R.string.level)
        2 -> StringUtils.getString(R.string.level2)
        3 -> StringUtils.getString(R.string.level3)
        4 -> StringUtils.getString(R.string.level4)
        5 -> StringUtils.getString(R.string.level5)
        6 -> StringUtils.getString(R.string.level6)
        7 -> StringUtils.getString(R.string.level7)
        8 -> StringUtils.getString(R.string.level8)
        9 -> StringUtils.getString(R.string.level9)
        10 -> StringUtils.getString(R.string.level10)
        11 -> StringUtils.getString(R.string.level11)
        12 -> StringUtils.getString(R.string.level12)
        13 -> StringUtils.getString(R.string.level13)
        14 -> StringUtils.getString(R.string.level14)
        15 -> StringUtils.getString(R.string.level15)
        16 -> StringUtils.getString(R.string.level16)
        else -> StringUtils.getString(R.string.level6)
    }

val Int.levelTreeIocn: Drawable?
    get() = when (this) {
        // Levels 1 to 16 pick their own drawable, and every other value, including 0, shows the
        // level16 drawable.
        1 -> ResourceUtils.getDrawable(R.drawable.level1)
        2 -> ResourceUtils.getDrawable(R.drawable.level2)
        3 -> ResourceUtils.getDrawable(R.drawable.level3)
        4 -> ResourceUtils.getDrawable(R.drawable.level4)
        5 -> ResourceUtils.getDrawable(R.drawable.level5)
        6 -> ResourceUtils.getDrawable(R.drawable.level6)
        7 -> ResourceUtils.getDrawable(R.drawable.level7)
        8 -> ResourceUtils.getDrawable(R.drawable.level8)
        9 -> ResourceUtils.getDrawable(R.drawable.level9)
        10 -> ResourceUtils.getDrawable(R.drawable.level10)
        11 -> ResourceUtils.getDrawable(R.drawable.level11)
        12 -> ResourceUtils.getDrawable(R.drawable.level12)
        13 -> ResourceUtils.getDrawable(R.drawable.level13)
        14 -> ResourceUtils.getDrawable(R.drawable.level14)
        15 -> ResourceUtils.getDrawable(R.drawable.level15)
        16 -> ResourceUtils.getDrawable(R.drawable.level16)
        else -> ResourceUtils.getDrawable(R.drawable.level16)
    }


/**
 * 单行文字右对齐，多行文字左对齐
 */
val TextView.setTextGravity: Unit
    get() {
        // Every read of this property adds a one-shot pre-draw listener that removes itself.
        // Gravity is evaluated before the next draw, and returning true lets the draw proceed.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                // lineCount is only known once layout has run, which is why the check waits for
                // pre-draw; an empty text (0 lines) counts as one line. Assigning a bare
                // horizontal gravity also sets the vertical gravity to top, so an earlier
                // center_vertical is lost.
                if (lineCount <= 1) {
                    gravity = Gravity.RIGHT
                } else {
                    gravity = Gravity.LEFT
                }
                return true
            }
        })
    }

/*交易单号*/
val String.buildTransaction: String
    get() {
        // Appends the current time in milliseconds to the prefix; an empty prefix yields just the
        // millisecond count, e.g. "pay" gives "pay" followed by those digits.
        if (length == 0){
            return System.currentTimeMillis().toString()
        }else{
            return "$this${System.currentTimeMillis()}"
        }
    }

/*金币格式转换*/
val String.formatGoldNumber: String
    get() {
        var isReturnInt: String = this
        // parseInt sits outside the try, so text that is not an integer, such as "" or "12.5",
        // throws to the caller. Values of 9999 or below, including negatives, are returned
        // unchanged.
        if (Integer.parseInt(this) > 9999) {
            try {
                var gold = this.toDouble()
                // Divides by 1000 and rounds half-up to two decimals: "12500" gives 12.50, shown
                // as "12.5k"; "20000" gives 20.00, shown as "20k". With scale 2 the text always
                // has a decimal point, so the k form is returned.
                val big: java.math.BigDecimal = java.math.BigDecimal(gold / 1000).setScale(2, BigDecimal.ROUND_HALF_UP)
                if (big.toString().indexOf(".") > 0) {
                    val df = DecimalFormat("0.##")
                    df.roundingMode = RoundingMode.FLOOR
                    return "${df.format(big.toString().toDouble())}k"
                }
            } catch (e: Exception) {
            }

        }
        return isReturnInt
    }


fun Int.isReceive(): Boolean {
    // True only for 1.
    return this == 1
}

val String.eventGardenTask: Any?
    get() = when (this) {
        // Maps each task type value to its event key; an unmatched value hits the empty else block
        // and returns Unit, not null, which is why the type is Any?.
        TaskWaterDropType.SIGN.value -> {
            "event_garden_task_1"
        }
        TaskWaterDropType.REGULAR.value -> {
            "event_garden_task_2"
        }
        TaskWaterDropType.RESUME.value -> {
            "event_garden_task_3"
        }
        TaskWaterDropType.BINDWECHAT.value -> {
            "event_garden_task_4"
        }
        TaskWaterDropType.ENTERPRISEWECHAT.value -> {
            "event_garden_task_5"
        }
        TaskWaterDropType.MPWECHAT.value -> {
            "event_garden_task_6"
        }
        TaskWaterDropType.SHARE.value -> {
            "event_garden_task_7"
        }
        TaskWaterDropType.INVITE.value -> {
            "event_garden_task_8"
        }
        TaskWaterDropType.DNA.value -> {
            "event_garden_task_9"
        }
        TaskWaterDropType.CORPUS.value -> {
            "event_garden_task_10"
        }
        TaskWaterDropType.WOODEEPETASK.value -> {
            "event_garden_task_11"
        }
        TaskWaterDropType.WOODEEAUDITTASK.value -> {
            "event_garden_task_12"
        }
        TaskWaterDropType.WOODEEMARKTASK.value -> {
            "event_garden_task_13"
        }
        else -> {
        }
    }

val String.category: Drawable?
    get() = when (this) {
        // Unknown category ids get null, so callers must handle a missing icon.
        PrizeCategory.OTHER.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_other)
        }
        PrizeCategory.ELECTRONIC_PRODUCT.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_electronic_product)
        }
        PrizeCategory.MOTHER_BABY.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_mother_baby)
        }
        PrizeCategory.VIRTUAL.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_virtual)
        }
        else -> {
            null
        }
    }

val String.categoryBackground: Drawable?
    get() = when (this) {
        // Uses the same category ids as category, but returns the background shapes; unknown ids
        // get null.
        PrizeCategory.OTHER.category -> {
            ResourceUtils.getDrawable(R.drawable.shape_other_mask)
        }
        PrizeCategory.ELECTRONIC_PRODUCT.category -> {
            ResourceUtils.getDrawable(R.drawable.shape_electronic_product)
        }
        PrizeCategory.MOTHER_BABY.category -> {
            ResourceUtils.getDrawable(R.drawable.shape_mother_baby)
        }
        PrizeCategory.VIRTUAL.category -> {
            ResourceUtils.getDrawable(R.drawable.shape_virtual)
        }
        else -> {
            null
        }
    }

val String.category_change_bg: Drawable?
    get() = when (this) {
        // Same id mapping again, returning the mask icons; unknown ids get null.
        PrizeCategory.OTHER.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_other_mask)
        }
        PrizeCategory.ELECTRONIC_PRODUCT.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_electronic_product_mask)
        }
        PrizeCategory.MOTHER_BABY.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_mother_baby_mask)
        }
        PrizeCategory.VIRTUAL.category -> {
            ResourceUtils.getDrawable(R.drawable.icon_virtual_mask)
        }
        else -> {
            null
        }
    }

fun Int.isReceivedPrize():Boolean{
    // Unlike isReceive, true only for 0.
    return this==0
}


 val Int.maxLevel: Boolean get() {
    // True only when the value is 1.
    return this == 1
}


// The getter forms some callers use for the properties above (as Java would see them).
@JvmName("dpOf") fun getDp(value: Int): Int = value.dp
/**
 * Shares the JVM name dpOf with the Int overload; the different parameter types keep the two
 * signatures apart, and spOf works the same way.
 */
@JvmName("dpOf") fun getDp(value: Float): Float = value.dp
@JvmName("toDp") fun Int.getDp(): Int = dp
@JvmName("spOf") fun getSp(value: Int): Int = value.sp
@JvmName("spOf") fun getSp(value: Float): Float = value.sp
@JvmName("toLevel") fun Int.getLevel(): String = Level
@JvmName("isMaxLevel") fun Int.getMaxLevel(): Boolean = maxLevel
@JvmName("levelTreeIocnOf") fun getLevelTreeIocn(level: Int): Drawable? = level.levelTreeIocn
@JvmName("toLevelTreeIocn") fun Int.getLevelTreeIocn(): Drawable? = levelTreeIocn
@JvmName("formatGoldNumberOf") fun getFormatGoldNumber(value: String): String = value.formatGoldNumber
@JvmName("categoryOf") fun getCategory(categoryId: String): Drawable? = categoryId.category
@JvmName("categoryBackgroundOf") fun getCategoryBackground(categoryId: String): Drawable? = categoryId.categoryBackground
@JvmName("categoryChangeBgOf") fun getCategory_change_bg(categoryId: String): Drawable? = categoryId.category_change_bg
@JvmName("toLevelTips") fun Int.getLevel_tips(): String = level_tips
/**
 * The two getAccountInit forms have separate JVM names, so the top-level and extension versions do
 * not clash.
 */
@JvmName("accountInitOf") fun getAccountInit(isInit: Int): Boolean = isInit.accountInit
@JvmName("toAccountInit") fun Int.getAccountInit(): Boolean = accountInit
@JvmName("buildTransactionOf") fun getBuildTransaction(type: String): String = type.buildTransaction
@JvmName("multipleTipsOf") fun getMultipleTips(times: Int): String = times.multipleTips
@JvmName("toEventGardenTask") fun String.getEventGardenTask(): Any? = eventGardenTask
/**
 * Takes the view as an explicit argument and forwards to the extension.
 */
@JvmName("setGoneOf") fun setGone(view: View, isGone: Boolean) = view.setGone(isGone)
