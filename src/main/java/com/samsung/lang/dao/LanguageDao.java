/*
 * Reads and writes Language records through MyBatis statements. Lookup passes a condition map to
 * the selectLanguage statement. updateLanguages loads the owner's stored rows, matches them by id
 * against the submitted list, and then makes at most one delete, one update and one insert call,
 * each with a whole list. Every submitted record is stamped with the current time and the caller's
 * user id before it is sorted into a batch.
 */
package com.samsung.lang.dao;

import com.samsung.authentication.Account;
import com.samsung.common.IdGenService;
import com.samsung.core.entity.Language;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.springframework.stereotype.Repository;

@Repository
public class LanguageDao {

    private final IdGenService idGenService;
    private final SqlSession sqlSession;

    public LanguageDao(IdGenService idGenService, SqlSession sqlSession) {
        this.idGenService = idGenService;
        this.sqlSession = sqlSession;
    }

    public List<Language> findLanguageList(Map<String, Object> condition) {
        return sqlSession.selectList("selectLanguage", condition);
    }

    // sync languages of ownerId (delete missing ones, update existing ones, insert new labelled ones)
    public void updateLanguages(String ownerId, List<Language> languages) {
        // Stored rows whose id matches no submitted record are queued for deletion.
        List<Language> loadLangs = sqlSession.selectList("selectLanguage", Map.of("ownerId", ownerId));
        List<Language> deleteLangs = new ArrayList<>();
        for (Language load : loadLangs) {
            if (!findLanguage(load, languages)) {
                deleteLangs.add(load);
            }
        }
        List<Language> saveLangs = new ArrayList<>();
        List<Language> updateLangs = new ArrayList<>();
        for (Language language : languages) {
            setLabelInfo(language);
            // A non-empty id marks an existing row. A record with neither an id nor a label is
            // dropped without error.
            if (StringUtils.isNotEmpty(language.getId())) {
                updateLangs.add(language);
            } else if (StringUtils.isNotEmpty(language.getLabel())) {
                language.setId(idGenService.getNextStringId());
                language.setOwnerId(ownerId);
                saveLangs.add(language);
            }
        }
        // Each statement runs only when its list is non-empty.
        if (!deleteLangs.isEmpty()) {
            sqlSession.delete("deleteLanguage", deleteLangs);
        }
        if (!updateLangs.isEmpty()) {
            sqlSession.update("updateLanguage", updateLangs);
        }
        if (!saveLangs.isEmpty()) {
            sqlSession.insert("updateLanguage", saveLangs);
        }
    }

    private void setLabelInfo(Language language) {
        language.setLastModDateTime(new Date());
        language.setLastModId(Account.currentAccount().getUserId());
    }

    /**
     * Linear scan by id. A submitted record with a null id never matches, because equals returns
     * false for null.
     */
    private boolean findLanguage(Language load, List<? extends Language> languages) {
        for (Language lang : languages) {
            if (load.getId().equals(lang.getId())) {
                return true;
            }
        }
        return false;
    }
}
