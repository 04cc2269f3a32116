/*
 * Three TaskStateFragment pages sit in a ViewPager2 linked to a tab layout, with taskType -1, 2
 * and 1 in page order. Swiping is disabled, so pages change only through the tabs. On each page
 * change the activity flags the selected fragment in two places. One is its own list. The other is
 * the set of fragments the FragmentManager actually holds, which need not be the list's instances,
 * so those are matched by taskType. It then broadcasts the page index.
 */
package com.dorraria.yuyi.v2.transreview

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.woordee.orchardmodule.base.BaseActivity
import com.dorraria.yuyi.im.databinding.ActivityTransReviewBinding
import com.dorraria.yuyi.v2.transreview.fragment.TaskStateFragment

class TransReviewActivity: BaseActivity<ActivityTransReviewBinding>() {

     /**
      * These are built once with the activity, and createFragment hands back these same instances.
      */
     val fragments =listOf<TaskStateFragment>(
        TaskStateFragment().apply { 
            arguments =Bundle().apply {
                putInt("taskType",-1)
            }
        },
        TaskStateFragment().apply {
            arguments =Bundle().apply {
                putInt("taskType",2)
            }
        },
        TaskStateFragment().apply {
            arguments =Bundle().apply {
                putInt("taskType",1)
            }
        }
    )

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("译文反馈")
        // Built with the activity, so the pages live in supportFragmentManager, which
        // onPageSelected searches.
        binding.viewpager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        //关闭边缘回弹效果
        binding.viewpager2.getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER
        //禁止滑动
        binding.viewpager2.isUserInputEnabled = false
        //设置缓存
        binding.viewpager2.offscreenPageLimit =
            ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.tablayout.setupViewPager(
            ViewPager2Delegate(binding.viewpager2, binding.tablayout, false)
        )
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For position 1, only the list fragment with taskType 2 becomes selected.
                fragments.forEachIndexed { index, taskStateFragment ->
                    taskStateFragment.selected = position == index
                }
                supportFragmentManager.fragments.filterIsInstance<TaskStateFragment>().forEach { attached ->
                    val index = fragments.indexOfFirst {
                        it.arguments?.getInt("taskType") == attached.arguments?.getInt("taskType")
                    }
                    attached.selected = position == index
                }
                // Subscribers to this key receive the page index, from 0 to 2.
                LiveEventBus.get<Int>("select_feed_page").post(position)
            }
        })
    }

    override fun getViewBinding(): ActivityTransReviewBinding {
        return ActivityTransReviewBinding.inflate(layoutInflater)
    }
}
