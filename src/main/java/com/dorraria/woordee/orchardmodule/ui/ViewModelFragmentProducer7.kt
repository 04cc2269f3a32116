/*
 * Each call hands back the same fragment passed at construction.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer7delegate(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
