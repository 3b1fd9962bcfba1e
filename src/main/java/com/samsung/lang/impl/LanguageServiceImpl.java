package com.samsung.lang.impl;

import com.samsung.core.entity.Language;
import com.samsung.lang.LanguageService;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class LanguageServiceImpl implements LanguageService {

    /**
     * The placeholder has no default, so startup fails if default-language is not set.
     */
    @Value("${default-language}")
    String defaultLanguage;

    /**
     * Always the configured default; nothing per request or per user is consulted.
     */
    @Override
    public String getCurrentLanguage() {
        return defaultLanguage;
    }

    @Override
    public Locale getCurrentLocale() {
        // Language-only locale, e.g. "en" gives a Locale with no country.
        return new Locale(defaultLanguage);
    }

    @Override
    public String getMessage(String code, Object[] args, String defaultMessage) {
        return null;
    }

    @Override
    public String getMessage(String code, Object[] args) {
        return null;
    }

    @Override
    public String getMessage(String code) {
        return null;
    }

    @Override
    public List<Language> findLanguageList(Map<String, Object> condtion) {
        return Collections.emptyList();
    }

    @Override
    public List<Locale> getLanguages() {
        return Collections.emptyList();
    }
}
