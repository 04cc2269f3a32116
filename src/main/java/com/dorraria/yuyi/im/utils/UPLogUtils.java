/*
 * Appends timestamped text lines to a log.txt file in the app's external downloads directory. The
 * static initializer reads App.sInstance once, when the class loads, to create the directory and
 * the file. writeLog opens one shared appending FileWriter on first use and reuses it for later
 * calls. It flushes after every write and discards the writer after a write error, so the next
 * call opens a new one.
 */
package com.dorraria.yuyi.im.utils;

import android.os.Environment;

import com.dorraria.yuyi.im.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class UPLogUtils {
    private static File file;
    private static FileWriter fileWriter;

    static {
        String str = App.sInstance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/log.txt";
        file = new File(str);
        // mkdirs creates every missing ancestor directory, not just the last one.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入内容到txt
     */
    public static void writeLog(String content) {
        // Each entry is "时间:" plus the timestamp, then "---content:" and the caller's text, ended
        // with CRLF below.
        String toWrittenState = "时间:" + get_nowDate() + "---content:" + content;

        try {
            //使用true，即进行append file
            if (fileWriter == null) {
                // Passing true opens the file in append mode, so entries from earlier runs stay in
                // place.
                fileWriter = new FileWriter(file, true);
            }
            //换行
            fileWriter.write(toWrittenState + "\r\n");
        } catch (IOException e) {
            // Closing and nulling the writer after a failed write makes the next writeLog call
            // reopen the file.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fileWriter = null;
            }
            e.printStackTrace();

        } finally {
            // The writer is never closed on success, so flushing here is what gets each entry onto
            // disk.
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取当前的日期
     */
    private static String get_nowDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so 9 hours and 5
        // minutes prints as "9:5".
        return year + "-" + (month + 1) + "-" + day + " " + hour + ":" + calendar.get(Calendar.MINUTE);
    }
}
