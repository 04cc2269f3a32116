/*
 * Lets the user add a project-experience entry, or edit or delete one passed in by the caller. If
 * the launching intent carries a ProjectExp under "ProjectExp", the form is prefilled and a delete
 * action appears in the title bar; otherwise the confirm button builds a new entry. Confirm
 * validates the three fields, writes them into projectExp and hands it to the view model's
 * saveProjectInfo. The observers registered in observerData watch for the view model's save or
 * delete result, set RESULT_OK with the entry or its id, and finish.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.ProjectExp
import com.dorraria.yuyi.v2.vmodel.PersonProduceViewModel
import com.dorraria.yuyi.v2.widget.ConfirmDialog

class AddProjectExpActivity : BaseActivity<PersonProduceViewModel>() {
    /**
     * Null in add mode until the first valid confirm. In edit mode it holds the caller's entry,
     * and that same instance is updated and sent back as the result.
     */
    private var projectExp: ProjectExp? = null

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
        setContentView(R.layout.activity_add_project_exp)
        setTitle("添加项目经验")
        // A missing extra means add mode, so the title, prefill and delete action below are
        // skipped.
        val extraInfo = intent.getSerializableExtra("ProjectExp")
        if (extraInfo != null) {
            setTitle("修改项目经验")
            projectExp = extraInfo as ProjectExp
            initViewData(projectExp!!)
            mTitleBarView.right_container_title_text?.visibility = View.VISIBLE
            mTitleBarView.right_container_title_text?.text = "删除"
            // Deletion goes through a confirmation dialog rather than calling the view model
            // directly.
            mTitleBarView.right_container?.setOnSingleClickListener {
                deleteProjectExp()
            }
        }
        observerData()
        val btn_ok = findViewById<Button>(R.id.btn_ok)
        btn_ok.setOnSingleClickListener({
            val project_name = findViewById<EditText>(R.id.et_project_name).text.toString().trim()
            val industry = findViewById<EditText>(R.id.et_industry).text.toString().trim()
            val project_des = findViewById<EditText>(R.id.et_project_des).text.toString().trim()
            if (project_name.isEmpty()) {
                ToastUtil.showMessage("请填写项目名称")
                return@setOnSingleClickListener
            }
            if (industry.isEmpty()) {
                ToastUtil.showMessage("请填写行业")
                return@setOnSingleClickListener
            }
            if (project_des.isEmpty()) {
                ToastUtil.showMessage("请填写项目描述")
                return@setOnSingleClickListener
            }
            // Length counts UTF-16 chars, so a description of 49 Chinese characters is rejected
            // and one of 50 passes.
            if (project_des.length < 50) {
                ToastUtil.showMessage("项目描述不能少于50个字")
                return@setOnSingleClickListener
            }
            // A new entry starts with a null id. In edit mode the existing object is updated in
            // place, so its id is kept. After the first confirm builds an entry, a second confirm
            // takes the else branch on that same object.
            if (projectExp == null) {
                projectExp = ProjectExp(
                    null,
                    project_name,
                    industry,
                    project_des
                )
            } else {
                projectExp!!.projectName = project_name
                projectExp!!.industryName = industry
                projectExp!!.projectDesc = project_des
            }
            mViewModel?.saveProjectInfo(projectExp!!)
        })
    }

    private fun deleteProjectExp() {
        ConfirmDialog.Builder(this)
            .setContent("是否确认删除")
            .setNegativeButton(R.string.common_cancel) {
            }
            .setPositiveButton(R.string.common_sure) {
                // If there is no entry or its id is null, confirming the dialog does nothing.
                projectExp?.run {
                    id?.let {
                        mViewModel?.deleteProjectExp(it)
                    }
                }
            }
            .build()
            .show()
    }

    private fun observerData() {
        mViewModel?.run {
            saveProjectExpInfo?.observe(this@AddProjectExpActivity, Observer {
                // Returns the current projectExp object, which holds the field values written at
                // the last confirm.
                setResult(Activity.RESULT_OK, Intent().putExtra("ProjectExp", this@AddProjectExpActivity.projectExp))
                finish()
            })
        }

        mViewModel?.run {
            deleteProjectExpInfo?.observe(this@AddProjectExpActivity, Observer {
                // The caller gets only the id under "id", read from the entry being edited.
                setResult(Activity.RESULT_OK, Intent().putExtra("id", this@AddProjectExpActivity.projectExp?.id))
                finish()
            })
        }
    }

    private fun initViewData(projectExp: ProjectExp) {
        this.projectExp = projectExp
        findViewById<EditText>(R.id.et_project_name).setText(projectExp.projectName)
        // Puts the cursor at the length of the trimmed name, which is the end of the text when it
        // has no surrounding spaces.
        findViewById<EditText>(R.id.et_project_name).setSelection(
            findViewById<EditText>(
                R.id.et_project_name
            ).text.toString().trim().length
        )
        findViewById<EditText>(R.id.et_industry).setText(projectExp.industryName)
        findViewById<EditText>(R.id.et_project_des).setText(projectExp.projectDesc)
    }
}
