/*
 * Adds label fields and per-language label storage to the audit fields of MarkedObject. Setting a
 * language list copies each entry's label into languageMap under its language code. Label lookups
 * hand this object to LabelUtil. Both collections are left out of JSON through their ignored
 * getters.
 */
package com.samsung.common.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.samsung.common.util.LabelUtil;
import com.samsung.core.entity.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = true)
public class LabelledObject extends MarkedObject {
    private String koLabel;
    private String enLabel;
    private String label;
    private String localeLanguage;
    private Map<String, String> languageMap = new HashMap<>();
    private List<Language> languages = new ArrayList<>();

    /**
     * Jackson outputs this as a name property, holding the same LabelUtil label as localeLabel.
     */
    public String getName() {
        return getLocaleLabel();
    }

    public String getLocaleLabel() {
        return LabelUtil.getLabel(this);
    }

    public String findLabel(String language) {
        return LabelUtil.findLabel(this, language);
    }

    public String findLabel(String fieldName, String language) {
        // Only the field name "label" is resolved; any other name, or null, yields null.
        return "label".equals(fieldName) ? findLabel(language) : null;
    }

    @JsonIgnore
    public Map<String, String> getLanguageMap() {
        return languageMap;
    }

    public void setLanguageMap(Map<String, String> languageMap) {
        this.languageMap = languageMap;
    }

    @JsonIgnore
    public List<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Language> languages) {
        // A null or empty list leaves languageMap as it was. Entries are added but never cleared,
        // so a repeated language code overwrites the earlier label.
        if(languages != null && !languages.isEmpty()) {
            for (Language lang : languages) {
                getLanguageMap().put(lang.getLang(), lang.getLabel());
            }
        }
        this.languages = languages;
    }

    public String getLocaleLanguage() {
        return localeLanguage;
    }

    public void setLocaleLanguage(String localeLanguage) {
        this.localeLanguage = localeLanguage;
    }
}
