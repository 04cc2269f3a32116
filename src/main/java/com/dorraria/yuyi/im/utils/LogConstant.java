/*
 * Integer codes 1 to 6 and 8, plus shared strings; LINE_SEPARATOR is read once from the system
 * property.
 */
package com.dorraria.yuyi.im.utils;

public interface LogConstant {

    int XML = 8;
    int V = 1;
    int D = 2;
    int I = 3;
    int W = 4;
    int E = 5;
    int A = 6;
    String LINE_SEPARATOR = System.getProperty("line.separator");
    String NULL_TIPS = "Log with null object";
    String DEFAULT_MESSAGE = "execute";
}
