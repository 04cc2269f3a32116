/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (GSYVideoPlayer is not served): the type of the
 * player's callback. The stand-in player plays nothing, so it has no event to report.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
