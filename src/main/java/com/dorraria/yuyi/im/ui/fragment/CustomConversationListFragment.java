package com.dorraria.yuyi.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.http.HttpResponseSubscriber;
import com.dorraria.yuyi.im.ui.widget.DragPointView;
import com.dorraria.yuyi.im.utils.RetrofitUtils;
import com.dorraria.yuyi.v2.bean.NoticeMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The main screen's chats page: the IM conversations (the kit's list, with the app's adapter), and
 * above them the app's latest notice with its unread count, as the server answers it; a notice the
 * server marks not to show leaves the row hidden.
 */
public class CustomConversationListFragment extends ConversationListFragment {

    private View appNotice;
    private TextView noticeTitle;
    private TextView noticeContent;
    private TextView noticeTime;
    private DragPointView noticeUnread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        appNotice = view.findViewById(R.id.rc_app_notice);
        noticeTitle = view.findViewById(R.id.rc_app_notice_title);
        noticeContent = view.findViewById(R.id.rc_app_notice_content);
        noticeTime = view.findViewById(R.id.rc_app_notice_time);
        noticeUnread = view.findViewById(R.id.rc_app_notice_unread);
        refreshAppNotice();
        return view;
    }

    @Override
    public void onDestroyView() {
        appNotice = null;
        super.onDestroyView();
    }

    /**
     * Reads the app's notice again; before the page's view exists there is nothing to show it in.
     */
    public void refreshAppNotice() {
        if (appNotice == null) {
            return;
        }
        RetrofitUtils.INSTANCE.getApi2().unreadNoticeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<NoticeMessage>() {
                    @Override
                    public void onSuccess(NoticeMessage notice) {
                        showNotice(notice);
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    private void showNotice(NoticeMessage notice) {
        if (appNotice == null) {
            return;
        }
        if (notice == null || !notice.getShow()) {
            appNotice.setVisibility(View.GONE);
            return;
        }
        appNotice.setVisibility(View.VISIBLE);
        noticeTitle.setText(notice.getTitle());
        noticeContent.setText(notice.getContent());
        noticeTime.setText(TimeUtils.millis2String(notice.getCreateTime(), "MM-dd HH:mm"));
        int count = notice.getUnreadCount();
        noticeUnread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        noticeUnread.setText(count > 99 ? getString(R.string.no_read_message) : String.valueOf(count));
    }
}
