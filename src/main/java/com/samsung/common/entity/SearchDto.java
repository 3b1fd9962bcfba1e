package com.samsung.common.entity;

import lombok.Data;

@Data
public class SearchDto{
    private int pageSize;              //조회할 row 개수
	private int pageIndex;			   //현재 페이지  	
	private int pageUnit;
	private String orderBy;
	private String searchCondition;    //검색 조건
	private String searchKeyword;      //검색 키워드
	private String startDate;
	private String endDate;
	/**
	 * Defaults are the first page of 10 rows, with condition and keyword empty rather than null.
	 */
	public SearchDto() {
		pageSize = 10;
		pageIndex = 1;
		pageUnit = 10;
		searchCondition = "";
		searchKeyword = "";				 
	}
}
