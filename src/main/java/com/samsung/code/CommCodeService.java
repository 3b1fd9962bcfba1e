package com.samsung.code;

import com.samsung.batch.entity.MenuUsePeriod;
import com.samsung.code.entity.CommCode;
import com.samsung.code.entity.CommCodeType;
import com.samsung.common.entity.SearchDto;
import com.samsung.core.entity.PagingResult;

import java.util.List;
import java.util.Map;

public interface CommCodeService {

    /**
     * 공통코드 페이징 리스트 조회
     */
    PagingResult<CommCodeType> getPagingCodeList(SearchDto searchDto);

    /**
     * 메뉴 사용 주기 리스트 조회
     */
    List<MenuUsePeriod> getMenuUsePeriodList();

    /**
     * 공통 그룹코드 상세 조회
     */
    CommCodeType getGroupCode(Map<String, Object> map);

    /**
     * 공통 그룹코드 리스트 조회
     */
    List<CommCodeType> getGroupCodeList(Map<String, Object> map);

    /**
     * 공통 그룹코드 상세 조회
     */
    CommCodeType getGroupCode(String groupCode);

    /**
     * 공통 코드 상세 조회
     */
    CommCode getCommCode(Map<String, Object> map);

    /**
     * 공통 코드 리스트 조회
     */
    List<CommCode> getCommCodeList(Map<String, Object> map);

    /**
     * 그룹코드 등록
     */
    void insertGroupCode(CommCodeType commCodeType);

    /**
     * 그룹코드 수정
     */
    void updateGroupCode(CommCodeType commCodeType);

    /**
     * 공통 코드 등록
     */
    void insertCommCodes(CommCode commCode);

    /**
     * 공통 코드 수정
     */
    void updateCommCodes(CommCode commCode);

    /**
     * 공통코드 ord만 수정
     */
    void patchCommCodes(String codeId, Integer ord);

    /**
     * 그룹코드 삭제
     */
    void deleteGroupCode(String groupCode);

    /**
     * 공통 코드 삭제 덮어쓰기
     */
    void deleteCommCodes(String commCodeTypeId, String codeId);

}
