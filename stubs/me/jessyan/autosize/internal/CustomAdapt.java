/*
 * Stand-in for AndroidAutoSize's CustomAdapt (not served): the design size a screen asks for.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
