/*
 * Lombok data holder for one system record; validity dates are plain strings, while registration
 * and modification audit times are Date values.
 */
package com.samsung.common.entity;

import java.util.Date;

import lombok.Data;

@Data
public class Sys {
    private String sysId;
    private String sysName;
    private String description;
    private String fromDate;
    private String thruDate;
    private Long hierarchyLevel;
    private Date firstRegDatetime;
    private String firstRegrId;
    private Date lastModDatetime;
    private String lastModrId;

}
