/*
 * Stand-in for RongCloud's ContactNotificationMessage: the content of a friend-request notice.
 * The app only tells it apart from other contents by its class.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ContactNotificationMessage extends MessageContent {
}
