/*
 * Stand-in for RongCloud IMKit's ILinkClickListener: asked first when a link in a message is
 * tapped.
 */
package io.rong.imkit.widget;

public interface ILinkClickListener {
    /** True when the tap was handled; false lets the link open as usual. */
    boolean onLinkClick(String link);
}
