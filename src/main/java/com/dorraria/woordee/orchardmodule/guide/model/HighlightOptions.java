package com.dorraria.woordee.orchardmodule.guide.model;

import com.dorraria.woordee.orchardmodule.guide.listener.OnHighlightDrewListener;

/**
 * 一个高亮区域的附加设置：旁边的说明布局，以及高亮画好后的额外绘制
 */
public class HighlightOptions {
    public RelativeGuide relativeGuide;
    public OnHighlightDrewListener onHighlightDrewListener;
}
