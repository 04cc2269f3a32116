/*
 * Stand-in for RongCloud IMKit's ProviderTag: names the message content a message template shows
 * and how its rows are drawn.
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;

    /** Whether the sender's name is shown above the message in group-like conversations. */
    boolean showSummaryWithName() default true;
}
