package com.samsung.menu.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.samsung.common.entity.SysResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Menu extends SysResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String parentId;  //Parent Id
    private String menuId;  //Menu ID
    private String label;  //Menu Label
    /**
     * Written unquoted as raw JSON, so this must already hold valid JSON text.
     */
    @JsonRawValue
    private String labelJson;  //Menu Label Json
    private Long menuLevel;  //Menu Level
    private Long menuSequence;  //Menu Seq
    private String menuTypeCodeId;  //Menu Type Code
    private String menuUsePeriodCode;  //Menu Period Code
    private boolean externalUrlUsed;  //외부 URL 사용여부
    private String externalUrl;  //https://www.naver.com -> URL
    private boolean used;  //Menu 사용여부
    private boolean checked;

    // Reference Data
    private Menu parent;
    private List<Menu> children;
    /**
     * Pages and authorities start empty and serialize as [], while children starts null and is
     * omitted.
     */
    private List<Page> pages = new ArrayList<>(0);
    private List<String> menuUserAuthList = new ArrayList<>();
}
