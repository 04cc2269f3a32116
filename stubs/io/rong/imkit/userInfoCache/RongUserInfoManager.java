/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager: the user and group info the app gave
 * (refreshUserInfoCache / refreshGroupInfoCache) or that its providers answer, cached in memory
 * when the app asked for caching.
 */
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheUserInfo;
    private boolean cacheGroupInfo;

    /** A fresh process's manager: nothing cached, no providers. */
    public static void init() {
        instance = new RongUserInfoManager();
    }

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    /** The cached user, else what the provider answers; null when neither knows the id. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = users.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) {
                users.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** The cached group, else what the provider answers; null when neither knows the id. */
    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groups.put(groupId, group);
            }
        }
        return group;
    }
}
