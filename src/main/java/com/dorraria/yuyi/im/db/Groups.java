package com.dorraria.yuyi.im.db;

/**
 * A group of the signed-in user as the user database keeps it: the IM group id (userId, as the
 * callers read it), its name, portrait and platform code.
 */
public class Groups {

    private String userId;
    private String name;
    private String portraitUri;
    private String code;

    public Groups(String userId, String name, String portraitUri, String code) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.code = code;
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

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Groups{userId='" + userId + "', name='" + name + "', code='" + code + "'}";
    }
}
