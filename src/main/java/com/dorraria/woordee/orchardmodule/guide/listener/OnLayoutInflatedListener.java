/*
 * A callback that receives an inflated View together with its Controller, so the implementer can
 * bind that view.
 */
package com.dorraria.woordee.orchardmodule.guide.listener;

import android.view.View;

import com.dorraria.woordee.orchardmodule.guide.core.Controller;

/**
 * 该接口用于监听目标布局实例化事件
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
