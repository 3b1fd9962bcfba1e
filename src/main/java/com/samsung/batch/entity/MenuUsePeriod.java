/*
 * Lombok data bean for a menu use period code and name.
 */
package com.samsung.batch.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Data;

@Data
public class MenuUsePeriod {
    private String menuUsePeriodCode;
    private String menuUsePeriodName;
    /**
     * Jackson leaves this field out of JSON.
     */
    @JsonIgnore
    private double monthChngUsePeriod;
}
