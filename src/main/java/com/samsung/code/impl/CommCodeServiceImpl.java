package com.samsung.code.impl;

import com.samsung.batch.entity.MenuUsePeriod;
import com.samsung.code.CommCodeService;
import com.samsung.code.dao.CommCodeDao;
import com.samsung.code.entity.CommCode;
import com.samsung.code.entity.CommCodeType;
import com.samsung.common.entity.SearchDto;
import com.samsung.core.entity.PagingResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 공통코드 Service
 */
@Service
public class CommCodeServiceImpl implements CommCodeService {

    /**
     * Map keys passed to the DAO; they must match the names its queries read.
     */
    private static final String CODE_ID = "codeId";
    private static final String DELETED = "deleted";
    private final CommCodeDao commCodeDao;

    public CommCodeServiceImpl(CommCodeDao commCodeDao) {
        this.commCodeDao = commCodeDao;
    }

    /**
     * 검색 조건에 해당하는 코드 그룹 목록 조회
     * @param searchDto 검색조건
     * @return 페이징 목록 데이터
     */
    @Override
    public PagingResult<CommCodeType> getPagingCodeList(SearchDto searchDto) {
        return commCodeDao.getPagingCodeList(searchDto);
    }

    /**
     * 메뉴 사용기간 목록 조회
     * @return 메뉴 사용기간 목록
     */
    @Override
    public List<MenuUsePeriod> getMenuUsePeriodList() { return commCodeDao.getMenuUsePeriodList(); }

    /**
     * 코드그룹 조회
     *
     * @param condition 조건
     * @return 코드그룹
     */
    @Override
    public CommCodeType getGroupCode(final Map<String, Object> condition) {
        return commCodeDao.getGroupCode(condition);
    }

    /**
     * 코드그룹 목록조회
     *
     * @param condition 조건
     * @return 코드그룹 목록
     */
    @Override
    public List<CommCodeType> getGroupCodeList(final Map<String, Object> condition) {
        return commCodeDao.getGroupCodeList(condition);
    }

    /**
     * 코드그룹 조회
     *
     * @param groupCode 코드그룹 코드
     * @return 조회된 코드그룹
     */
    @Override
    public CommCodeType getGroupCode(final String groupCode) {
        List<CommCodeType> groupCodeList = commCodeDao.getGroupCodeList(groupCode);
        // Returns the first match only, or null when the DAO gives null or an empty list.
        return (groupCodeList != null && !groupCodeList.isEmpty()) ? groupCodeList.get(0) : null;
    }

    /**
     * 코드 조회
     *
     * @param condition 조건
     * @return 코드
     */
    @Override
    public CommCode getCommCode(final Map<String, Object> condition) {
        return commCodeDao.getCommCode(condition);
    }

    /**
     * 코드 목록 조회
     *
     * @param condition 조건
     * @return 코드 목록
     */
    @Override
    public List<CommCode> getCommCodeList(final Map<String, Object> condition) {
        return commCodeDao.getCommCodeList(condition);
    }

    /**
     * 코드그룹 생성
     *
     * @param commCodeType 생성할 코드그룹
     */
    @Override
    @Transactional
    public void insertGroupCode(final CommCodeType commCodeType) {
        commCodeDao.insertGroupCode(commCodeType);
    }

    /**
     * 코드그룹 변경
     *
     * @param commCodeType 변경할 코드그룹
     */
    @Override
    @Transactional
    public void updateGroupCode(final CommCodeType commCodeType) {
        commCodeDao.updateGroupCode(commCodeType);
    }

    /**
     * 코드 생성
     *
     * @param commCode 생성할 코드
     */
    @Override
    @Transactional
    public void insertCommCodes(final CommCode commCode) {
        commCodeDao.insertCommCodes(commCode);
    }

    /**
     * 코드 변경
     *
     * @param commCode 변경할 코드
     */
    @Override
    @Transactional
    public void updateCommCodes(final CommCode commCode) {
        commCodeDao.updateCommCodes(commCode);
    }

    /**
     * 코드 display order 변경
     *
     * @param commCodeId 코드ID
     * @param ord        순서
     */
    @Override
    @Transactional
    public void patchCommCodes(final String commCodeId, final Integer ord) {
        // Loads the whole stored code so the update writes back every field unchanged except ord.
        // If no code has this id, setOrd throws NullPointerException.
        CommCode commCode = commCodeDao.getCommCode(Map.of(CODE_ID, commCodeId));
        commCode.setOrd(ord);
        commCodeDao.updateCommCodes(commCode);
    }

    /**
     * 코드그룹 삭제
     *
     * @param groupCode 삭제할 코드그룹
     */
    @Override
    @Transactional
    public void deleteGroupCode(final String groupCode) {
        // One condition map is reused for two lookups. clear() keeps commCodeTypeId out of the
        // group lookup below.
        Map<String, Object> condition = new HashMap<>();
        condition.put("commCodeTypeId", groupCode);
        List<Map<String, String>> commCodeList = commCodeDao.getCommCodeListByParentCode(condition);
        condition.clear();
        // The group's codes are deleted before the group itself.
        deleteCommCodeList(commCodeList);

        condition.put("commCodeTypeCode", groupCode);
        CommCodeType commCodeType = commCodeDao.getGroupCode(condition);
        // The group is flagged deleted and then passed to deleteByCondition.
        commCodeType.setDeleted(true);

        commCodeDao.deleteByCondition(commCodeType);
    }

    /**
     * 코드 삭제
     *
     * @param groupCode   그룹코드
     * @param commCodeId 삭제할 코드ID
     */
    @Override
    @Transactional
    public void deleteCommCodes(final String groupCode, final String commCodeId) {
        Map<String, Object> condition = new HashMap<>();
        condition.put(CODE_ID, commCodeId);
        // Rows are looked up by codeId, and every row returned is deleted.
        List<Map<String, String>> commCodeList = commCodeDao.getCommCodeListByParentCode(condition);
        deleteCommCodeList(commCodeList);
    }

    /**
     * Each row must carry codeId and code keys; every DAO call also sends deleted=true. An empty
     * list deletes nothing.
     */
    private void deleteCommCodeList(final List<Map<String, String>> commCodeList) {
        for (Map<String, String> commCode : commCodeList) {
            Map<String, Object> condition = new HashMap<>();
            condition.put(CODE_ID, commCode.get(CODE_ID));
            condition.put("code", commCode.get("code"));
            condition.put(DELETED, true);
            commCodeDao.deleteCommCodes(condition);
        }
    }
}
