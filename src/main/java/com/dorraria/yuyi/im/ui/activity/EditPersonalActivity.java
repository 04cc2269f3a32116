/*
 * Lets the user edit a personal status made of a mood emoji, a busy or free state and a
 * description, and sends it to the server. onCreate reads an optional TrUserDefineInfo from the
 * intent, shows defaults, and then replaces them with any stored values. The emoji grid and status
 * dialogs change the labels and iPosition. Saving builds the info object from the current labels
 * and iPosition and starts an update request. A successful reply hands the object back to the
 * caller.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.network.http.HttpException;
import com.dorraria.yuyi.im.server.response.SignResponse;
import com.dorraria.yuyi.im.server.response.TrUserDefineInfo;
import com.dorraria.yuyi.im.server.widget.EmojiGridDialog;
import com.dorraria.yuyi.im.server.widget.StatusMenuDialog;
import com.dorraria.yuyi.im.utils.EmojiUtils;

public class EditPersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares the last screen size measured by getWH.
     */
    public static int width;
    public static int height;
    LinearLayout moodLayout;
    LinearLayout statusLayout;
    TextView tvMood;
    TextView tvStatus;
    EditText decsEt;
    Button saveBtn;
    Button cancelBtn;
    StatusMenuDialog dialog;
    EmojiGridDialog emojiGridDialog;
    TrUserDefineInfo mTrUserDefineInfo;
    private final int UPDATEDEFINE = 1;
    /**
     * Index of the chosen mood, which saveHandler reads from emojiZhList. It becomes -1 when a
     * stored emoji name is not in that list.
     */
    int iPosition = 0;

    final String htmlStr = "<span class='rong-emoji-content' name='%s' style='width: 24px; height: 24px; line-height: 24px; background-image: url(//cdn.ronghub.com/emojis-hd.png?replace); background-position: %s; background-size: auto 24px; overflow: hidden; vertical-align: middle; font-size: 0 !important;'></span>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_layout);
        // May be null when the caller passes no profile. initShowView then keeps the defaults, and
        // saveHandler creates a new object.
        mTrUserDefineInfo = (TrUserDefineInfo) getIntent().getSerializableExtra("trUserDefine");
        setHeadVisibility(View.GONE);
        getWH();
        initView();

        EmojiUtils.Create();
    }

    void initView() {
        moodLayout = (LinearLayout) findViewById(R.id.mood_layout);
        statusLayout = (LinearLayout) findViewById(R.id.status_layout);
        moodLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        tvMood = (TextView) findViewById(R.id.mood_tv);
        tvStatus = (TextView) findViewById(R.id.status_tv);
        decsEt = (EditText) findViewById(R.id.et_dec);
        saveBtn = (Button) findViewById(R.id.btn_save);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // Defaults are index 0 of the tag list, the free status and a fixed description.
        // initShowView overwrites them if a profile was passed.
        tvMood.setText(EmojiUtils.Create().TagToString(EmojiUtils.Create().emojiTagList.get(iPosition)));
        tvStatus.setText(getString(R.string.free));
        decsEt.setText("接受咨询");

        initShowView();
    }

    void initShowView() {
        if (mTrUserDefineInfo == null) {
            return;
        }
        if (mTrUserDefineInfo.getEmoji() != null && !mTrUserDefineInfo.getEmoji().equals("")) {
            // Stored emoji is wrapped in brackets, e.g. "[name]"
            String zhName = mTrUserDefineInfo.getEmoji().substring(1, mTrUserDefineInfo.getEmoji().length() - 1);
            tvMood.setText(EmojiUtils.Create().zhToString(zhName));
            // indexOf gives -1 for an unknown name. saveHandler then keeps the stored emoji string
            // rather than indexing the list.
            iPosition = EmojiUtils.Create().emojiZhList.indexOf(zhName);
        }
        tvStatus.setText(mTrUserDefineInfo.getStateName());
        decsEt.setText(mTrUserDefineInfo.getText());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mood_layout) {
            moodLayoutHandler();
        } else if (id == R.id.status_layout) {
            statusLayoutHandler();
        } else if (id == R.id.btn_save) {
            saveHandler();
        } else if (id == R.id.btn_cancel) {
            cancelHandler();
        }
    }

    /**
     * Stores the default display size in the static fields, so each onCreate overwrites the
     * previous values.
     */
    void getWH() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        width = point.x;
        height = point.y;
    }

    void moodLayoutHandler() {
        // Any dialog still open is dismissed before the field is replaced, so the old one is not
        // left on screen.
        if (emojiGridDialog != null && emojiGridDialog.isShowing()) {
            emojiGridDialog.dismiss();
        }
        emojiGridDialog = new EmojiGridDialog(EditPersonalActivity.this);
        emojiGridDialog.show();
        emojiGridDialog.setListener(new EmojiGridDialog.GridViewListener() {
            @Override
            public void onItemClick(int position) {
                emojiGridDialog.dismiss();
                // The grid position indexes emojiTagList here, but saveHandler uses it on
                // emojiZhList, so the two lists must share indices.
                tvMood.setText(EmojiUtils.Create().TagToString(EmojiUtils.Create().emojiTagList.get(position)));
                iPosition = position;
            }
        });
    }

    void statusLayoutHandler() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new StatusMenuDialog(EditPersonalActivity.this);
        dialog.show();
        // The confirm button sets the busy label and the middle button sets free. saveHandler
        // derives the numeric state from this label text.
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvStatus.setText(R.string.be_busy);
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvStatus.setText(R.string.free);
            }
        });
    }

    void saveHandler() {
        // A negative iPosition can only come from initShowView, which runs only when the profile
        // is non-null. So the fallback getEmoji call has an object to read.
        String emoji = iPosition >= 0 ? "[" + EmojiUtils.Create().emojiZhList.get(iPosition) + "]" : mTrUserDefineInfo.getEmoji();
        String statusName = tvStatus.getText().toString();
        // 2 = busy, 1 = free
        int state = statusName.equals(getString(R.string.be_busy)) ? 2 : 1;
        String text = decsEt.getText().toString();
        if (mTrUserDefineInfo == null) {
            mTrUserDefineInfo = new TrUserDefineInfo();
        }
        mTrUserDefineInfo.setState(state);
        mTrUserDefineInfo.setStateName(statusName);
        mTrUserDefineInfo.setEmoji(emoji);
        mTrUserDefineInfo.setText(text);
        // For example, emoji "[smile]", status "Free" and text "hi" give "[smile]Free,hi".
        String html = emoji + statusName + "," + text;
        mTrUserDefineInfo.setHtml(html);
        // UPDATEDEFINE is the code that doInBackground and onSuccess match to handle this save.
        request(UPDATEDEFINE);
    }

    void cancelHandler() {
        finish();
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        if (requestCode == UPDATEDEFINE) {
            // Sends the object that saveHandler just filled in.
            return action.updateDefine(mTrUserDefineInfo);
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == UPDATEDEFINE) {
            SignResponse response = (SignResponse) result;
            // Only a result of 1 closes the screen. It returns code 100 with the updated object
            // under the same extra key that onCreate read. Any other result leaves the activity
            // open.
            if (response.getResult() == 1) {
                Intent intent = getIntent();
                intent.putExtra("trUserDefine", mTrUserDefineInfo);
                setResult(100, intent);
                finish();
            }
        }
        // The base handling runs for every request code, whether or not this one matched.
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // No handling of its own, so after a failure the activity stays open with the user's edits
        // intact.
        super.onFailure(requestCode, state, result);
    }
}
