/*
 * Fills both message caches through the message bundle service, calls the scheduled eviction
 * method directly, and checks that both entries are gone, under the local profile.
 */
package com.samsung.cache;

import static org.assertj.core.api.Assertions.assertThat;

import com.samsung.message.MessageBundleService;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.cache.interceptor.SimpleKey;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("local")
class CacheEvictTest {

    @Autowired
    private CacheEvict cacheEvict;

    @Autowired
    private MessageBundleService messageBundleService;

    @Autowired
    private CacheManager cacheManager;

    @Test
    void scheduledEvictionClearsTheMessageCaches() {
        // The per-language cache is keyed by the Locale, so the lookups below must use an equal
        // Locale.
        Locale english = new Locale("en", "US");
        messageBundleService.getMessageByLang(english);
        messageBundleService.getMessage();
        assertThat(cacheManager.getCache("message").get(english)).isNotNull();
        // getMessage takes no arguments, so its entry sits under SimpleKey.EMPTY, Spring's key for
        // calls without arguments.
        assertThat(cacheManager.getCache("message-all").get(SimpleKey.EMPTY)).isNotNull();

        // Called directly instead of waiting for its schedule, so the test does not depend on
        // timing.
        cacheEvict.cacheEvict();

        assertThat(cacheManager.getCache("message").get(english)).isNull();
        assertThat(cacheManager.getCache("message-all").get(SimpleKey.EMPTY)).isNull();
    }
}
