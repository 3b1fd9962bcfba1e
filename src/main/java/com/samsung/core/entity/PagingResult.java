package com.samsung.core.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 페이징 조회 결과
 */
@Getter
@AllArgsConstructor
public class PagingResult<T> {
    private int pageIndex;   // 현재 페이지
    private int totalCount;  // 전체 건수
    private int pageSize;    // 페이지당 row 개수
    private int pageUnit;
    private List<T> list;    // 현재 페이지 목록
}
