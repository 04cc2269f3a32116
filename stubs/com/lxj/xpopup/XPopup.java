/*
 * Stand-in for XPopup's entry point (XPopup is not served): XPopup.Builder collects the options the
 * app sets into a PopupInfo and hands it to the popup that an as* call returns. Only the members
 * the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Each option is written into one PopupInfo that the popup from an as* call takes over;
 * popupAnimation is only stored and never played, unlike XPopup, whose popups run the chosen
 * animation when they show and dismiss.
 */
public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder shadowBgColor(int shadowBgColor) {
            popupInfo.shadowBgColor = shadowBgColor;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder isViewMode(boolean isViewMode) {
            popupInfo.isViewMode = isViewMode;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null, 0);
        }

        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId) {
            LoadingPopupView popupView = new LoadingPopupView(context, bindLayoutId);
            popupView.setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                OnSelectListener selectListener) {
            BottomListPopupView popupView = new BottomListPopupView(context, title, data, iconIds, selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
