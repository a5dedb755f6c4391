/* Stand-in for Luban's OnCompressListener (top.zibin.luban), not served by any registry: only the members this app calls. */
package top.zibin.luban;

import java.io.File;

/**
 * Receives the outcome of {@link Luban.Builder#launch()}. All three methods run on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
