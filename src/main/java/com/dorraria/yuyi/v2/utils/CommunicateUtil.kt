package com.dorraria.yuyi.v2.utils

import android.content.Context
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

/**
 * Opening an IM chat from a page that names it.
 */
object CommunicateUtil {

    /**
     * imType 0 opens the private chat with the user targetId, any other value the group chat
     * targetId (as the web pages' gotochat links name them); title heads the chat.
     */
    fun goToChat(context: Context, imType: Int, targetId: String, title: String) {
        val type = if (imType == 0) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP
        RongIM.getInstance().startConversation(context, type, targetId, title)
    }
}
