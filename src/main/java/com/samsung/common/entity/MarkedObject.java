/*
 * Carries creation and last-change audit data, with a time, user id and user name for each; null
 * fields are omitted from JSON.
 */
package com.samsung.common.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class MarkedObject {
    private Date firstRegDatetime;
    private String firstRegrId;
    private String firstRegrName;
    private Date lastModDatetime;
    private String lastModrId;
    private String lastModrName;
}
