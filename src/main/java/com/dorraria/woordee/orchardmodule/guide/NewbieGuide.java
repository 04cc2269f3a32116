/*
 * Starts a guide: each with(activity) call returns a new Builder bound to that activity.
 */
package com.dorraria.woordee.orchardmodule.guide;

import android.app.Activity;

import com.dorraria.woordee.orchardmodule.guide.core.Builder;

/**
 * 新手引导入口：NewbieGuide.with(activity) 开始构建引导层
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
