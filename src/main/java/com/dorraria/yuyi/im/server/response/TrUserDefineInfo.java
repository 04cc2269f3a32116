package com.dorraria.yuyi.im.server.response;

import java.io.Serializable;

/**
 * A translator's personal status as the Flutter "mine" page gives it (route gotoPersonStateSetting,
 * extra "trUserDefine") and SealAction.updateDefine saves it: the mood emoji ("[name]"), the state
 * (1 free, 2 busy) with its name, the signature text, and the html line made of them.
 */
public class TrUserDefineInfo implements Serializable {

    private String emoji;
    private int state;
    private String stateName;
    private String text;
    private String html;

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
