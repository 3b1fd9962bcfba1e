/*
 * Group code record with the code key, a description and a deleted flag, plus inherited label
 * data; equals and hashCode also compare the inherited fields.
 */
package com.samsung.code.entity;

import com.samsung.common.entity.LabelledObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 공통 그룹코드. label과 언어별 label은 LabelledObject가 가진다.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CommCodeType extends LabelledObject {
    private String commCodeTypeCode;
    private String description;
    private boolean deleted;
}
