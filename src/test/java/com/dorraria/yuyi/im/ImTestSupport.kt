package com.dorraria.yuyi.im

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import backend.AccountRoutes
import backend.Backend
import com.dorraria.yuyi.im.db.Friend
import com.dorraria.yuyi.im.db.Groups
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/** The IM side of a signed-in translator: the user's database of contacts, the IM connection, messages. */
object ImTestSupport {

    /** A customer manager (code not ending with "TR") and a fellow translator. */
    val CUSTOMER = Friend("pm-1", "王经理", null, "王经理（客户）", "PM001", 0)
    val TRANSLATOR = Friend("tr-2", "李译", null, null, "2001TR", 0)
    val GROUP = Groups("g-1", "法律项目组", null, "GP001")

    /**
     * A translator signed in as the start leaves one with a saved token: the user's database holds
     * these contacts and groups (as a sync would have saved them), then the IM connects with the
     * token and the connect hands them to the IM kit's cache.
     */
    fun signIn(backend: Backend, contacts: List<Friend> = listOf(CUSTOMER, TRANSLATOR), groups: List<Groups> = listOf(GROUP)): AccountRoutes.Account {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        val account = StartSupport.account(backend, "1390000" + (1000 + System.nanoTime() % 9000), "abc12345", "译员")
        val token = "im-" + account.trId
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = token
        // The IM user id the connect will name (the token before any '@'): its database is the one opened.
        ConfigHelper.loginId = token
        SealUserInfoManager.getInstance().trID = account.trId
        SealUserInfoManager.getInstance().openDB()
        save(contacts, groups)
        RongIM.connect(token, SealAppContext.getInstance().connectCallback)
        StartSupport.idle()
        return account
    }

    private fun save(contacts: List<Friend>, groups: List<Groups>) {
        val manager = SealUserInfoManager.getInstance()
        val helper = SealUserInfoManager::class.java.getDeclaredField("mDb").apply { isAccessible = true }.get(manager) as SQLiteOpenHelper
        val db = helper.writableDatabase
        for (friend in contacts) {
            db.insert("friend", null, ContentValues().apply {
                put("user_id", friend.userId)
                put("name", friend.name)
                put("portrait_uri", friend.portraitUri)
                put("display_name", friend.displayName)
                put("code", friend.code)
                put("user_type", friend.user_type)
            })
        }
        for (group in groups) {
            db.insert("groups", null, ContentValues().apply {
                put("group_id", group.userId)
                put("name", group.name)
                put("portrait_uri", group.portraitUri)
                put("code", group.code)
            })
        }
    }

    /** A message from sender to the signed-in user, delivered to the IM client now. */
    fun receive(targetId: String, type: Conversation.ConversationType, content: MessageContent, sender: String = targetId): Message {
        val message = Message.obtain(targetId, type, content)
        message.senderUserId = sender
        return RongIMClient.getInstance().receive(message)
    }
}
