/*
 * Adds per-user fields to the menu entity. Lombok equality compares only these fields, not the
 * inherited Menu fields, and null fields are left out of JSON.
 */
package com.samsung.menu.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * MyMenu Entity Class
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyMenu extends Menu {
    private static final long serialVersionUID = -6632062357279928608L;

    private String userId;  //사용자 ID
    private Long myMenuSeq;  //나의 메뉴 순서
    private String defaultPagePath;  //기본 페이지 경로

    private List<MyMenu> myMenus = new ArrayList<>();
}
