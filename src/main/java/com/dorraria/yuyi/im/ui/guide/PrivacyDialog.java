/*
 * Builds the privacy-terms dialog, which closes only through its own views. onCreate assembles the
 * body from string resources, with the agreement and policy titles made clickable by link, and
 * gives all three closing views one shared handler. The card gets an empty click listener, so a
 * tap on the card itself does nothing instead of counting as a tap on the surrounding area.
 */
package com.dorraria.yuyi.im.ui.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.activity.WebActivity;

/**
 * The privacy terms shown on the first start. Every tap that closes it reaches the listener with
 * the tapped view: "disagree" carries the tag 0, "agree" the tag 1, the dimmed area around the
 * dialog no Integer tag. The terms and the privacy policy open as web pages.
 */
public class PrivacyDialog extends Dialog {

    public static final String AGREEMENT_URL = "https://docs.example/agreement_m.html";
    public static final String PRIVACY_URL = "https://docs.example/privacy.html";

    private final View.OnClickListener listener;

    public PrivacyDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.PrivacyDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back cannot close it, so each close passes through the listener.
        setCancelable(false);

        TextView content = findViewById(R.id.tv_privacy_content);
        // Text is appended in reading order: start, agreement title, "and", policy title, end;
        // each link span covers exactly the title appended just before it.
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.privacy_content_start));
        link(text, getContext().getString(R.string.privacy_agreement), AGREEMENT_URL);
        text.append(getContext().getString(R.string.privacy_and));
        link(text, getContext().getString(R.string.privacy_policy), PRIVACY_URL);
        text.append(getContext().getString(R.string.privacy_content_end));
        content.setText(text);
        // LinkMovementMethod is what makes the ClickableSpans answer taps; without it the titles
        // show but do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // The tags let the listener tell the buttons apart, since all three views share one
        // handler; the outside view gets no tag.
        findViewById(R.id.tv_privacy_disagree).setTag(0);
        findViewById(R.id.tv_privacy_agree).setTag(1);
        View.OnClickListener close = v -> {
            // Dismisses before calling the listener, so the listener can open the next screen or
            // finish the activity with the dialog already gone.
            dismiss();
            listener.onClick(v);
        };
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(close);
        findViewById(R.id.tv_privacy_agree).setOnClickListener(close);
        findViewById(R.id.privacy_outside).setOnClickListener(close);
        findViewById(R.id.privacy_card).setOnClickListener(v -> {
        });
    }

    private void link(SpannableStringBuilder text, String title, String url) {
        // start is taken before the append, so the span runs from the title's first character to
        // the new end; SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the link.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", url);
                // The web page's title drops the 《 》 brackets, e.g. a title written 《用户协议》 becomes
                // 用户协议.
                intent.putExtra("title", title.replace("《", "").replace("》", ""));
                getContext().startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
