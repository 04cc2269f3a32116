/*
 * Renders text-message bubbles in the conversation view. newView inflates the layout and stores a
 * ViewHolder as the view's tag. bindView reads that holder and chooses the bubble side. It builds
 * the message text once through setTextMessageContent and masks contact details through
 * MatcherKeyword, then draws the text with htmlEmoji. Link taps go first to the registered
 * conversation listeners and otherwise open http links in an in-app webview. The two-argument
 * getContentSummary gives a preview of at most 100 characters.
 */
package com.dorraria.yuyi.im.message.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.db.Friend;
import com.dorraria.yuyi.im.utils.MatcherKeyword;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class CustomTextMessageItemProvider extends TextMessageItemProvider {

    private static final String TAG = "TextMessageItemProvider";

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);
        ViewHolder holder = new ViewHolder();
        // bindView depends on this holder being stored as the view's tag, and on
        // android.R.id.text1 in the layout being an AutoLinkTextView.
        holder.message = (AutoLinkTextView) view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // This overload always yields null; the Context overload below builds the actual preview.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        if (data == null) {
            return null;
        }
        String content = data.getContent();

        if (content != null) {
            // Long text is cut before emoji handling, so a 250-character message gives a preview
            // of its first 100 characters.
            if (content.length() > 100)
                content = content.substring(0, 100);

            return new SpannableString(AndroidEmoji.ensure(content));
        }

        return null;
    }

    public void setTextMessageContent(UIMessage data) {

        // The built spannable is cached on the UIMessage, so rebinding a recycled row skips the
        // emoji conversion.
        if (data.getContentSpannable() != null)
            return;

        MessageContent messageContent = data.getContent();

        if (messageContent instanceof TextMessage) {
            final TextMessage textMessage = (TextMessage) messageContent;

            if (textMessage.getContent() != null) {
                SpannableStringBuilder spannableStringBuilder;
                spannableStringBuilder = new SpannableStringBuilder(textMessage.getContent());
                spannableStringBuilder = AndroidEmoji.replaceEmojiWithText(spannableStringBuilder);

                AndroidEmoji.ensure(spannableStringBuilder);
                data.setContentSpannable(spannableStringBuilder);
            }
        }
    }


    @Override
    public void bindView(final View v, int position, TextMessage content, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();

        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        final AutoLinkTextView textView = holder.message;
        // The UIMessage is stored on the text view so the delayed render below can tell whether
        // the view has since been rebound to another message.
        textView.setTag(data);

        setTextMessageContent(data);

        if (data.getContentSpannable() != null) {
            final Spannable text = data.getContentSpannable();
            // This length is measured on the unmasked spannable and decides the delayed path, not
            // the length of the masked string.
            final int length = text.length();
            final String finalContentStr;
            String tempStr = text.toString();

            // Contact details are masked unless the private chat partner's code ends with "TR"
            if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
                Friend friend = SealUserInfoManager.getInstance().getFriendByID(data.getTargetId());
                // A missing friend record still masks; group and all other conversation types are
                // masked unconditionally in the else branch.
                if (friend == null || !(friend.getCode().endsWith("TR"))) {
                    tempStr = new MatcherKeyword(data.getContentSpannable().toString()).replaceAllPhoneQQWChat();
                }
            } else {
                tempStr = new MatcherKeyword(data.getContentSpannable().toString()).replaceAllPhoneQQWChat();
            }

            finalContentStr = tempStr;

            // Long texts are rendered slightly later through the view's handler
            if (v.getHandler() != null && length > 500) {
                v.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the row was recycled within the 50 ms delay, the tag no longer
                        // matches and the stale text is not written.
                        if (textView.getTag() == data) {
                            htmlEmoji(finalContentStr, textView);
                        }
                    }
                }, 50);
            } else {
                htmlEmoji(finalContentStr, textView);
            }
        }

        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean result = false;

                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();

                // A ConversationBehaviorListener takes precedence; the ConversationClickListener
                // is asked only when the first is absent, and a false result from either falls
                // through to the default handling.
                if (listener != null) {
                    result = listener.onMessageLinkClick(v.getContext(), link);
                } else if (clickListener != null) {
                    result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                }

                if (listener != null || clickListener != null) {
                    if (result) {
                        return true;
                    }
                }

                //开发者没有处理的情况，走默认打开链接的方式。
                String lowerCase = link.toLowerCase();
                // Any link beginning with http, in any case, is sent to the webview action with
                // the url extra, and setPackage keeps the intent inside this app.
                if (lowerCase.startsWith("http") || lowerCase.startsWith("https")) {
                    Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                    intent.setPackage(v.getContext().getPackageName());
                    intent.putExtra("url", link);
                    v.getContext().startActivity(intent);
                    return true;
                }

                return false;
            }
        }));

        textView.stripUnderlines();
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    void htmlEmoji(String contentStr, TextView textView) {
        Spannable span;
        // Newlines become <br /> because Html.fromHtml collapses raw line breaks; HTML tags in the
        // message text are parsed too, and toString then drops the resulting spans before the
        // emoji step.
        span = AndroidEmoji.replaceEmojiWithText((Spannable) Html.fromHtml(contentStr.replace("\n", "<br />").toString()));
        CharSequence emojiText = AndroidEmoji.ensure(span.toString());
        textView.setText(emojiText, TextView.BufferType.SPANNABLE);
    }


    private static class ViewHolder {
        AutoLinkTextView message;

        boolean longClick;
    }

}
