package com.dorraria.yuyi.v2.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatUtil {

    /**
     * True for a whole amount: 30.0 is, 30.5 is not.
     */
    fun isInt(value: Double): Boolean = value % 1.0 == 0.0

    /**
     * At most two decimals, without trailing zeros: 120.5 gives "120.5", 0.1 + 0.2 gives "0.3".
     */
    fun formatDouble(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
