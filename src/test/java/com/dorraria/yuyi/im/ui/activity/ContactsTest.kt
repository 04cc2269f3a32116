/*
 * Opens the contacts page the way a user does, from the main screen's chats tab, against one
 * backend shared by both tests. contacts() performs each tap and idles the looper after those that
 * start work. It then checks that the started intent targets ContactsActivity and builds that
 * activity from the same intent, so the page sees what the main screen sent. One test signs in
 * with the default contacts and opens a chat. The other signs in with empty lists and expects the
 * empty notice.
 */
package com.dorraria.yuyi.im.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import backend.Backend
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.ImTestSupport.CUSTOMER
import com.dorraria.yuyi.im.ImTestSupport.TRANSLATOR
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D3 the contacts, opened from the main screen's top bar on the chats tab; a contact opens the chat. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartSupport.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /** Contacts as the main screen's top bar opens it. */
    private fun contacts(): ContactsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSupport.idle()
        // The contacts button belongs to the chats tab's bar, so that tab is chosen first.
        main.findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        main.findViewById<View>(R.id.iv_Contact).performClick()
        // The tap only records an intent and starts nothing, so the activity is built by hand
        // below.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ContactsActivity::class.java.name, intent.component!!.className)
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, intent).setup().get()
        StartSupport.idle()
        assertEquals(contacts.getString(R.string.contacts), contacts.findViewById<TextView>(R.id.head_title).text.toString())
        return contacts
    }

    @Test
    fun theContactsAreListedAndOneOpensThePrivateChat() {
        ImTestSupport.signIn(backend)
        val contacts = contacts()
        val list = contacts.findViewById<ListView>(R.id.lv_contacts)
        // The default sign-in yields exactly two contacts.
        assertEquals(2, list.adapter.count)
        // The order of the rows is not asserted, so the names are compared as a set, and the
        // translator's position is looked up afterwards.
        val names = (0 until 2).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_contact_name).text.toString() }
        // The name the user gave a contact, else the contact's own.
        assertEquals(setOf(CUSTOMER.displayName, TRANSLATOR.name), names.toSet())

        val position = names.indexOf(TRANSLATOR.name)
        // performItemClick goes through the list's item click listener. It must start a private
        // chat view intent carrying the contact's id and shown name as query parameters.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        val chat: Intent = shadowOf(contacts).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("/conversation/private", chat.data!!.path)
        assertEquals(TRANSLATOR.userId, chat.data!!.getQueryParameter("targetId"))
        assertEquals(TRANSLATOR.name, chat.data!!.getQueryParameter("title"))
    }

    @Test
    fun withoutContactsThePageSaysSo() {
        // With both lists empty, the page must list nothing and show its empty notice.
        ImTestSupport.signIn(backend, emptyList(), emptyList())
        val contacts = contacts()
        assertEquals(0, contacts.findViewById<ListView>(R.id.lv_contacts).adapter.count)
        assertEquals(View.VISIBLE, contacts.findViewById<View>(R.id.tv_contacts_empty).visibility)
    }
}
