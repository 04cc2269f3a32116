package com.dorraria.yuyi.im.db;

/**
 * A contact of the signed-in user as the user database keeps it: the IM user id, the names, the
 * portrait, the platform code (a translator's ends with "TR") and the user type (1 hides the
 * translator label, 2 shows it).
 */
public class Friend {

    private String userId;
    private String name;
    private String portraitUri;
    private String displayName;
    private String code;
    private int user_type;

    public Friend(String userId, String name, String portraitUri, String displayName, String code, int user_type) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.code = code;
        this.user_type = user_type;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCode() {
        return code;
    }

    public int getUser_type() {
        return user_type;
    }

    @Override
    public String toString() {
        return "Friend{userId='" + userId + "', name='" + name + "', displayName='" + displayName
                + "', code='" + code + "', user_type=" + user_type + "}";
    }
}
