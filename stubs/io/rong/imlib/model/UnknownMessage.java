/*
 * Stand-in for RongCloud IMLib's UnknownMessage: the content of a message whose kind has no
 * registered template.
 */
package io.rong.imlib.model;

public class UnknownMessage extends MessageContent {
}
