/*
 * Vertical list of attachment rows for OriginFile items, built by hand rather than through an
 * adapter. Callers hand over the list with setList and then call one of the notify methods to
 * rebuild the children. notifyDataSetChanged shows at most three file rows, plus a "..." row when
 * there are four or more files. notifyAllDataSetChanged shows one row per file. Taps go to the
 * optional OnItemClickListener with the row position and its file, or a null file for the "..."
 * row.
 */
package com.dorraria.yuyi.v2.mytask.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorraria.yuyi.v2.bean.OriginFile;

import java.util.List;

public class TranslationAttachmentView extends LinearLayout{

    /**
     * The list is kept by reference; edits to it show only after a notify call.
     */
    private List<OriginFile> mDatas;
    private OnItemClickListener listener;
    private Context mContext;

    public TranslationAttachmentView(Context context) {
        // Both shorter constructors chain here, so the vertical orientation is set whichever one
        // is used.
        this(context, null);
    }

    public TranslationAttachmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslationAttachmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public void setList(List<OriginFile> list) {
        // This only stores the list; call a notify method to rebuild the rows.
        mDatas = list;
    }

    /*
     * 加载item
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        this.removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Every row, including the first, gets a 12dp top margin, and all rows share this one
            // params object.
            lp.setMargins(0, ConvertUtils.dp2px(12), 0, 0);
            // With five files, indices 0 to 2 become file rows, index 3 becomes the "..." row, and
            // the loop stops there; with three files, no ellipsis is added.
            for (int i = 0; i < mDatas.size() && i <= 3; i++) {
                View v;
                if (i <= 2){
                    v = getView(i);
                } else {
                    v = getEllipsisView(i);
                }

                if (v == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                } else {
                    if (v.getParent() instanceof ViewGroup) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    this.addView(v, i, lp);
                }
            }
        }
    }

    public void notifyAllDataSetChanged() {
        this.removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ConvertUtils.dp2px(12), 0, 0);
            // There is no cap here: each entry in the list gets its own row.
            for (int i = 0; i < mDatas.size(); i++) {
                View v;
                v = getView(i);

                if (v == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                } else {
                    if (v.getParent() instanceof ViewGroup) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    this.addView(v, i, lp);
                }
            }
        }
    }

    /**
     * The index is passed back as the click position; in notifyDataSetChanged it is always 3.
     */
    private View getEllipsisView(int i) {
        TextView textView = new TextView(mContext);
        textView.setText("...");
        textView.setTextColor(Color.parseColor("#0C82FF"));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // No file belongs to the ellipsis row, so listeners receive null and must
                    // handle it.
                    listener.onItemClick(i, null);
                }
            }
        });

        return textView;
    }

    private View getView(int i) {
        final OriginFile mOriginFile = mDatas.get(i);
        final String mOriginFileName = mOriginFile.getName();

        final int position = i;
        ImageTextButton imageTextButton = new ImageTextButton(mContext);
        imageTextButton.setTextSize(14);
        // For "report.final.docx", the name shows "report.final" and the suffix shows ".docx".
        imageTextButton.setText(getFileNameNoEx(mOriginFileName));
        // A name without a dot, such as "readme", comes back whole from both helpers, so it shows
        // "readme" with the suffix ".readme".
        imageTextButton.setSuffix("." + getExtensionName(mOriginFileName));
        imageTextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, mOriginFile);
                }
            }
        });
        return imageTextButton;
    }

    /**
     * position is the child index of the tapped row; originFile is null for the "..." row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, OriginFile originFile);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Cuts at the last dot: ".bashrc" gives "", and "a.b" gives "a". Null, empty or dotless names
     * are returned unchanged.
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * 获取文件扩展名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // The dot must have at least one character after it, so "a.b" gives "b", while "a."
            // fails the check and the whole name "a." is returned.
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
}
