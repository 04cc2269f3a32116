package com.dorraria.yuyi.im.server.response;

/**
 * One card of the user's figures: its title (dec), number, a note (HTML) and its status (0, 1 or
 * 2, which picks the card's icon and colour).
 */
public class MineInfo {

    private String dec;
    private int num;
    private String msg;
    private int status;

    public String getDec() {
        return dec;
    }

    public int getNum() {
        return num;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
