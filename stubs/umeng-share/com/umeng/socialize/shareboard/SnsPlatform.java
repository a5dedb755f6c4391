/* Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), not served by any registry: only the members this app calls. */
package com.umeng.socialize.shareboard;

/**
 * One entry of the share board: the word shown, and the keyword given to addButton (or the
 * platform name for a platform entry).
 */
public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
