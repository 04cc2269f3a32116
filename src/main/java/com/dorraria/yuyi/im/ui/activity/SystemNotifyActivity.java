package com.dorraria.yuyi.im.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.blankj.utilcode.util.LogUtils;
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

public class SystemNotifyActivity extends BaseActivity {

    /**
     * Set once in onCreate; the null checks in the back handlers cover calls that arrive before
     * that.
     */
    private WebView mWebView = null;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_web);
        setTitle(R.string.de_actionbar_system1);


        mWebView = findViewById(R.id.rongweb_webview);
        WebSettings s = mWebView.getSettings();
        // The lint suppression on onCreate applies to this call.
        s.setJavaScriptEnabled(true);
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);
        // The trID is appended as is and read only here, so the page sees the value held when the
        // activity was created.
        mWebView.loadUrl("https://talent-app.example/appNotice/index?trId=" + SealUserInfoManager.getInstance().trID);
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view_title, String title) {
                super.onReceivedTitle(view_title, title);
                // Titles can arrive more than once per page; each non-null one replaces the
                // activity title, and onPageFinished sets it again.
                if (title != null) {
                    NLog.e("ss", "title=" + title);
                    setTitle(title);
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history; otherwise the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        // Does the same for the title bar's left button: go back a page if possible, else close
        // the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    /**
     * Routes every navigation request. Both shouldOverrideUrlLoading overloads return true, so the
     * WebView never follows a link by itself and this class decides where each link goes.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Sets the title from the loaded page, which may be null or empty if the page has
            // none.
            setTitle(view.getTitle());
        }


        /**
         * Called by WebViews from API 24 on; the String overload below serves older ones. Both
         * hold the same routing, so a change to one must be copied to the other.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String path;
            // On API 21 and up the URL comes from the request; below that the request's string
            // form is used.
            if (Build.VERSION.SDK_INT >= 21) {
                path = request.getUrl().toString();
            } else {
                path = request.toString();
            }
            LogUtils.e(path);
            // This match is case-sensitive, unlike the two below, and finds the scheme anywhere in
            // the URL.
            if (path.contains("gotochat://")) {
                String json = path.substring(11);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw JSONException when a key is missing, and the
                    // catch below turns that into an error toast.
                    int type = jsonObject.getInt("type");//0 private chat, otherwise group
                    String targetId = jsonObject.getString("targetId");

                    NLog.e("ss", "type=" + type + "targetId=" + targetId);
                    // For a private chat the synchronous getFriendByCode is tried first. Only if
                    // it returns null does the callback overload run, with a loading dialog.
                    if (type == 0) {
                        Friend friendByCode = SealUserInfoManager.getInstance().getFriendByCode(targetId);
                        if (friendByCode != null) {
                            String id = friendByCode.getUserId();
                            String name = friendByCode.getName();
                            NLog.e("ss", friendByCode.toString());
                            // Inside this branch type is 0, so the ternary always yields PRIVATE.
                            RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    id, name);
                        } else {
                            // The dialog shown here is dismissed on both the success and the error
                            // path of the callback.
                            LoadDialog.show(SystemNotifyActivity.this);
                            SealUserInfoManager.getInstance().getFriendByCode(targetId, new SealUserInfoManager.ResultCallback<Friend>() {
                                @Override
                                public void onSuccess(Friend friend) {
                                    // A null friend from a successful call gets the same toast as
                                    // an error.
                                    if (friend != null) {
                                        NLog.e("ss", friend.toString());
                                        RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                                friend.getUserId(), friend.getName());
                                    } else {
                                        NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                }
                            });
                        }
                    } else {
                        // For a group chat the synchronous lookup is by name and the callback
                        // fallback by code, both keyed on the same targetId.
                        Groups groupsByName = SealUserInfoManager.getInstance().getGroupsByName(targetId);
                        if (groupsByName != null) {
                            String id = groupsByName.getUserId();
                            // In this branch the ternary always yields GROUP, and the conversation
                            // title is targetId itself rather than a name read from the group.
                            RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    id, targetId);
                        } else {
                            LoadDialog.show(SystemNotifyActivity.this);
                            SealUserInfoManager.getInstance().getGroupsByCode(targetId, new SealUserInfoManager.ResultCallback<Groups>() {
                                @Override
                                public void onSuccess(Groups groups) {
                                    if (groups != null) {
                                        NLog.e("ss", groups.toString());
                                        // Here the fetched group supplies both the id and the
                                        // title.
                                        RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                                groups.getUserId(), groups.getName());
                                    } else {
                                        NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends here; nothing is opened and only a
                    // toast is shown.
                    e.printStackTrace();
                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);

                }
            } else if (path.toLowerCase().contains("gotodot://")) {
                Intent intent = new Intent(SystemNotifyActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);
            } else if (path.toLowerCase().contains("/task/page")) {
                // An ordinary web URL containing /task/page is intercepted the same way instead of
                // being loaded.
                Intent intent = new Intent(SystemNotifyActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);

            } else {
                // Any other URL is loaded in this same WebView. Because the method returns true,
                // this explicit load is the only one that happens.
                view.loadUrl(path);
            }

            return true;
        }



        /**
         * Counterpart for older WebViews, with the same routing except that the URL arrives
         * directly as a string.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String path) {
            LogUtils.e(path);

            // Same case-sensitive match and 11-character prefix strip as the newer overload.
            if (path.contains("gotochat://")) {
                String json = path.substring(11);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int type = jsonObject.getInt("type");//0 private chat, otherwise group
                    String targetId = jsonObject.getString("targetId");

                    NLog.e("ss", "type=" + type + "targetId=" + targetId);
                    if (type == 0) {
                        Friend friendByCode = SealUserInfoManager.getInstance().getFriendByCode(targetId);
                        if (friendByCode != null) {
                            String id = friendByCode.getUserId();
                            String name = friendByCode.getName();
                            NLog.e("ss", friendByCode.toString());
                            RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    id, name);
                        } else {
                            LoadDialog.show(SystemNotifyActivity.this);
                            SealUserInfoManager.getInstance().getFriendByCode(targetId, new SealUserInfoManager.ResultCallback<Friend>() {
                                @Override
                                public void onSuccess(Friend friend) {
                                    if (friend != null) {
                                        NLog.e("ss", friend.toString());
                                        RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                                friend.getUserId(), friend.getName());
                                    } else {
                                        NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                }
                            });
                        }
                    } else {
                        Groups groupsByName = SealUserInfoManager.getInstance().getGroupsByName(targetId);
                        if (groupsByName != null) {
                            String id = groupsByName.getUserId();
                            RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    id, targetId);
                        } else {
                            LoadDialog.show(SystemNotifyActivity.this);
                            SealUserInfoManager.getInstance().getGroupsByCode(targetId, new SealUserInfoManager.ResultCallback<Groups>() {
                                @Override
                                public void onSuccess(Groups groups) {
                                    if (groups != null) {
                                        NLog.e("ss", groups.toString());
                                        RongIM.getInstance().startConversation(SystemNotifyActivity.this, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                                groups.getUserId(), groups.getName());
                                    } else {
                                        NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                    }
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                }

                                @Override
                                public void onError(String errString) {
                                    LoadDialog.dismiss(SystemNotifyActivity.this);
                                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NToast.longToast(SystemNotifyActivity.this, R.string.chart_error);

                }
            } else if (path.toLowerCase().contains("gotodot://")) {
                Intent intent = new Intent(SystemNotifyActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);
            } else if (path.toLowerCase().contains("/task/page")) {
                Intent intent = new Intent(SystemNotifyActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);

            } else {
                // Loads other links in place, as the other overload does.
                view.loadUrl(path);
            }
            return true;
        }
    }

}
