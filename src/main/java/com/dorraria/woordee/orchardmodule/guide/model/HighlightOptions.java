/*
 * Holds one highlight's RelativeGuide, which may be null, for GuideLayout to add.
 */
package com.dorraria.woordee.orchardmodule.guide.model;

/**
 * 一个高亮区域的附加设置：旁边的说明布局
 */
public class HighlightOptions {
    public RelativeGuide relativeGuide;
}
