/*
 * Integration tests, run inside the full Spring Boot context, for looking up messages and locales
 * through LanguageService and for storing per-owner labels with LanguageDao. Message lookups
 * resolve against the default language's bundle, which here is Korean. The label test sets a
 * current user on Account and expects that user to be recorded as the last modifier. The AfterEach
 * hook clears Account so that user never carries into another test.
 */
package com.samsung.lang;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.samsung.authentication.Account;
import com.samsung.core.entity.Language;
import com.samsung.lang.dao.LanguageDao;
import com.samsung.user.entity.User;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.NoSuchMessageException;

@SpringBootTest
class LanguageServiceTest {

    @Autowired
    private LanguageService languageService;

    @Autowired
    private LanguageDao languageDao;

    @AfterEach
    void clearAccount() {
        // Clears the user set by labelsAreSyncedForTheirOwner so any test that runs later sees no
        // current account.
        Account.clear();
    }

    /**
     * Sets only id, lang and label. The owner id is left out because updateLanguages receives the
     * owner separately and the last test checks that it gets written.
     */
    private static Language language(String id, String lang, String label) {
        Language language = new Language();
        language.setId(id);
        language.setLang(lang);
        language.setLabel(label);
        return language;
    }

    @Test
    void messagesComeFromTheBundleOfTheDefaultLanguage() {
        assertThat(languageService.getMessage("common.save")).isEqualTo("저장");
        // When a default is passed, an unknown code returns that default instead of throwing.
        assertThat(languageService.getMessage("no.such.code", null, "기본")).isEqualTo("기본");
        assertThatThrownBy(() -> languageService.getMessage("no.such.code")).isInstanceOf(NoSuchMessageException.class);
    }

    @Test
    void languagesAreTheConfiguredLanguageSet() {
        // containsExactly also checks the order, so Korean must come before American English.
        assertThat(languageService.getLanguages()).containsExactly(new Locale("ko", "KR"), new Locale("en", "US"));
    }

    @Test
    void labelsAreSyncedForTheirOwner() {
        User worker = new User();
        worker.setUserId("worker-1");
        Account.updateCurrentAccount(worker);

        languageDao.updateLanguages("menu-1", List.of(language(null, "ko", "메뉴"), language(null, "en", "Menu")));
        List<Language> stored = languageService.findLanguageList(Map.of("ownerId", "menu-1"));
        // Rows come back ordered by lang, "en" then "ko", so index 1 below is the Korean row.
        assertThat(stored).extracting(Language::getLang).containsExactly("en", "ko");

        Language korean = stored.get(1);
        // The Korean row keeps its stored id but loses its owner, and the English label is empty.
        // Only the Korean row survives, with its owner id restored from the first argument.
        korean.setOwnerId(null);
        korean.setLabel("새 메뉴");
        languageDao.updateLanguages("menu-1", List.of(korean, language(null, "en", "")));

        assertThat(languageService.findLanguageList(Map.of("ownerId", "menu-1"))).singleElement().satisfies(row -> {
            assertThat(row.getLabel()).isEqualTo("새 메뉴");
            assertThat(row.getOwnerId()).isEqualTo("menu-1");
            assertThat(row.getLastModId()).isEqualTo("worker-1");
        });
    }
}
