/*
 * Runs the common-code MyBatis statements through an injected SqlSession, mostly one thin method
 * per statement. Group and code lookups take caller-built condition maps, and one statement id
 * serves both single-row and list reads, so selectOne versus selectList decides the result shape.
 * The paging read builds its own condition from a SearchDto and runs a list query and a count
 * query on that same map.
 */
package com.samsung.code.dao;

import com.samsung.batch.entity.MenuUsePeriod;
import com.samsung.code.entity.CommCode;
import com.samsung.code.entity.CommCodeType;
import com.samsung.common.entity.SearchDto;
import com.samsung.core.entity.PagingResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.springframework.stereotype.Repository;

@Repository
public class CommCodeDao {

    private final SqlSession sqlSession;

    /**
     * Statement shared by the single-row, list and by-code group lookups; renaming it means
     * changing all three.
     */
    private static final String SELECT_GROUP_CODE = "selectGroupCode";

    public CommCodeDao(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * 공통코드 페이징 리스트 조회
     */
    public PagingResult<CommCodeType> getPagingCodeList(SearchDto searchDto) {
        // Falls back to COMM_CODE_TYPE_CODE when the DTO's orderBy is null or empty, since
        // StringUtils.isNotEmpty is false for both; for example, orderBy "" sorts by group code.
        String orderBy;
        if(StringUtils.isNotEmpty(searchDto.getOrderBy())) {
            orderBy = searchDto.getOrderBy();
        } else {
            orderBy = "COMM_CODE_TYPE_CODE";
        }
        Map<String, Object> condition = new HashMap<>();
        condition.put("orderBy", orderBy);
        // deleted=false is fixed here, so a caller cannot ask this method for deleted groups.
        condition.put("deleted", false);
        condition.put("pageIndex", searchDto.getPageIndex());
        condition.put("pageSize", searchDto.getPageSize());
        condition.put("pageUnit", searchDto.getPageUnit());
        condition.put("searchCondition", searchDto.getSearchCondition());
        condition.put("searchKeyword", searchDto.getSearchKeyword());

        // The page and the total count run against the same condition map, so the count reflects
        // the same search and deleted filter as the rows.
        List<CommCodeType> list = sqlSession.selectList("selectGroupCodePagingList", condition);
        int count = sqlSession.selectOne("countGroupCode", condition);
        // Arguments go in the order page index, total count, page size, page unit, rows.
        return new PagingResult<>(searchDto.getPageIndex(), count, searchDto.getPageSize(),  searchDto.getPageUnit(), list);
    }

    /**
     * 그룹코드 상세 리스트 조회
     */
    public List<CommCodeType> getGroupCodeList(String groupCode) {
        // Filters by group code only, with no deleted flag in the condition.
        return sqlSession.selectList(SELECT_GROUP_CODE, Map.of("commCodeTypeCode", groupCode));
    }

    public void insertGroupCode(CommCodeType commCodeType) {
        sqlSession.insert("insertGroupCode", commCodeType);
    }

    public void updateGroupCode(CommCodeType commCodeType) {
        sqlSession.update("updateGroupCode", commCodeType);
    }

    public void deleteByCondition(CommCodeType commCodeType) {
        sqlSession.update("updateGroupCode", commCodeType);
    }

    public List<MenuUsePeriod> getMenuUsePeriodList() {
        return sqlSession.selectList("selectMenuUsePeriodList");
    }

    /**
     * 공통 그룹코드 상세 조회
     */
    public CommCodeType getGroupCode(Map<String, Object> map) {
        // selectOne returns null when nothing matches and throws when more than one row does, so
        // the map must pin down a single group.
        return sqlSession.selectOne(SELECT_GROUP_CODE, map);
    }

    /**
     * 공통 그룹코드 리스트 조회
     */
    public List<CommCodeType> getGroupCodeList(Map<String, Object> map) {
        return sqlSession.selectList(SELECT_GROUP_CODE, map);
    }

    /**
     * 공통 코드 상세 조회
     */
    public CommCode getCommCode(Map<String, Object> map) {
        // Same single-row rule as getGroupCode: null on no match, an exception on several.
        return sqlSession.selectOne("selectCommCode", map);
    }

    /**
     * 공통 코드 리스트 조회
     */
    public List<CommCode> getCommCodeList(Map<String, Object> map) {
        return sqlSession.selectList("selectCommCode", map);
    }

    /**
     * 공통 코드 등록
     */
    public void insertCommCodes(CommCode commCode) {
        sqlSession.insert("insertCommCode", commCode);
    }

    /**
     * 공통 코드 수정
     */
    public void updateCommCodes(CommCode commCode) {
        sqlSession.update("updateCommCode", commCode);
    }

    /**
     * 상위코드를 가지고 있는 리스트 조회
     */
    public List<Map<String, String>> getCommCodeListByParentCode(Map<String, Object> map) {
        return sqlSession.selectList("selectCommCodeListByParentCode", map);
    }

    /**
     * 공통 코드 삭제 덮어쓰기
     */
    public void deleteCommCodes(Map<String, Object> map) {
        // Runs as an update statement rather than a delete, with the caller's map as its
        // parameters.
        sqlSession.update("updateCommCodeDeleted", map);
    }

}
