/*
 * Invoking it returns the fragment passed at construction, never a new one.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.fragment.app.Fragment

class FragmentProducerD(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
