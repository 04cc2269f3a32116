/*
 * Compound view that inflates the image_text_button layout into itself and exposes setters for its
 * icon, its name text, its suffix text and the size of the name text. The views are looked up by
 * id after inflation and kept in fields, so each setter is a single call on a child view.
 */
package com.dorraria.yuyi.v2.mytask.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;

public class ImageTextButton extends LinearLayout {
    private Context mContext;
    /**
     * These stay null until a constructor binds them from the inflated layout.
     */
    private ImageView mImgView = null;
    private TextView tvAttachmentName = null;
    private TextView tvSuffix = null;

    public ImageTextButton(Context context) {
        super(context);
        // The first two constructors inflate the layout and bind the child views. The setters below
        // depend on it.
        LayoutInflater.from(context).inflate(R.layout.image_text_button, this, true);

        mContext = context;
        // attachToRoot is true, so the layout's children belong to this view and findViewById on
        // this finds them.
        mImgView = (ImageView) findViewById(R.id.attachment_icon);
        tvAttachmentName = (TextView) findViewById(R.id.tv_attachment_name);
        tvSuffix = (TextView) findViewById(R.id.tv_suffix_name);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_text_button, this, true);

        mContext = context;
        mImgView = (ImageView) findViewById(R.id.attachment_icon);
        tvAttachmentName = (TextView) findViewById(R.id.tv_attachment_name);
        tvSuffix = (TextView) findViewById(R.id.tv_suffix_name);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        // This constructor only forwards to LinearLayout; it neither inflates the layout nor binds
        // the child fields.
        super(context, attrs, defStyle);
    }

    /*
     * 设置imageButton图片资源
     */
    public void setImageResource(int id) {
        mImgView.setImageResource(id);
    }

    /*
     * 设置imageButton的名称TextView内容
     */
    public void setText(String s) {
        tvAttachmentName.setText(s);
    }

    /**
     * TranslationAttachmentView passes the extension with a leading dot here, e.g. ".pdf".
     */
    public void setSuffix(String s) {
        tvSuffix.setText(s);
    }

    /*
     * 设置TextView上字体大小
     */
    public void setTextSize(float s) {
        // TextView.setTextSize(float) takes scaled pixels (sp); only the name text changes, and
        // the suffix keeps its layout size.
        tvAttachmentName.setTextSize(s);
    }
}
