/*
 * Stand-in for RongCloud IMKit's AndroidEmoji. The SDK swaps emoji characters for its own emoji
 * images; on this host the system font draws them, so text passes through as it is.
 */
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {

    public static CharSequence ensure(String input) {
        return input;
    }

    public static Spannable ensure(Spannable input) {
        return input;
    }

    public static SpannableStringBuilder replaceEmojiWithText(SpannableStringBuilder input) {
        return input;
    }

    public static Spannable replaceEmojiWithText(Spannable input) {
        return input;
    }
}
