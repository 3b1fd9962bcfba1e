/*
 * Lombok data holder for a system resource, extending MarkedObject; it pairs raw id strings with
 * optional nested code and user objects.
 */
package com.samsung.common.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.samsung.code.entity.CommCode;
import com.samsung.user.entity.User;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SysResource  extends MarkedObject {
    private static final long serialVersionUID = 1L;

    private String sysResourceId;

    private String upperSysResourceId;

    private String sysId;

    private String sysResourceName;

    private String sysResourceTypeCodeId;

    private String sysResourceUrl;

    private String description;

    private String authorizationType;

    /**
     * Primitive, so never null: JSON always includes it, false by default.
     */
    private boolean deleted;

    private CommCode sysResourceType;

    private User firstRegrUser;
}
