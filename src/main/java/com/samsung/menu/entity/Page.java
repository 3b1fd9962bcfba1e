/*
 * Holds one page record tied to a menu and is serialized to JSON without null fields. Lombok
 * generates the accessors, and equality ignores the inherited SysResource fields, so the primitive
 * flags are always emitted.
 */
package com.samsung.menu.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.samsung.common.entity.SysResource;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = false)
public class Page extends SysResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String menuId;
    private String pageId;
    private String pageName;
    private String pagePath;
    private String componentName;
	private boolean defaulted;
	private boolean used;

    private Menu menu;
}
