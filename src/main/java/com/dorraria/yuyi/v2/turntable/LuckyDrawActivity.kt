/*
 * Hosts a navigation graph with two tab icons, one for the turntable page and one for the surprise
 * page, and picks which page is shown from the operation info passed in the intent. onCreate reads
 * that info, initView sets the graph and the starting tab and icon states, and initListener wires
 * the return and tab clicks. Fragments read operationListInfo back from this activity after they
 * attach.
 */
package com.dorraria.yuyi.v2.turntable

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jakewharton.rxbinding2.view.RxView
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.OperationListInfo
import kotlinx.android.synthetic.main.activity_lucky_draw.*

class LuckyDrawActivity : BaseActivity<BaseViewModel>() {

    // Set in initView. The click handlers use it, so initView must run before any click is
    // handled.
    lateinit var navHost: NavHostFragment
    var operationListInfo: OperationListInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_draw)
        // Null when the extra is missing. In that case initView leaves the graph's start
        // destination and both icons as the layout defines them.
        operationListInfo = intent.getSerializableExtra("operationListInfo") as OperationListInfo?
        initView()
        initListener()
    }

    override fun onPageRefresh() {

    }

    override fun createViewModel() {
    }


    private fun initView() {
        navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The graph must be set here before navigate can be called below.
        navHost.navController.setGraph(R.navigation.truntable_navigation)
        //活动页面操作
        operationListInfo?.let {
            // With no plate, the turntable tab is hidden and the surprise page opens at once.
            // Otherwise the graph's start destination stays.
            if (it.plate == null) {
                iv_turntable.visibility = View.GONE
                iv_turntable.setImageResource(R.drawable.ic_turntable_normal)
                iv_surprise.setImageResource(R.drawable.ic_surprise_selected)
                navHost.navController.navigate(R.id.surprise_fragment)
            } else {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_turntable_selected)
                iv_surprise.setImageResource(R.drawable.ic_surprise_normal)
            }
            //处理惊喜奖励
            if (it.surprise == null) {
                iv_surprise.visibility = View.GONE
            } else {
                iv_surprise.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        RxView.clicks(iv_return).subscribe {
            finish()
        }

        // Each tab click swaps the selected and normal images, then navigates to that tab's page.
        RxView.clicks(iv_turntable).subscribe {
            iv_turntable.setImageResource(R.drawable.ic_turntable_selected)
            iv_surprise.setImageResource(R.drawable.ic_surprise_normal)
            navHost.navController.navigate(R.id.turntable_fragment)
        }

        RxView.clicks(iv_surprise).subscribe {
            iv_turntable.setImageResource(R.drawable.ic_turntable_normal)
            iv_surprise.setImageResource(R.drawable.ic_surprise_selected)
            navHost.navController.navigate(R.id.surprise_fragment)
        }
    }
}
