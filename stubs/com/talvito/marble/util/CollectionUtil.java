package com.talvito.marble.util;

import com.xiaoleilu.hutool.collection.CollUtil;

import java.util.Collection;

/**
 * Stand-in for the shared library's collection helpers, handing on to hutool.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return CollUtil.isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return CollUtil.isNotEmpty(collection);
    }
}
