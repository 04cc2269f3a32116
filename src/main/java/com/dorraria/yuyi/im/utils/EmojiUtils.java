package com.dorraria.yuyi.im.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The mood emoji of the personal status: each has a tag (its Unicode code point, hex) and a
 * Chinese name, at the same index of emojiTagList and emojiZhList. Stored moods name the emoji
 * ("[微笑]"); the screens show its character.
 */
public class EmojiUtils {

    private static EmojiUtils instance;

    public final List<String> emojiTagList = Arrays.asList(
            "1f60a", "1f604", "1f60d", "1f60e", "1f914", "1f634", "1f62d", "1f621",
            "1f631", "1f44d", "1f4aa", "1f389", "2615", "1f4da", "1f3c3", "1f31f");
    public final List<String> emojiZhList = Arrays.asList(
            "微笑", "大笑", "喜欢", "酷", "思考", "睡觉", "大哭", "生气",
            "惊恐", "赞", "加油", "庆祝", "咖啡", "学习", "奔跑", "星星");

    public static synchronized EmojiUtils Create() {
        if (instance == null) {
            instance = new EmojiUtils();
        }
        return instance;
    }

    /**
     * The character of a tag, e.g. "1f60a" gives "😊".
     */
    public String TagToString(String tag) {
        return new String(Character.toChars(Integer.parseInt(tag, 16)));
    }

    /**
     * The character of the emoji with that Chinese name; the name itself when there is none.
     */
    public String zhToString(String zh) {
        int index = emojiZhList.indexOf(zh);
        return index < 0 ? zh : TagToString(emojiTagList.get(index));
    }
}
