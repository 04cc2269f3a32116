/*
 * Shows the user's saved addresses with a loading, error or success overlay, and lets them edit,
 * delete, set a default, add new ones up to a cap, and pick one when opened for a result. loadData
 * asks AddressViewModel for the list. addressListResult then fills the adapter, updates the
 * account's stored default address and posts to "select_address". actionResult, or a
 * "fresh_address_list" bus event, requests another load and sets needRefresh. That flag decides
 * whether the next list result re-posts or clears the caller's selection. multiState is a lateinit
 * assigned in initView, so the observers that use it depend on initView having run first.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.MyAddressAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.databinding.FragmentMyAddressListBinding
import com.dorraria.woordee.orchardmodule.databinding.ViewFileEmptyBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.viewmodel.AddressViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

class MyAddressListFragment : BaseFragment<FragmentMyAddressListBinding>() {

    /**
     * Bound to the RecyclerView in initView; the observers switch it between loading, error and
     * success.
     */
    private lateinit var multiState: MultiStateContainer

    private val args: MyAddressListFragmentArgs by navArgs()

    private val addressViewModel by viewModels<AddressViewModel>()

    /**
     * Address waiting for delete confirmation: set when a delete button is tapped and read by the
     * popup's confirm listener, so it is initialized only after a delete tap.
     */
    internal lateinit var currentItem:AddressInfo

    /**
     * The add button refuses to open the add screen once the list holds this many entries.
     */
    private val maxSize = 5

    /**
     * Starts true, so the first list result syncs the selection. After each reload it is true only
     * when a result was requested and the reported value equals the passed address's id.
     */
    private var needRefresh = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyAddressListBinding {
        return FragmentMyAddressListBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            titleBar(binding.layoutTitle.root)
            init()
        }
    }

    /**
     * Lazy, so args and the view model are first touched from initView. A callback with the flag
     * false does nothing.
     */
    private val myAddressAdapter: MyAddressAdapter by lazy {
        MyAddressAdapter { addressInfo, isSetAddressDefault ->
            if (isSetAddressDefault)
                addressViewModel.setDefaultAddress(addressInfo.id)
        }.apply {
            // Item taps return an address only when the caller asked for a result: the tapped item
            // is posted on "select_address" and the screen closes.
            if (args.needResult) {
                setOnItemClickListener { adapter, view, position ->
                    val addressInfo = adapter.data[position] as AddressInfo
                    LiveEventBus.get<AddressInfo>("select_address")
                        .post(addressInfo)
                    finish()
                }
            }
            addChildClickViewIds(R.id.tv_edit, R.id.tv_delete)
            setOnItemChildClickListener { adapter, view, position ->
                val addressInfo = adapter.data[position] as AddressInfo
                when (view.id) {
                    R.id.tv_edit -> {
                        // The third argument is true when this is the only address in the list.
                        findNavController().navigate(
                            MyAddressListFragmentDirections.actionMyAddressListFragmentToMyAddressAddFragment(
                                true,
                                addressInfo,
                                myAddressAdapter.data.size == 1
                            )
                        )
                    }
                    R.id.tv_delete -> {
                        // Stored before showing the popup, because the single lazily built popup
                        // reads currentItem only when the user confirms.
                        currentItem = addressInfo
                        XPopup.Builder(requireContext()).asCustom(deleteTipPopup).show()
                    }
                }
            }
        }
    }

    /**
     * Built once and reused for every delete; its confirm listener asks the view model to delete
     * the stored item.
     */
    private val deleteTipPopup by lazy {
        CommonConfirmPopup(
            requireContext(),
            getString(R.string.title_dialog_delete_address),
            confirmBackgroundRes = R.drawable.shape_btn_exit,
            confirmStr = getString(R.string.text_delete),
            confirmListener = {
                addressViewModel.deleteAddress(currentItem.id)
            }
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            layoutTitle.root.setBackgroundColor(
                ColorUtils.getColor(R.color.title_green)
            )
            layoutTitle.tvTitle.text = getString(R.string.title_my_address)
            ClickUtils.applySingleDebouncing(layoutTitle.ivBack) {
                finish()
            }
            rvAddress.init(
                LinearLayoutManager(requireContext()),
                myAddressAdapter,
            )
            // The adapter shows this view whenever its list is empty.
            val inflate = ViewFileEmptyBinding.inflate(layoutInflater, rvAddress, false)
            inflate.tvEmpty.text = getString(R.string.empty_address_list)
            myAddressAdapter.setEmptyView(inflate.root)
            ClickUtils.applySingleDebouncing(btnConfirm) {
                // With maxSize 5, a list of 5 shows the error tip, while a list of 4 opens the add
                // screen.
                if (myAddressAdapter.data.size >= maxSize) {
                    MyToastUtils.showCenterTip(getString(R.string.error_max_address))
                    return@applySingleDebouncing
                }
                // Opens the add screen in create mode with no address; the third argument is true
                // when no addresses exist yet.
                findNavController().navigate(
                    MyAddressListFragmentDirections.actionMyAddressListFragmentToMyAddressAddFragment(
                        false,
                        null,
                        myAddressAdapter.data.isEmpty()
                    )
                )
            }

            multiState = rvAddress.bindMultiState()
            // The loading state stays until the first list result or error arrives.
            multiState.show(CustomLoadingState::class.java) {}
        }
    }

    override fun loadData() {
        super.loadData()
        addressViewModel.getTrAddressList()
    }

    override fun initObserver() {
        super.initObserver()
        addressViewModel.run {
            apiException.observe(this@MyAddressListFragment) {
                // Retry calls loadData again without changing needRefresh.
                multiState.show(CustomErrorState::class.java) {
                    (it as CustomErrorState).run {
                        retry {
                            loadData()
                        }
                        errorMsg = StringUtils.getString(R.string.tv_server_exception)
                    }
                }
            }
            addressListResult.observe(this@MyAddressListFragment) {
                multiState.show(SuccessState::class.java) {}
                myAddressAdapter.setList(it)
                // Records whether the address passed in args is still in the list.
                var isSelectedFound = false
                if (it.isNotEmpty()) {
                    it.forEach { addressInfo ->
                        if (addressInfo.defaultStatus == 1) {
                            // Each entry with defaultStatus 1 is stored in turn, so if several
                            // match, the last one wins.
                            AccountHelper.setUserDefaultAddress(addressInfo)
                        }

                        // Re-posts the fresh copy of the passed address so the caller sees any
                        // edits.
                        if (needRefresh && addressInfo.id == args.myAddressInfo?.id) {
                            isSelectedFound = true
                            LiveEventBus.get<AddressInfo>("select_address").post(addressInfo)
                        }
                    }
                } else {
                    // An empty list clears the stored default address.
                    AccountHelper.setUserDefaultAddress(null)
                }
                // the selected address is no longer in the list, clear the selection
                if (needRefresh && args.needResult && !isSelectedFound) {
                    LiveEventBus.get<AddressInfo>("select_address").post(null)
                }
                // Returns to the top so a changed list is seen from its first entry.
                binding.rvAddress.scrollToPosition(0)
            }
            actionResult.observe(this@MyAddressListFragment){
                loadData()
                // Sets the flag for the next list result: a set-default or delete result triggers
                // a selection sync only when its value matches the passed address's id.
                needRefresh = args.needResult && (it == args.myAddressInfo?.id)
            }
        }

        // Reloads when a string is posted on "fresh_address_list"; that string is compared with
        // the passed address id in the same way as actionResult's value.
        LiveEventBus.get("fresh_address_list", String::class.java)
            .observe(this) {
                loadData()
                needRefresh = args.needResult && (it == args.myAddressInfo?.id)
            }
    }

}
