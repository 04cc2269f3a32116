package com.dorraria.yuyi.im.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The moods a translator can show: each emoji's tag (its Unicode code point in hex) and its
 * Chinese name, in two lists of the same order, so a position in one names the same mood in the
 * other. A mood is stored as "[name]".
 */
public class EmojiUtils {

    private static EmojiUtils instance;

    public final List<String> emojiTagList = Arrays.asList(
            "1f60a", "1f604", "1f60e", "1f914", "1f62d", "1f621", "1f634", "1f631",
            "1f4aa", "1f44d", "1f389", "2615", "1f4da", "1f3c3", "1f912", "1f60c");

    public final List<String> emojiZhList = Arrays.asList(
            "微笑", "开心", "酷", "思考", "大哭", "生气", "睡觉", "惊恐",
            "加油", "赞", "庆祝", "咖啡", "学习", "忙碌", "生病", "放松");

    /**
     * The one shared instance, made on first use.
     */
    public static synchronized EmojiUtils Create() {
        if (instance == null) {
            instance = new EmojiUtils();
        }
        return instance;
    }

    /**
     * The emoji character of a tag, e.g. "1f60a" gives 😊.
     */
    public String TagToString(String tag) {
        return new String(Character.toChars(Integer.parseInt(tag, 16)));
    }

    /**
     * The emoji character of a Chinese name; an unknown name gives an empty text.
     */
    public String zhToString(String zhName) {
        int index = emojiZhList.indexOf(zhName);
        return index < 0 ? "" : TagToString(emojiTagList.get(index));
    }
}
