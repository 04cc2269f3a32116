/*
 * A pair of callbacks, each handed the Controller whose guide has just been shown or removed.
 */
package com.dorraria.woordee.orchardmodule.guide.listener;

import com.dorraria.woordee.orchardmodule.guide.core.Controller;

/**
 * 该接口用于监听目标显示隐藏事件
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
