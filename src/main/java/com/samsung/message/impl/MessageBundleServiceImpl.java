/*
 * Builds locale message maps by reading each basename configured on the Spring message source
 * through the JDK ResourceBundle lookup and flattening all keys into one map. Results for a single
 * locale are cached per locale. The map for all locales is built from the comma-separated
 * language-set property and cached as a whole.
 */
package com.samsung.message.impl;

import com.samsung.message.MessageBundleService;

import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Service;

/**
 * 언어별 Message Bundle을 조회하여 반환합니다.
 */
@Service
public class MessageBundleServiceImpl implements MessageBundleService {

    private static final Logger log = LogManager.getLogger(MessageBundleServiceImpl.class);

    /**
     * Each entry must have the form language_COUNTRY, because getMessage takes index 1 of its
     * underscore split; an entry without '_' throws there.
     */
    @Value("#{'${language-set}'.split(',')}")
    private String[] languageSet;

    private final ReloadableResourceBundleMessageSource messageSource;

    public MessageBundleServiceImpl(ReloadableResourceBundleMessageSource messageSource) {
        this.messageSource = messageSource;
    }

    /**
     * 한개 언어에 해당하는 Message Bundle을 반환합니다.
     *
     * @param locale 로케일
     *
     * @return map 메시지
     */
    @Cacheable(value = "message", key = "#locale")
    @Override
    public Map<String, String> getMessageByLang(Locale locale) {
        Set<String> basenames = messageSource.getBasenameSet();
        Map<String, String> message = new HashMap<>();

        for (String basename : basenames) {

            // The classpath:/ prefix is stripped because ResourceBundle expects a plain base name;
            // getKeys also returns keys inherited from parent bundles, and a key present under
            // several basenames keeps the value from the last bundle read.
            ResourceBundle resourceBundle = ResourceBundle.getBundle(StringUtils.remove(basename, "classpath:/"), locale);
            Enumeration<String> keys = resourceBundle.getKeys();

            while (keys.hasMoreElements()) {
                String key = keys.nextElement();

                String javaVersion = System.getProperty("java.specification.version");
                // On Java 8 the version string is "1.8", which parses below 1.9, and property
                // bundles there are read as ISO-8859-1, so the bytes are decoded again as UTF-8;
                // from "9" on, bundles are already read as UTF-8.
                if (Float.parseFloat(javaVersion) < 1.9) {
                    message.put(key, new String(resourceBundle.getString(key).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    message.put(key, resourceBundle.getString(key));
                }
            }
        }

        return message;
    }

    /**
     * 설정된 모든 Message Bundle를 반환합니다.
     *
     * @return map 메시지(key : 로케일명, val : 메시지)
     */
    @Cacheable(value = "message-all")
    @Override
    public Map<String, Map<String, String>> getMessage() {

        Map<String, Map<String, String>> message = new HashMap<>();

        for (String locale : languageSet) {
            message.put(locale, getMessageByLang(new Locale(locale.split("_")[0], locale.split("_")[1])));
        }

        return message;
    }
}
