package com.dorraria.yuyi.im.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.db.Friend;
import com.dorraria.yuyi.im.db.Groups;
import com.dorraria.yuyi.im.server.utils.NLog;
import com.dorraria.yuyi.im.server.utils.NToast;
import com.dorraria.yuyi.im.server.widget.LoadDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class CManagementActivity extends BaseActivity {

    /**
     * Assigned in onCreate; onKeyDown and onHeadLeftButtonClick dereference it without a null
     * check, so they rely on onCreate having run first.
     */
    private WebView mWebView = null;

    String cId = "";
    String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_web);
        setTitle(R.string.customer_management);

        mWebView = (WebView) findViewById(R.id.rongweb_webview);
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本

        MyWebViewClient client = new MyWebViewClient();
        // The client is installed before loadUrl so that the very first page load and any
        // redirects it triggers already pass through MyWebViewClient.
        mWebView.setWebViewClient(client);

        // trID is concatenated as-is, with no URL encoding, so the value is sent exactly as
        // SealUserInfoManager holds it.
        mWebView.loadUrl("https://talent-app.example/customer/manage?trId="+ SealUserInfoManager.getInstance().trID);

        // The page's own title replaces the string resource title set above; a null title is
        // ignored, so the previous title stays.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title!=null) {
                    NLog.e("ss","title="+title);
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the WebView has history; otherwise the default handling
        // runs, which for the back key leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        // Mirrors the back key: each tap steps one page back, and only when no history is left
        // does the activity close.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Sets the title again once loading ends; unlike onReceivedTitle there is no null
            // check here, so view.getTitle() is passed straight through.
            setTitle(view.getTitle());
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            /*
             * 让所有的URL的链接都在这里处理，解决点击其他超链接
             * 跳出当前WebView，跳转系统浏览器问题
             */
            String url;
            // On API levels from LOLLIPOP up, the URL is read from the request object; below that,
            // the request's string form is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url=request.getUrl().toString();
            } else {
                url=request.toString();
            }
            if (url.contains("gotochat://")){
                // strip the "gotochat://" prefix, the rest is a JSON payload
                String jsonResult=url.substring(11);
                try {
                    JSONObject obj = new JSONObject(jsonResult);
                    final int type = obj.getInt("type");
                    final String targetId = obj.getString("targetId");

                    NLog.e("ss","type="+type+"targetId="+targetId);

                    // Type 0 selects a private chat with a friend; any other integer, such as 1,
                    // selects the group branch.
                    if (type==0) {
                        // The friend is first looked up synchronously by code; when found, the
                        // conversation opens with the friend's userId as target and name as title,
                        // and the ternary resolves to PRIVATE because type is 0 here.
                        Friend friend= SealUserInfoManager.getInstance().getFriendByCode(targetId);
                        if (friend!=null){
                            String groupId=friend.getUserId();
                            String  groupName= friend.getName();
                            NLog.e("ss",friend.toString());

                            RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groupId, groupName);
                        }else {
                            // The loading dialog is shown before the asynchronous fetch, and every
                            // callback path dismisses it: onSuccess with a friend, onSuccess with
                            // null (plus an error toast), and onError.
                            LoadDialog.show(CManagementActivity.this);
                            SealUserInfoManager.getInstance().getFriendByCode(targetId, new SealUserInfoManager.ResultCallback<Friend>() {
                                @Override
                                public void onSuccess(Friend friend) {

                                    if (friend!=null){
                                        NLog.e("ss",friend.toString());
                                        RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, friend.getUserId(), friend.getName());
                                    }else {
                                        NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(CManagementActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(CManagementActivity.this);
                                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                }
                            });
                        }
                    } else{
                        // The local group lookup matches targetId by name, while the remote
                        // fallback below looks it up by code; on a local hit, targetId itself
                        // becomes the conversation title and the ternary resolves to GROUP.
                        Groups groups = SealUserInfoManager.getInstance().getGroupsByName(targetId);
                        if (groups!=null){
                            String groupId=groups.getUserId();

                            RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groupId, targetId);
                        }else {
                            LoadDialog.show(CManagementActivity.this);
                            SealUserInfoManager.getInstance().getGroupsByCode(targetId, new SealUserInfoManager.ResultCallback<Groups>() {
                                @Override
                                public void onSuccess(Groups groups) {

                                    if (groups!=null){
                                        NLog.e("ss",groups.toString());
                                        RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groups.getUserId(), groups.getName());
                                    }else {
                                        NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(CManagementActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(CManagementActivity.this);
                                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                }

            } else {
                // Ordinary links are loaded in this same WebView rather than handed to another
                // app.
                view.loadUrl(url);
            }
            // Returning true for every URL tells the WebView that navigation has been handled
            // here, so it never loads anything on its own.
            return true;
        }

        /**
         * String-based overload of the same hook; it applies exactly the same prefix, JSON and
         * lookup rules as the request-based one above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            /*
             * 让所有的URL的链接都在这里处理，解决点击其他超链接
             * 跳出当前WebView，跳转系统浏览器问题
             */
            if (url.contains("gotochat://")){
                // strip the "gotochat://" prefix, the rest is a JSON payload
                String jsonResult=url.substring(11);
                // The JSON rules are the same as above: type 0 means a private chat, anything else
                // a group chat. Parse errors show the same error toast.
                try {
                    JSONObject obj = new JSONObject(jsonResult);
                    final int type = obj.getInt("type");
                    final String targetId = obj.getString("targetId");

                    NLog.e("ss","type="+type+"targetId="+targetId);

                    if (type==0) {
                        Friend friend= SealUserInfoManager.getInstance().getFriendByCode(targetId);
                        if (friend!=null){
                            String groupId=friend.getUserId();
                            String  groupName= friend.getName();
                                            NLog.e("ss",friend.toString());

                            RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groupId, groupName);
                        }else {
                            LoadDialog.show(CManagementActivity.this);
                            SealUserInfoManager.getInstance().getFriendByCode(targetId, new SealUserInfoManager.ResultCallback<Friend>() {
                                @Override
                                public void onSuccess(Friend friend) {

                                    if (friend!=null){
                                        NLog.e("ss",friend.toString());
                                        RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, friend.getUserId(), friend.getName());
                                    }else {
                                        NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(CManagementActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(CManagementActivity.this);
                                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                }
                            });
                        }
                    } else{
                        Groups groups = SealUserInfoManager.getInstance().getGroupsByName(targetId);
                        if (groups!=null){
                            String groupId=groups.getUserId();

                            RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groupId, targetId);
                        }else {
                            LoadDialog.show(CManagementActivity.this);
                            SealUserInfoManager.getInstance().getGroupsByCode(targetId, new SealUserInfoManager.ResultCallback<Groups>() {
                                @Override
                                public void onSuccess(Groups groups) {

                                    if (groups!=null){
                                        NLog.e("ss",groups.toString());
                                        RongIM.getInstance().startConversation(CManagementActivity.this,type==0? Conversation.ConversationType.PRIVATE: Conversation.ConversationType.GROUP, groups.getUserId(), groups.getName());
                                    }else {
                                        NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(CManagementActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(CManagementActivity.this);
                                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NToast.longToast(CManagementActivity.this,R.string.chart_error);
                }

            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
