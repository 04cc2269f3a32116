/*
 * Shared logging constants: numeric codes 1–6 and 8, two fixed message strings, and the platform
 * line separator.
 */
package com.dorraria.appframework2.utils;

interface LogConstant {

  int V = 0x1;
  int D = 0x2;
  int I = 0x3;
  int W = 0x4;
  int E = 0x5;
  int A = 0x6;
  int XML = 0x8;

  String DEFAULT_MESSAGE = "execute";
  String NULL_TIPS = "Log with null object";

  String LINE_SEPARATOR = System.getProperty("line.separator");
}
