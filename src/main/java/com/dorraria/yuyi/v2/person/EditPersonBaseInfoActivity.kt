/*
 * Edits a person's basic profile. onCreate fills the form from a PersonBaseInfo passed as an
 * intent extra. The OK button checks the fields and builds a new PersonBaseInfo, which it hands to
 * the view model's saveBaseInfo. When the view model's saveBaseInfo live data emits, that built
 * object is returned as the activity result and the screen closes. myBaseInfo holds the incoming
 * record and personBaseInfo the outgoing one, and both the click handler and the observer share
 * them. Gender, education and experience come from pick-lists, and when auditStatus is "y" the two
 * name fields are locked.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.PersonBaseInfo
import com.dorraria.yuyi.v2.bean.SimpleDataBean
import com.dorraria.yuyi.v2.vmodel.PersonProduceViewModel

class EditPersonBaseInfoActivity:  BaseActivity<PersonProduceViewModel>() {

    /**
     * Set only in initViewData; without a "PersonBaseInfo" extra the OK button saves nothing.
     */
    lateinit var myBaseInfo: PersonBaseInfo
    /**
     * Outgoing record, rebuilt on every OK press that passes all checks; it stays null until the
     * first save attempt, and the save observer reads it.
     */
    var personBaseInfo: PersonBaseInfo? = null
    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(PersonProduceViewModel::class.java)
        mViewModel?.allowRefresh = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_person_base_info)
        setTitle("编辑基本信息")

        // Without this extra the form stays blank, myBaseInfo is never set and OK does nothing.
        intent.getSerializableExtra("PersonBaseInfo")?.let {
             initViewData(it as PersonBaseInfo)
        }
        // The observer is registered before the click listeners exist, so it is in place before
        // any save can be requested.
        observerData()

        initListener()
    }

    private fun observerData() {
        // The emitted value itself is ignored; any emission returns the locally built
        // personBaseInfo and finishes.
        mViewModel?.saveBaseInfo?.observe(this) {
            // Audited name fields were not sent, so keep the original values in the result
            if (myBaseInfo.auditStatus == "y"){
                personBaseInfo?.realName = myBaseInfo.realName
                personBaseInfo?.nickname = myBaseInfo.nickname
            }
            // The result uses the same "PersonBaseInfo" key as the input extra, so the caller
            // reads it back the same way it sent it.
            setResult(Activity.RESULT_OK, Intent().putExtra("PersonBaseInfo", personBaseInfo))
            finish()
        }


    }

    private fun initListener() {

        findViewById<Button>(R.id.btn_ok).setOnSingleClickListener {
            if (!::myBaseInfo.isInitialized) return@setOnSingleClickListener
            val auditStatus = myBaseInfo.auditStatus

            // With auditStatus "y", both names go out as null rather than as the disabled fields'
            // text.
            val realName: String? = if(auditStatus == "y") null else findViewById<EditText>(R.id.tv_real_name).text.toString().trim()
            val nickName: String? = if(auditStatus == "y") null else findViewById<EditText>(R.id.tv_nick_name).text.toString().trim()
            val garden = findViewById<TextView>(R.id.tv_garden).text.toString().trim()
            val age = findViewById<EditText>(R.id.tv_age).text.toString().trim()
            val school = findViewById<EditText>(R.id.tv_school).text.toString().trim()
            val education = findViewById<TextView>(R.id.tv_education).text.toString().trim()
            val profession = findViewById<EditText>(R.id.tv_profession).text.toString().trim()
            val exp = findViewById<TextView>(R.id.tv_exp).text.toString().trim()
            val location = findViewById<EditText>(R.id.tv_location).text.toString().trim()



            // This reads the field itself, not realName, so a locked but prefilled name still
            // passes; checks run top to bottom and only the first empty field is reported.
            if (findViewById<EditText>(R.id.tv_real_name).text.toString().trim().isEmpty()) {
                ToastUtil.showMessage("姓名不可为空")
                return@setOnSingleClickListener
            }

            if (findViewById<EditText>(R.id.tv_nick_name).text.toString().trim().isEmpty()) {
                ToastUtil.showMessage("昵称不可为空")
                return@setOnSingleClickListener
            }
            if (garden.isEmpty()) {
                ToastUtil.showMessage("性别不可为空")
                return@setOnSingleClickListener
            }
            if (age.isEmpty()) {
                ToastUtil.showMessage("年龄不可为空")
                return@setOnSingleClickListener
            }
            if (school.isEmpty()) {
                ToastUtil.showMessage("院校不可为空")
                return@setOnSingleClickListener
            }
            if (education.isEmpty()) {
                ToastUtil.showMessage("学历不可为空")
                return@setOnSingleClickListener
            }
            if (profession.isEmpty()) {
                ToastUtil.showMessage("专业不可为空")
                return@setOnSingleClickListener
            }
            if (exp.isEmpty()) {
                ToastUtil.showMessage("翻译年限不可为空")
                return@setOnSingleClickListener
            }
            if (location.isEmpty()) {
                ToastUtil.showMessage("地址不可为空")
                return@setOnSingleClickListener
            }

            // Reverse of the mapping in initViewData: "男" gives "0", and any other text gives "1".
            val sex = if(garden == "男") "0" else "1"
            // Text that is not a number becomes 0 and is rejected. Only 1 to 99 inclusive pass:
            // "25" is accepted, while "0", "100" and "abc" are not.
            val ages =  age.toIntOrNull() ?: 0
            if (ages !in 1..99) {
                ToastUtil.showMessage("年龄须在0-100之间")
                return@setOnSingleClickListener
            }

            // This screen does not edit qq and email; they are sent as they were, since the save
            // keeps what it is sent.
            personBaseInfo = PersonBaseInfo(realName,nickName,sex,ages,
                school,education,profession,exp,location,
                myBaseInfo.qq,myBaseInfo.email,myBaseInfo.auditStatus)
            // personBaseInfo was assigned on the statement above, so it is non-null here.
            mViewModel?.saveBaseInfo(personBaseInfo!!)

        }


        // Each pick-list writes the chosen text into its TextView, and OK later reads that text
        // back as the field value.
        findViewById<TextView>(R.id.tv_garden).setOnSingleClickListener {
            val list = arrayListOf(SimpleDataBean("男"), SimpleDataBean("女"))
            SelectItemDialog(this, list, object : SelectItemDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_garden).setText(list[position].des)
                }
            }, "请选择性别").show()

        }

        // The chosen label text is what gets sent as education.
        findViewById<TextView>(R.id.tv_education).setOnSingleClickListener {
            val list = arrayListOf(
                SimpleDataBean("博士及以上"),
                SimpleDataBean("硕士"),
                SimpleDataBean("本科"),
                SimpleDataBean("专科")
            )
            SelectItemDialog(this, list, object : SelectItemDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_education).setText(list[position].des)
                }
            }, "请选择学历").show()
        }

        // The label, such as "10年及以上", is sent verbatim as the experience value.
        findViewById<TextView>(R.id.tv_exp).setOnSingleClickListener {
            val list = arrayListOf(
                SimpleDataBean("3年"),
                SimpleDataBean("4年"),
                SimpleDataBean("5年"),
                SimpleDataBean("6年"),
                SimpleDataBean("7年"),
                SimpleDataBean("8年"),
                SimpleDataBean("9年"),
                SimpleDataBean("10年及以上")
            )
            SelectItemDialog(this, list, object : SelectItemDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_exp).setText(list[position].des)
                }
            }, "翻译年限").show()
        }

    }

    /**
     * myBaseInfo is assigned first, so it is set even if filling a later view throws. Any
     * exception is only printed, which leaves the remaining fields unfilled.
     */
    private fun initViewData(personBaseInfo: PersonBaseInfo) {
        try {
            myBaseInfo = personBaseInfo
            findViewById<EditText>(R.id.tv_real_name).setText(personBaseInfo.realName?:"")
            // Puts the cursor at the end of the name, for example at 2 for "张三".
            findViewById<EditText>(R.id.tv_real_name).setSelection(findViewById<EditText>(R.id.tv_real_name).text.toString().trim().length)
            findViewById<EditText>(R.id.tv_nick_name).setText(personBaseInfo.nickname?:"")
            // Only "0" shows 男; any other value, null included, shows 女, matching the save
            // mapping.
            findViewById<TextView>(R.id.tv_garden).setText("${if (personBaseInfo.sex == "0"){"男"} else {"女"}}")
            findViewById<EditText>(R.id.tv_age).setText("${personBaseInfo.age}")
            findViewById<EditText>(R.id.tv_school).setText(personBaseInfo.graduateSchool?:"")
            findViewById<TextView>(R.id.tv_education).setText(personBaseInfo.education?:"")
            findViewById<EditText>(R.id.tv_profession).setText(personBaseInfo.major?:"")
            findViewById<TextView>(R.id.tv_exp).setText(personBaseInfo.workLife?:"")
            findViewById<EditText>(R.id.tv_location).setText(personBaseInfo.city?:"")

            // Both branches set isEnabled explicitly, so the lock state always follows the current
            // record.
            if (personBaseInfo.auditStatus == "y"){
                findViewById<EditText>(R.id.tv_real_name).isEnabled = false
                findViewById<EditText>(R.id.tv_nick_name).isEnabled = false
            }else{
                findViewById<EditText>(R.id.tv_real_name).isEnabled = true
                findViewById<EditText>(R.id.tv_nick_name).isEnabled = true
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Empty: this screen has nothing of its own to reload.
     */
    override fun onPageRefresh() {
    }

}
