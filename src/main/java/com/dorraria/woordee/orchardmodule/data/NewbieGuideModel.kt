/*
 * Mutable pairing of a nullable guide Controller with a nullable label.
 */
package com.dorraria.woordee.orchardmodule.data

import com.dorraria.woordee.orchardmodule.guide.core.Controller

data class NewbieGuideModel(
    var controller: Controller?,
    var guideLabel: String?
)
