/*
 * Declares an empty class carrying no fields or behavior.
 */
package com.dorraria.woordee.orchardmodule.data

class FinishTask {
}
