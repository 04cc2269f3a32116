/*
 * Hosts a navigation host fragment and chooses which screen of nav_graph opens first from the
 * intent's "page_content" extra. initView calls parseIntent, which compares that extra with the
 * PageSignal values. For the chosen screen, it inflates the graph, sets a start destination and
 * copies any other extras it needs into an arguments Bundle. That Bundle goes to the NavController
 * with the graph. An unmatched non-null signal finishes the activity, while a missing signal, or a
 * missing "data" or "treeId" for their pages, leaves no graph set.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseActivity
import com.dorraria.woordee.orchardmodule.common.PageSignal
import com.dorraria.woordee.orchardmodule.data.ProductInfo
import com.dorraria.woordee.orchardmodule.databinding.ActivityContentBinding

class ContentActivity : BaseActivity<ActivityContentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        parseIntent()



    }

    //处理跳转后需要显示的页面
    private fun parseIntent() {
        // The cast expects the layout's fragment container to hold a NavHostFragment; any other
        // fragment there throws ClassCastException.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragment.id) as NavHostFragment
        val navController = navHostFragment.navController

        // Bundle.get returns Any?, so each branch below matches only when this value equals a
        // PageSignal value under ==, including its type.
        val pageContent = intent?.extras?.get("page_content")
        if(pageContent!=null){
            if(pageContent==PageSignal.GOLD.value){
                //跳转到我的金币页面
                var goldNum = intent?.extras?.getInt("gold_num")
                // Bundle.getInt returns 0 for an absent key, so a missing "gold_num" still opens
                // the gold page with 0.
                if(goldNum!=null){
                    val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                    navGraph.setStartDestination(R.id.myGoldFragment)
                    val args = Bundle().apply {
                        putInt("gold_num", goldNum!!)
                    }
                    // Arguments given to setGraph become the start destination's arguments, so the
                    // key names must match what that fragment reads.
                    navController.setGraph(navGraph, args)
                }

            }else if(pageContent==PageSignal.DNA.value){
                //跳转到上传DNA页面
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                navGraph.setStartDestination(R.id.uploadDnaFragment)
                // This page takes no arguments, so null is passed.
                navController.setGraph(navGraph, null)
            }else if(pageContent==PageSignal.CONVERSION.value){
                //跳转到查看兑换结果页面
                var productInfo = intent?.extras?.getParcelable<ProductInfo>("data")
                // A missing "data" key leaves the host without a graph, and the activity stays
                // open with nothing shown.
                if(productInfo!=null){
                    val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                    navGraph.setStartDestination(R.id.myGoldConversionResultFragment)
                    val args = Bundle().apply {
                        putParcelable("productInfo", productInfo)
                    }
                    navController.setGraph(navGraph, args)
                }

            }else if(pageContent==PageSignal.CORPUS.value){
                //跳转到上传语料页面
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                navGraph.setStartDestination(R.id.uploadCorpusFragment)
                navController.setGraph(navGraph, null)
            }else if(pageContent==PageSignal.ADDRESS.value){
                //跳转到地址管理页面
                var needResult = intent?.extras?.getBoolean("needResult", false)

                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                navGraph.setStartDestination(R.id.myAddressListFragment)
                val args = Bundle().apply {
                    // The extras are non-null inside this branch, and the default is false, so the
                    // !! cannot fail here.
                    putBoolean("needResult", needResult!!)
                    // This stores the key with a null value, so the address list gets no
                    // preselected address.
                    putParcelable("myAddressInfo",null)
                }
                navController.setGraph(navGraph, args)
            }else if(pageContent== PageSignal.CHANGE_AWARD.value){
                //跳转到兑换奖励页面
                var treeId = intent?.extras?.getString("treeId")
                // A missing "changeTime" reads as 0; without "treeId" this method sets no graph.
                var changeTime = intent?.extras?.getInt("changeTime", 0)

                if(treeId!=null){
                    val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                    navGraph.setStartDestination(R.id.changeAwardFragment)
                    val args = Bundle().apply {
                        putString("treeId",treeId)
                        putInt("changeTime",changeTime!!)
                    }
                    navController.setGraph(navGraph, args)
                }
            }else if(pageContent== PageSignal.ADD_ADDRESS.value){
                //跳转到添加地址页面
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
                navGraph.setStartDestination(R.id.myAddressAddFragment)
                val args = Bundle().apply {
                    putBoolean("isEdit", false)
                    putParcelable("myAddressInfo",null)
                    // The add screen always opens in create mode (isEdit false) with isFirst true,
                    // whatever the intent holds.
                    putBoolean("isFirst",true)
                }
                navController.setGraph(navGraph, args)
            }else{
                // Any other signal value closes the activity at once.
                finish()
            }

        }
    }

    override fun getViewBinding(): ActivityContentBinding =
        ActivityContentBinding.inflate(layoutInflater)

    /**
     * Returns true unconditionally to the base class hook.
     */
    override fun isFullScreen(): Boolean = true

}
