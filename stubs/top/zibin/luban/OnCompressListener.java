/*
 * Stand-in for Luban's OnCompressListener (Luban is not served): what a compression reports.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
