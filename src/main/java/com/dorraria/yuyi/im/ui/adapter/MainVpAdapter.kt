/*
 * Feeds a ViewPager2 from a fixed map whose keys are the page indices.
 */
package com.dorraria.yuyi.im.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainVpAdapter(fragmentActivity: FragmentActivity, private val fragments: Map<Int, Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Keys must cover 0 until size, because a missing key throws IllegalStateException through
     * error().
     */
    override fun createFragment(position: Int): Fragment = fragments[position] ?: error("请确保fragments数据源和ViewPager2的index匹配设置")

}
