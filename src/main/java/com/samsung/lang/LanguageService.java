/*
 * Declares the language operations: the active language and locale, message lookup by code with
 * optional arguments and default, language record queries, and the configured locales.
 */
package com.samsung.lang;

import com.samsung.core.entity.Language;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface LanguageService {

    String getCurrentLanguage();

    Locale getCurrentLocale();

    String getMessage(String code, Object[] args, String defaultMessage);

    String getMessage(String code, Object[] args);

    String getMessage(String code);

    List<Language> findLanguageList(Map<String, Object> condtion);

    List<Locale> getLanguages();
}
