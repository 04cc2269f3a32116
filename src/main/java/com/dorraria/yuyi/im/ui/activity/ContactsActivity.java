/*
 * Shows the contacts list by placing a single ContactsFragment into the main_bottom container of
 * its layout, titled with the contacts string.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.fragment.ContactsFragment;

public class ContactsActivity extends BaseActivity {
    ContactsFragment mContactsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_layout);
        setTitle(R.string.contacts);
        initView();

    }

    void initView(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the fragment manager already holds a ContactsFragment in the container, as after
        // recreation restores fragments, that instance is reused instead of stacking a second one.
        if (fragmentManager.findFragmentById(R.id.main_bottom) instanceof ContactsFragment) {
            mContactsFragment = (ContactsFragment) fragmentManager.findFragmentById(R.id.main_bottom);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mContactsFragment=new ContactsFragment();

        transaction.add(R.id.main_bottom,mContactsFragment);
        transaction.commit();
    }
}
