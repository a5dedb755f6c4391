/*
 * Reads a whole file into a byte array, given either a path or a File, and closes streams while
 * swallowing their errors. Failure is reported as null rather than as an exception. The path
 * overload returns null for a blank path. The File overload returns null for a null or missing
 * file and on any read error, so callers must check the result.
 */
package com.fenvilio.shopmanager.richeditor.util;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileIOUtil {

    private static int sBufferSize = 8192;

    public static byte[] readFile2BytesByStream(final String filePath) {
        return readFile2BytesByStream(getFileByPath(filePath));
    }

    public static byte[] readFile2BytesByStream(final File file) {
        if (!isFileExists(file)) return null;
        FileInputStream fis = null;
        ByteArrayOutputStream os = null;
        try {
            fis = new FileInputStream(file);
            os = new ByteArrayOutputStream();
            byte[] b = new byte[sBufferSize];
            int len;
            // read returns -1 only at end of file, and each pass appends up to 8192 bytes. For
            // example, a 20000-byte file read in full chunks is copied as 8192, 8192 and 3616
            // bytes.
            while ((len = fis.read(b, 0, sBufferSize)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure. Either stream may still be null if opening the file
            // threw, and closeIO skips nulls.
            closeIO(fis, os);
        }
    }

    /**
     * An IOException from one close is printed and the loop continues, so the remaining streams
     * still get closed.
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static File getFileByPath(final String filePath) {
        // A null, empty or whitespace-only path gives null, which the File overload then treats as
        // a missing file.
        return isSpace(filePath) ? null : new File(filePath);
    }

    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
}
