package com.talvito.marble.util.text;

import java.util.List;

/**
 * Stand-in for the shared library's string helpers, handing on to hutool.
 */
public class StrUtil {

    /**
     * Splits on the separator, trimming each part and leaving out empty ones; a null or empty
     * string gives an empty list.
     */
    public static List<String> split(String str, String separator) {
        return com.xiaoleilu.hutool.util.StrUtil.split(str, separator, -1, true, true);
    }
}
