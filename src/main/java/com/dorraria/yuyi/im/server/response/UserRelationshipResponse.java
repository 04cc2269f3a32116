package com.dorraria.yuyi.im.server.response;

/**
 * The user's friend requests: for each, who it is with, the request's message and its status
 * (10 sent, 11 received, 20 added, 21 ignored, 30 deleted).
 */
public class UserRelationshipResponse {

    public static class ResultEntity {

        private String message;
        private int status;
        private UserEntity user;

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public UserEntity getUser() {
            return user;
        }

        public static class UserEntity {

            private String id;
            private String nickname;
            private String portraitUri;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPortraitUri() {
                return portraitUri;
            }
        }
    }
}
