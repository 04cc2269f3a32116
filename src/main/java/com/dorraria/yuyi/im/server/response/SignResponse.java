package com.dorraria.yuyi.im.server.response;

/**
 * The server's answer to saving the personal status: result 1 when it was saved.
 */
public class SignResponse {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
