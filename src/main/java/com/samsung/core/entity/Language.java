/*
 * Holds one label of an owner object in one language code, with who changed it last and when.
 */
package com.samsung.core.entity;

import java.util.Date;

import lombok.Data;

/**
 * 소유 객체(ownerId)의 언어별 label
 */
@Data
public class Language {
    private String id;
    private String ownerId;
    private String lang;
    private String label;
    private Date lastModDateTime;
    private String lastModId;
}
