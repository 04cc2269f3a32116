/*
 * Stand-in for RongCloud IMKit's ConversationProviderTag: names the conversation type (a
 * ConversationType's name) a conversation template shows, and where its portrait goes
 * (1 left, 2 right, 3 none).
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
