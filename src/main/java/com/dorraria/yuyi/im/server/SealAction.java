package com.dorraria.yuyi.im.server;

import android.content.Context;

/**
 * The requests of the old screens (BaseActivity.action), run by BaseActivity.request on a worker
 * thread.
 */
public class SealAction {

    protected Context mContext;

    public SealAction(Context context) {
        mContext = context;
    }
}
