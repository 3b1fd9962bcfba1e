/*
 * Serves messages and language data from Spring configuration and a MessageSource. The current
 * language is always the configured default-language value, so every message lookup resolves in
 * that one locale. Language queries go straight to LanguageDao, and the supported locales come
 * from the language-set property.
 */
package com.samsung.lang.impl;

import com.samsung.core.entity.Language;
import com.samsung.lang.LanguageService;
import com.samsung.lang.dao.LanguageDao;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service
public class LanguageServiceImpl implements LanguageService {

    @Value("${default-language}")
    String defaultLanguage;

    /**
     * The property is split on commas only, so any spaces next to the commas stay in the entries.
     */
    @Value("#{'${language-set}'.split(',')}")
    private String[] languageSet;

    private final MessageSource messageSource;
    private final LanguageDao languageDao;

    public LanguageServiceImpl(MessageSource messageSource, LanguageDao languageDao) {
        this.messageSource = messageSource;
        this.languageDao = languageDao;
    }

    @Override
    public String getCurrentLanguage() {
        return defaultLanguage;
    }

    @Override
    public Locale getCurrentLocale() {
        // Builds a language-only locale with no country part, unlike the entries returned by
        // getLanguages.
        return new Locale(defaultLanguage);
    }

    @Override
    public String getMessage(String code, Object[] args, String defaultMessage) {
        return messageSource.getMessage(code, args, defaultMessage, getCurrentLocale());
    }

    @Override
    public String getMessage(String code, Object[] args) {
        return messageSource.getMessage(code, args, getCurrentLocale());
    }

    @Override
    public String getMessage(String code) {
        return getMessage(code, null);
    }

    @Override
    public List<Language> findLanguageList(Map<String, Object> condtion) {
        return languageDao.findLanguageList(condtion);
    }

    /**
     * Each entry needs an underscore: en_US gives Locale(en, US), and an entry without one throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public List<Locale> getLanguages() {
        // language-set의 각 항목은 language_COUNTRY
        return Arrays.stream(languageSet).map(lang -> new Locale(lang.split("_")[0], lang.split("_")[1])).toList();
    }
}
