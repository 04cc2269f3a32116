/*
 * Builds a modal confirm dialog from a fixed layout with an optional title, a message and up to
 * two buttons. Builder collects texts, click listeners and cancel flags, and build() passes them
 * to the private constructor, which at once creates the Dialog, inflates the layout, finds the
 * child views and applies title, content, buttons and cancel settings in that order. Nothing
 * appears until show() is called. Because every setting is applied during construction, changing a
 * Builder afterwards has no effect on a dialog already built from it.
 */
package com.dorraria.yuyi.v2.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;

/**
 * 全局弹框
 * */
public class ConfirmDialog {
    private Context context;
    private Dialog confirmDialog;
    private TextView positiveBtn, negativeBtn, titleTv, contentTv;
    private View customView, verticalLine, horizontalLine;
    private LinearLayout buttonLayout;
    private String title, content, positiveButton1Text, negativeButtonText;
    /**
     * Both default to false through Builder, so unless set, neither the back key nor a touch
     * outside closes the dialog.
     */
    boolean cancelable, outSideCancelable;
    private OnClickListener onPositiveClickListener, onNegativeClickListener;


    /**
     * All fields are copied before createCustomDialog() runs, because that method and its helpers
     * read them.
     */
    private ConfirmDialog(Builder builder) {
        context = builder.context;
        title = builder.title;
        content = builder.content;
        positiveButton1Text = builder.positiveButton1Text;
        negativeButtonText = builder.negativeButtonText;
        cancelable = builder.cancelable;
        outSideCancelable = builder.outSideCancelable;
        onPositiveClickListener = builder.onPositiveClickListener;
        onNegativeClickListener = builder.onNegativeClickListener;
        createCustomDialog();
    }

    private void createCustomDialog() {
        confirmDialog = new Dialog(context, R.style.AppTheme_ConfirmDialog);
        customView = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm_layout, null);
        confirmDialog.setContentView(customView);
        // Title and message ids come from the io.rong.imkit R class, the buttons and dividers from
        // the app's R; dialog_confirm_layout must contain all of these ids, or findViewById
        // returns null and the set* calls below throw NullPointerException.
        titleTv = (TextView) customView.findViewById(io.rong.imkit.R.id.tv_title);
        contentTv = (TextView) customView.findViewById(io.rong.imkit.R.id.tv_content);
        positiveBtn = (TextView) customView.findViewById(R.id.btn_positive);
        negativeBtn = (TextView) customView.findViewById(R.id.btn_negative);
        buttonLayout = (LinearLayout) customView.findViewById(R.id.layout_button);
        horizontalLine = customView.findViewById(R.id.horizontalLine);
        verticalLine = customView.findViewById(R.id.verticalLine);

        // Must run after the lookups above, since each helper writes to the views just found.
        setTitleView();
        setContentView();
        setButtonView();
        initSetting();

    }

    /**
     * 显示对话框
     */
    public void show() {
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        // Checks isShowing first, so calling dismiss on a hidden dialog does nothing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 对话框是否显示
     */
    public boolean isShowing() {
        return confirmDialog == null ? false : confirmDialog.isShowing();
    }


    /**
     * 设置Title
     */
    private void setTitleView() {
        // TextUtils.isEmpty treats null and "" alike; GONE also removes the title's space from the
        // layout.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
    }

    private void setContentView() {
        // The message view is never hidden; a null or empty content just leaves it blank.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        } else {
            contentTv.setText("");
        }
    }

    /**
     * Divider rules: with no button texts the whole button row and the horizontal divider go; if
     * either text is missing the vertical divider goes, as only one button remains. Example: only
     * a positive text gives a visible positive button, a hidden negative button, no vertical
     * divider and a visible horizontal divider.
     */
    private void setButtonView() {
        if (TextUtils.isEmpty(positiveButton1Text) && TextUtils.isEmpty(negativeButtonText)) {
            buttonLayout.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(positiveButton1Text)) {
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setText(positiveButton1Text);
        } else {
            positiveBtn.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            negativeBtn.setVisibility(View.VISIBLE);
            negativeBtn.setText(negativeButtonText);
        } else {
            negativeBtn.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }
        // A button given text but a null listener stays visible, yet a click neither dismisses nor
        // calls anything; with a listener the dialog is dismissed before onClick runs.
        positiveBtn.setOnClickListener(view -> {
            if (onPositiveClickListener != null) {
                confirmDialog.dismiss();
                onPositiveClickListener.onClick();
            }
        });
        negativeBtn.setOnClickListener(view -> {
            if (onNegativeClickListener != null) {
                confirmDialog.dismiss();
                onNegativeClickListener.onClick();
            }
        });
    }



    /**
     * Applies the two Builder flags: back key cancelling and cancelling on an outside touch.
     */
    private void initSetting() {
        if (confirmDialog != null) {
            /* 是否允许返回键back弹框消失 */
            confirmDialog.setCancelable(cancelable);
            /* 是否允许触摸弹框消失 */
            confirmDialog.setCanceledOnTouchOutside(outSideCancelable);
        }
    }

    /**
     * Each setter returns this for chaining; calling a setter again overwrites the earlier value.
     */
    public static class Builder {
        private Context context;
        private String title, content, positiveButton1Text, negativeButtonText;
        private boolean cancelable, outSideCancelable;
        private OnClickListener onPositiveClickListener, onNegativeClickListener;

        public Builder(Context c) {
            context = c;
        }

        /**
         * The int overloads resolve the string at once through context.getString, so an unknown id
         * throws Resources.NotFoundException here rather than in build().
         */
        public Builder setTitle(int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(int resId) {
            this.content = context.getString(resId);
            return this;
        }

        public Builder setContent(String contentStr) {
            this.content = contentStr;
            return this;
        }

        /**
         * Text and listener are always set together; the text alone decides whether the button is
         * shown.
         */
        public Builder setPositiveButton(int resId, final OnClickListener listener) {
            this.positiveButton1Text = context.getString(resId);
            onPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, final OnClickListener listener) {
            this.positiveButton1Text = text;
            onPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, final OnClickListener listener) {
            this.negativeButtonText = context.getString(resId);
            onNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, final OnClickListener listener) {
            this.negativeButtonText = text;
            onNegativeClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /**
         * Every call makes a new ConfirmDialog with its own Dialog, so one Builder can produce
         * several dialogs.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }

    /** 按钮点击事件 */
    public interface OnClickListener {
        /**
         * Takes no arguments and runs after the dialog has already been dismissed.
         */
        void onClick();
    }
}
