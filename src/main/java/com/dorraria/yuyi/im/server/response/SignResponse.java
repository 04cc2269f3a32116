package com.dorraria.yuyi.im.server.response;

/**
 * The answer of a V1 save (SealAction): result 1 when it was saved.
 */
public class SignResponse {

    private int result;

    public int getResult() {
        return result;
    }
}
