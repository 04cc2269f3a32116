/*
 * Shows the user's gold balance and a two-column grid of gold-exchange products, and lets them
 * redeem a product, browse past exchanges or open the gold detail screen. The balance comes from
 * the navigation argument in loadData and is lowered locally after each successful exchange. The
 * product list, exchange records and exchange results arrive as LiveData from PopRequestViewModel,
 * observed in initObserver. Item clicks open one of three lazily built popups, chosen by stock and
 * balance. Two flags remember when a popup led to another screen, so that onResume can reopen that
 * popup on return.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.ProductListAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.ProductInfo
import com.dorraria.woordee.orchardmodule.databinding.FragmentMyGoldBinding
import com.dorraria.woordee.orchardmodule.enumerate.AwardType
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.ui.popup.GoldConversionPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldConversionRecordPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldNotEnoughPopup
import com.dorraria.woordee.orchardmodule.viewmodel.PopRequestViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

class MyGoldFragment : BaseFragment<FragmentMyGoldBinding>() {
    /**
     * Balance shown in tvMyGoldNum and checked on item clicks. It is never refetched: 500 gold
     * minus an exchange priced 120 shows 380.
     */
    private var currentGold = 0
    private val args: MyGoldFragmentArgs by navArgs()
    /**
     * Assigned in initView and used by the apiException and awardProduct observers, so it must be
     * bound before either of them emits.
     */
    private lateinit var multiState: MultiStateContainer
    internal val popRequestViewModel by viewModels<PopRequestViewModel>()

    // Set before navigating away so the popup is reopened on return
    internal var isExchangePopupJump = false
    /**
     * isExchangePopupJump pairs with exchangePopup, and isAddressPopupJump pairs with
     * conversionPopup.
     */
    internal var isAddressPopupJump = false

    override fun onCreate(savedInstanceState: Bundle?) {
        intercept = true
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared after its popup is shown, so a popup reopens once per navigation.
        // The popups are shown directly because XPopup.Builder already set them up on first use.
        if (isExchangePopupJump) {
            exchangePopup.show()
            isExchangePopupJump = false
        }
        if (isAddressPopupJump) {
            conversionPopup.show()
            isAddressPopupJump = false
        }
        // Runs on every resume, including the first, so stock changes made by an exchange are
        // reloaded when the user comes back.
        popRequestViewModel.getProductList(AwardType.GOLD_EXCHANGE.type)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTitle.root.setBackgroundColor(ColorUtils.getColor(R.color.color_f48e37))
        binding.layoutTitle.tvTitle.text = getString(R.string.title_my_gold)
        binding.layoutTitle.tvRight.text = getString(R.string.text_gold_detail)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivBack) {
            backAction()
        }
        ClickUtils.applySingleDebouncing(binding.layoutTitle.tvRight) {
            val navController = findNavController()
            val direction = MyGoldFragmentDirections.actionMyGoldFragmentToMyGoldDetailFragment()
            navController.navigate(direction)
        }
        ClickUtils.applySingleDebouncing(binding.tvConversion) {
            // Only requests the records. The popup or the empty-list toast comes later, from the
            // exchangeRecordResult observer.
            popRequestViewModel.getExchangeList()
        }
        binding.rvGoldProducts.init(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
            productAdapter
        )
        // Wraps the grid so the loading, error and success states replace it. Loading stays
        // visible until awardProduct or apiException arrives.
        multiState = binding.rvGoldProducts.bindMultiState()
        multiState.show<CustomLoadingState>()
    }

    override fun backAction() {
        super.backAction()
        finish()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyGoldBinding {
        return FragmentMyGoldBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.layoutTitle.root).init()
    }

    override fun loadData() {
        super.loadData()
        // The starting balance is taken from the navigation argument rather than from a request.
        currentGold = args.goldNum
        binding.tvMyGoldNum.text = currentGold.toString()
        popRequestViewModel.getTrDefaultAddress()
    }

    override fun initObserver() {
        super.initObserver()
        popRequestViewModel.run {
            apiException.observe(this@MyGoldFragment) {
                // Any API error replaces the grid with the error state. Retry requests the product
                // list and the default address again, but not records or exchanges.
                multiState.show<CustomErrorState>{
                    it.retry {
                        popRequestViewModel.getProductList(AwardType.GOLD_EXCHANGE.type)
                        popRequestViewModel.getTrDefaultAddress()
                    }
                    it.errorMsg = StringUtils.getString(R.string.tv_server_exception)
                }
            }
            awardProduct.observe(this@MyGoldFragment) {
                multiState.show<SuccessState>()
                productAdapter.setList(it)
            }
            exchangeRecordResult.observe(this@MyGoldFragment) {
                // Only records with type 1 are listed. When none remain, a toast appears instead
                // of the popup, and the event is logged in both cases.
                val recordList = it.records.filter { record -> record.type == 1 }
                if (recordList.isNotEmpty()) {
                    // The single exchangePopup instance is reused, and its recordList is replaced
                    // before each show.
                    XPopup.Builder(requireContext())
                        .asCustom(exchangePopup.apply { this.recordList = recordList })
                        .show()
                } else {
                    MyToastUtils.showCenterTip(getString(R.string.text_record_empty))
                }
                StatisticsHelp.setEvent("event_coin_exchange_list")
            }
            exchangeResult.observe(this@MyGoldFragment) {
                // Subtracts the price from the local balance without reloading it from the server.
                currentGold -= it.exchangePrice
                binding.tvMyGoldNum.text = currentGold.toString()
                // Posts true under the "task_finish" key so that other observers of that key can
                // react to the exchange.
                LiveEventBus.get<Boolean>("task_finish").post(true)
                // The purchase popup is dismissed before navigating to the result screen, which
                // receives a ProductInfo built from the response.
                conversionPopup.dismiss()
                findNavController().navigate(
                    MyGoldFragmentDirections.actionMyGoldFragmentToMyGoldConversionResultFragment(
                        ProductInfo(
                            it.productName,
                            it.exchangeCode,
                            it.createTime,
                            it.exchangePrice,
                            it.pic,
                            it?.productAttr,
                            it?.status,
                            it?.deliveryCompany,
                            it?.deliverySn
                        )
                    )
                )
            }
        }
        // Receives the address picked on the address list screen. Touching conversionPopup here
        // creates it if it does not exist yet.
        LiveEventBus.get("select_address", AddressInfo::class.java).observe(this) {
            conversionPopup.currentAddress = it
        }
    }

    /**
     * Stock is checked before balance. Stock 0 shows a toast whatever the balance is. With stock
     * 3, price 200 and balance 150, the not-enough popup opens. A price equal to the balance is
     * allowed.
     */
    private val productAdapter by lazy {
        ProductListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val product = data[position]
                if (product.stock > 0) {
                    if (currentGold >= product.exchangePrice) {
                        XPopup.Builder(requireContext())
                            .asCustom(conversionPopup.apply {
                                // The shared purchase popup is given its product before being
                                // shown.
                                isClickAward = true
                                award = product
                            })
                            .show()
                    } else {
                        XPopup.Builder(requireContext())
                            .asCustom(goldNotEnoughPopup)
                            .show()
                    }
                } else {
                    MyToastUtils.showCenterTip(getString(R.string.tip_product_empty))
                }
            }
        }
    }

    private val exchangePopup: GoldConversionRecordPopup by lazy {
        // The callback receives the tapped record and sets the flag first, so that onResume
        // reopens this list when the user returns from the result screen.
        GoldConversionRecordPopup(requireContext()) {
            isExchangePopupJump = true
            exchangePopup.dismiss()
            findNavController().navigate(
                MyGoldFragmentDirections.actionMyGoldFragmentToMyGoldConversionResultFragment(
                    ProductInfo(
                        it.productName,
                        it.exchangeCode,
                        it.createTime,
                        it.exchangePrice,
                        it.pic,
                        it.productAttr,
                        it.status,
                        it.deliveryCompany,
                        it.deliverySn
                    )
                )
            )
        }
    }
    private val goldNotEnoughPopup by lazy {
        GoldNotEnoughPopup(requireContext())
    }
    /**
     * The first callback confirms an exchange. The second opens the address list and sets the
     * flag, so the popup reopens on return and currentAddress may by then have been updated
     * through "select_address".
     */
    private val conversionPopup by lazy {
        GoldConversionPopup(requireContext(), { product, it ->
            popRequestViewModel.exchangeProduct(product.productId, it?.id)
            StatisticsHelp.setEvent(
                "event_coin_exchange_success", mapOf(
                    "trId" to SDKUtil.configModel.trId,
                    "productId" to product.productId,
                )
            )
        }, {
            isAddressPopupJump = true
            findNavController().navigate(MyGoldFragmentDirections.actionGlobalMyAddressListFragment(true, it))
        })
    }
}
