/*
 * Builds group conversation rows by reusing the private-conversation provider and overriding only
 * the title and the portrait lookup. Both lookups read RongUserInfoManager's group info, so an
 * unknown group gets an empty title and a null portrait.
 */
package com.dorraria.yuyi.im.provider;

import android.net.Uri;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ConversationProviderTag(conversationType = "group", portraitPosition = 1)
public class CustomGroupConversationProvider extends CustomPrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public String getTitle(String groupId) {
        return RongUserInfoManager.getInstance().getGroupInfo(groupId) == null ? "" : RongUserInfoManager.getInstance().getGroupInfo(groupId).getName();
    }

    @Override
    public Uri getPortraitUri(String id) {
        return RongUserInfoManager.getInstance().getGroupInfo(id) == null ? null : RongUserInfoManager.getInstance().getGroupInfo(id).getPortraitUri();
    }
}
