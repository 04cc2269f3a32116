package com.dorraria.yuyi.im.db;

/**
 * A member of a group as the user database keeps it, with the name shown in that group.
 */
public class GroupMember {

    private String groupId;
    private String userId;
    private String name;
    private String displayName;
    private String portraitUri;

    public GroupMember(String groupId, String userId, String name, String displayName, String portraitUri) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.displayName = displayName;
        this.portraitUri = portraitUri;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
