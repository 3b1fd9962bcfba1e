/*
 * Data holder for one common code: its group, parent link, code, label, order and deleted flag,
 * plus inherited audit fields.
 */
package com.samsung.code.entity;

import com.fasterxml.jackson.annotation.JsonRawValue;
import com.samsung.common.entity.MarkedObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CommCode extends MarkedObject {
    private String codeId;
    private CommCodeType commCodeType;
    private String commCodeTypeId;
    private CommCode parent;
    private String upperCodeId;
    private String code;
    private String label;
    private String description;
    private Integer hierarchyLevel;
    private Integer ord;
    private boolean deleted;
    /**
     * Jackson writes this string into JSON unchanged, so it must hold valid JSON.
     */
    @JsonRawValue
    private String labelJson;
}
