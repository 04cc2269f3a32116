/*
 * Holds a mutable count that starts at one.
 */
package com.dorraria.yuyi.im.event

class CommentsEvent {
     var count = 1
}
