package com.dorraria.yuyi.im.http;

import android.text.TextUtils;

import com.dorraria.appframework2.AppContext;
import com.dorraria.appframework2.bean.BaseResponse;
import com.dorraria.appframework2.model.ResponseCode;
import com.dorraria.appframework2.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one yuyi call. A successful response goes to onSuccess (its data) and onEntrySuccess
 * (the whole response); an authentication failure (403 or 10011) signs the user out through the
 * Application's authenticationFailed(int); any other failed result goes to onFailed; a request that
 * does not get an answer goes to onError. onEnd runs last in every case.
 */
public abstract class HttpResponseSubscriber<T> implements Observer<BaseResponse<T>> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        try {
            if (response.isSuccess()) {
                onSuccess(response.getData());
                onEntrySuccess(response);
            } else if (isAuthenticationFailure(response)) {
                authenticationFailed(response.getResult() != null ? response.getResult() : response.getCode());
            } else {
                onFailed(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(response.getMsg() != null ? response.getMsg() : "网络异常，请稍后再试");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            onError(e.getMessage());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    public abstract void onSuccess(T t);

    public void onEntrySuccess(BaseResponse<T> baseResponse) {
    }

    public void onFailed(BaseResponse<?> baseResponse) {
        if (!TextUtils.isEmpty(baseResponse.getMsg())) {
            ToastUtil.showMessage(baseResponse.getMsg());
        }
    }

    public void onError(String errorMsg) {
        ToastUtil.showMessage("网络不给力，请稍后重试！");
    }

    /**
     * Overrides call super to keep disposing the subscription.
     */
    public void onEnd() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static boolean isAuthenticationFailure(BaseResponse<?> response) {
        Integer code = response.getResult() != null ? response.getResult() : response.getCode();
        return code != null && (code == ResponseCode.R_CODE_AUTHENTICATION_ERROR
                || code == ResponseCode.R_CODE_AUTHENTICATION_FAILED);
    }

    private static void authenticationFailed(int code) throws ReflectiveOperationException {
        ToastUtil.showMessage("用户信息失效，请重新登录！");
        Object app = AppContext.Companion.getMApp();
        app.getClass().getMethod("authenticationFailed", int.class).invoke(app, code);
    }
}
