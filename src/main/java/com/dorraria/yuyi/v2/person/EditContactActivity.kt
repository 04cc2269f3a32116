/*
 * Edits a contact pair made of an email address and a QQ number. The two fields are prefilled from
 * the "email" and "qq" extras. The confirm button is enabled only while both fields are non-blank.
 * A click runs saveInfo, which validates both values and passes a ContractInfo to the view model.
 * When the view model's saveContractInfo emits, the activity returns RESULT_OK with a ContractInfo
 * under "contractInfo" and finishes.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.ContractInfo
import com.dorraria.yuyi.v2.vmodel.PersonProduceViewModel

class EditContactActivity : BaseActivity<PersonProduceViewModel>() {

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(PersonProduceViewModel::class.java)
        mViewModel?.run {
            allowRefresh = false
        }
    }

    override fun onPageRefresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_contact)
        setTitle("编辑联系方式")
        // A missing extra becomes an empty field rather than the text "null".
        initViewData(intent.getStringExtra("email"),intent.getStringExtra("qq"))
        observerData()
        val btn_ok = findViewById<Button>(R.id.btn_ok)
        btn_ok.setOnSingleClickListener({
            saveInfo()
        })
    }
    private fun observerData() {
        mViewModel?.run {
            saveContractInfo?.observe(this@EditContactActivity, Observer {
                // The result is rebuilt from the fields' text when the save result arrives, not
                // taken from the object passed to the view model.
                setResult(Activity.RESULT_OK, Intent().putExtra("contractInfo",ContractInfo(
                    findViewById<EditText>(R.id.edt_mailbox).text.toString().trim(),
                    findViewById<EditText>(R.id.edt_qq_num).text.toString().trim())))
                finish()
            })
        }
    }

    private fun saveInfo() {
        val mail = findViewById<EditText>(R.id.edt_mailbox).text.toString().trim()
        val qq = findViewById<EditText>(R.id.edt_qq_num).text.toString().trim()

        if (!RegexUtils.isEmail(mail)) {
            ToastUtil.showMessage("请输入正确的邮箱")
            return
        }
        // The whole input must match: a digit 1 to 9 followed by at least four digits. So "12345"
        // passes, while "01234" and "1234" fail.
        if (!RegexUtils.isMatch("[1-9][0-9]{4,}", qq)) {
            ToastUtil.showMessage("请输入正确的QQ")
            return
        }
        mViewModel?.saveContractInfo(ContractInfo(findViewById<EditText>(R.id.edt_mailbox).text.toString().trim(),
            findViewById<EditText>(R.id.edt_qq_num).text.toString().trim()))
    }

    private fun initViewData(email: String?, qq: String?) {
        findViewById<EditText>(R.id.edt_mailbox).setText(email?:"")
        findViewById<EditText>(R.id.edt_mailbox).setSelection(findViewById<EditText>(R.id.edt_mailbox).text.toString().trim().length)
        findViewById<EditText>(R.id.edt_qq_num).setText(qq?:"")
        // textChanges emits the current text on subscribe, so the button's enabled state is set as
        // soon as the fields are filled. Each listener reads the other field directly so that both
        // must be non-blank.
        RxTextView.textChanges(findViewById<EditText>(R.id.edt_mailbox)).subscribe {
            findViewById<Button>(R.id.btn_ok).isEnabled =
                it.toString().trim().isNotEmpty()
                        && findViewById<EditText>(R.id.edt_qq_num).text.trim().isNotEmpty()
        }
        // This mirrors the mailbox listener, so typing in either field re-evaluates the same
        // two-field condition.
        RxTextView.textChanges(findViewById<EditText>(R.id.edt_qq_num)).subscribe {
            findViewById<Button>(R.id.btn_ok).isEnabled =
                it.toString().trim().isNotEmpty()
                        && findViewById<EditText>(R.id.edt_mailbox).text.trim().isNotEmpty()
        }
    }

}
