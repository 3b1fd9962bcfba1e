/*
 * MockMvc tests for the HTTP endpoints that serve message bundles and clear caches. The "all"
 * endpoint returns every configured locale keyed by its locale string. The single-locale endpoint
 * stores each result in the "message" cache, keyed by Locale. Both clear endpoints, the one for a
 * single named cache and the one for all caches, must remove that entry.
 */
package com.samsung.message;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MessageBundleControllerTest {

    /**
     * Matches the cache key written when the request parameter is "en_US".
     */
    private static final Locale EN_US = new Locale("en", "US");

    @Autowired
    private MockMvc mvc;

    @Autowired
    private CacheManager cacheManager;

    @Test
    void allMessagesHoldEveryConfiguredLocale() throws Exception {
        mvc.perform(get("/noauth/messages/all"))
                .andExpect(jsonPath("$.ko_KR['common.save']").value("저장"))
                .andExpect(jsonPath("$.en_US['common.save']").value("Save"));
    }

    @Test
    void oneLocaleIsCachedUntilItsCacheIsCleared() throws Exception {
        // The JSON key repeats the requested locale exactly as given, so "ko" stays "ko" rather
        // than becoming ko_KR.
        mvc.perform(get("/noauth/messages").param("locale", "ko")).andExpect(jsonPath("$.ko['common.save']").value("저장"));

        mvc.perform(get("/noauth/messages").param("locale", "en_US")).andExpect(jsonPath("$.en_US['common.save']").value("Save"));
        assertThat(cacheManager.getCache("message").get(EN_US)).isNotNull();
        mvc.perform(get("/caches/clear/message")).andExpect(status().isOk());
        assertThat(cacheManager.getCache("message").get(EN_US)).isNull();

        // Fills the cache again so that clear-all has an entry it can be shown to remove.
        mvc.perform(get("/noauth/messages").param("locale", "en_US"));
        mvc.perform(get("/caches/clear-all")).andExpect(status().isOk());
        assertThat(cacheManager.getCache("message").get(EN_US)).isNull();
    }

    @Test
    void unknownCacheNameAndMissingLocaleFail() throws Exception {
        // An unknown cache name does not produce an error status. The NullPointerException reaches
        // the caller wrapped as the root cause of the exception thrown by perform.
        assertThatThrownBy(() -> mvc.perform(get("/caches/clear/unknown")))
                .hasRootCauseInstanceOf(NullPointerException.class);
        // Without the locale parameter the request is rejected with 400.
        mvc.perform(get("/noauth/messages")).andExpect(status().isBadRequest());
    }
}
