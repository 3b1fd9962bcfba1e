/*
 * Picks the label of a labelled object for a language, taking the language from a per-thread value
 * that callers set and must reset, and falling back to the object's default label.
 */
package com.samsung.common.util;

import com.samsung.common.entity.LabelledObject;

public class LabelUtil {

    /** 현재 thread의 언어 */
    private static final ThreadLocal<String> CURRENT_LANGUAGE = new ThreadLocal<>();

    private LabelUtil() {}

    public static void setCurrentLanguage(String language) {
        // Pass null to reset the value, because pooled threads otherwise keep it into the next
        // request.
        CURRENT_LANGUAGE.set(language);
    }

    /** 현재 언어의 label */
    public static String getLabel(LabelledObject object) {
        return findLabel(object, CURRENT_LANGUAGE.get());
    }

    /** 해당 언어의 label, 없으면 기본 label */
    public static String findLabel(LabelledObject object, String language) {
        // Example: with map {en=Red}, language ko gives the default label and language en gives
        // Red; the map itself must not be null.
        String label = object.getLanguageMap().get(language);
        return label != null ? label : object.getLabel();
    }
}
