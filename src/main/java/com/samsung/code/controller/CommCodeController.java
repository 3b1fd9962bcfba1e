/*
 * Exposes the common-code REST endpoints under /commcode, for group codes and for the codes inside
 * each group. Each handler turns path variables and request bodies into a condition map or an
 * entity and hands it to CommCodeService, and IdGenService supplies new code ids on insert. Read
 * handlers that build a condition map add deleted=false, except the duplicate check, which filters
 * by code alone. Write handlers copy path variables into the body entity before delegating, so the
 * URL wins over the matching fields in the JSON.
 */
package com.samsung.code.controller;

import com.samsung.batch.entity.MenuUsePeriod;
import com.samsung.code.CommCodeService;
import com.samsung.code.entity.CommCode;
import com.samsung.code.entity.CommCodeType;
import com.samsung.common.IdGenService;
import com.samsung.common.entity.SearchDto;
import com.samsung.core.entity.PagingResult;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/commcode")
public class CommCodeController {

    private final CommCodeService commCodeService;
    private final IdGenService idGenService;

    /**
     * Keys used in the condition maps built by several handlers, kept as constants so each handler
     * uses the same spelling.
     */
    private static final String COMM_CODE_TYPE_ID = "commCodeTypeId";
    private static final String DELETED = "deleted";

    public CommCodeController(CommCodeService commCodeService, IdGenService idGenService) {
        this.commCodeService = commCodeService;
        this.idGenService = idGenService;
    }

    // common comm-code
    @Operation(summary = "모든 그룹 코드 조회")
    @GetMapping("/groupcodes/all-groupcodes")
    public List<CommCodeType> allGroupCode() {
        // Only deleted=false is set, so the lookup is limited to group codes not flagged as
        // deleted, with no other narrowing.
        Map<String, Object> condition = new HashMap<>();
        condition.put(DELETED, false);
        return commCodeService.getGroupCodeList(condition);
    }

    @Operation(summary = "모든 공통 코드 조회")
    @GetMapping("/groupcodes/all-commcodes")
    public List<CommCode> allCommCode() {
        // Same filter as the group list, applied to codes across every group at once.
        Map<String, Object> condition = new HashMap<>();
        condition.put(DELETED, false);

        return commCodeService.getCommCodeList(condition);
    }

    @Operation(summary = "메뉴 사용 주기 목록 조회")
    @GetMapping("/menu-use-period")
    public List<MenuUsePeriod> getMenuUsePeriodList() {
        return commCodeService.getMenuUsePeriodList();
    }

    // common-code manage
    @Operation(summary = "그룹 코드 목록 조회(페이징)")
    @GetMapping("/groupcodes-with-paging")
    public PagingResult<CommCodeType> groupCodeList(@Parameter(description = "조건 : commCodeTypeCode or label or description")
                                                    @RequestParam(required = false) String searchCondition,
                                                    @Parameter(description = "키워드 : batResult or 배치 결과 or 배치 결과 test")
                                                    @RequestParam(required = false) String searchKeyword, @ModelAttribute SearchDto searchDto) {
        // Paging, ordering and search values all reach the lookup through the bound SearchDto; the
        // DAO's paging query fills in the default sort and the deleted filter.
        return commCodeService.getPagingCodeList(searchDto);
    }

    @Operation(summary = "그룹 코드 중복체크")
    @GetMapping("/groupcodes/{groupCode}/check-duplicate")
    public CommCodeType checkDuplicateGroupCode(@Parameter(description = "그룹 코드", required = true)
                                                @PathVariable String groupCode) {
        // Unlike specificGroupCode, no deleted flag is put in the condition, only the code. Map.of
        // builds an immutable map and rejects null values, which a bound path variable is not.
        return commCodeService.getGroupCode(Map.of("commCodeTypeCode", groupCode));
    }

    @Operation(summary = "그룹 코드 상세 내용 조회")
    @GetMapping(value = "/groupcodes/{groupCode}")
    public CommCodeType specificGroupCode(@Parameter(description = "그룹 코드", required = true)
                                          @PathVariable String groupCode) {
        // The group code and deleted=false together are meant to match one row, since the DAO
        // reads this with a single-row select that throws when more than one row matches.
        Map<String, Object> condition = new HashMap<>();
        condition.put("commCodeTypeCode", groupCode);
        condition.put(DELETED, false);
        return commCodeService.getGroupCode(condition);
    }

    // comm code

    @Operation(summary = "공통 코드 목록 조회")
    @GetMapping(value = "/groupcodes/{groupCode}/commcodes")
    public List<CommCode> getCodeList(@Parameter(description = "그룹 코드", required = true)
                                                             @PathVariable String groupCode) {
        // The path's group code goes in under the commCodeTypeId key, so codes are filtered by
        // their owning group; orderBy=ord returns them in the sort order that patchCommCode sets.
        Map<String, Object> condition = new HashMap<>();
        condition.put(COMM_CODE_TYPE_ID, groupCode);
        condition.put(DELETED, false);
        condition.put("orderBy", "ord");
        return commCodeService.getCommCodeList(condition);
    }

    // groupcode create, update, delete
    @Operation(summary = "그룹코드 등록")
    @PostMapping(value = "/groupcodes")
    public void insertGroupCode(@RequestBody CommCodeType codeType) {
        commCodeService.insertGroupCode(codeType);
    }

    @Operation(summary = "그룹 코드 수정")
    @PutMapping("/groupcodes/{groupCode}")
    public void updateGroupCode(@RequestBody CommCodeType commCodeType, @PathVariable String groupCode) {
        // The path's group code overrides any commCodeTypeCode in the body, so the URL decides
        // which group is updated.
        commCodeType.setCommCodeTypeCode(groupCode);
        commCodeService.updateGroupCode(commCodeType);
    }

    @Operation(summary = "그룹 코드 삭제")
    @DeleteMapping("/groupcodes/{groupCode}")
    public void deleteGroupCode(@Parameter(description = "삭제할 코드 ID", required = true)
                                @PathVariable String groupCode) {
        commCodeService.deleteGroupCode(groupCode);
    }

    // commcode create, update, delete
    @Operation(summary = "공통코드 등록")
    @PostMapping(value = "/groupcodes/{groupCode}/commcodes")
    public void insertCommCode(@RequestBody CommCode commCode,
                               @Parameter(description = "그룹 코드", required = true)
                               @PathVariable String groupCode) {
        // The group comes from the path and the codeId is always freshly generated, so any group
        // or id sent in the body is overwritten before the insert.
        commCode.setCommCodeTypeId(groupCode);

        commCode.setCodeId(idGenService.getNextStringId());
        commCodeService.insertCommCodes(commCode);
    }

    @Operation(summary = "공통 코드 수정을 위한 조회")
    @GetMapping(value = "/groupcodes/{groupCode}/commcodes/{commCodeId}")
    public CommCode specificCommCode(@Parameter(description = "그룹 코드", required = true)
                                     @PathVariable String groupCode,
                                     @Parameter(description = "공통 코드", required = true)
                                     @PathVariable String commCodeId) {
        // All three keys are set together: the code id, the owning group from the path, and
        // deleted=false, so the lookup is scoped to the group named in the URL.
        Map<String, Object> condition = new HashMap<>();
        condition.put("codeId", commCodeId);
        condition.put(COMM_CODE_TYPE_ID, groupCode);
        condition.put(DELETED, false);
        return commCodeService.getCommCode(condition);
    }

    @Operation(summary = "공통코드 수정")
    @PutMapping("/groupcodes/{groupCode}/commcodes/{commCodeId}")
    public void updateCommCode(@RequestBody CommCode commCode,
                               @Parameter(description = "그룹 코드", required = true)
                               @PathVariable String groupCode,
                               @Parameter(description = "수정할 공통 코드 ID", required = true)
                               @PathVariable String commCodeId) {
        // Both path values overwrite the body, so the URL alone fixes which code in which group is
        // updated.
        commCode.setCommCodeTypeId(groupCode);
        commCode.setCodeId(commCodeId);
        commCodeService.updateCommCodes(commCode);
    }

    @Operation(summary = "공통코드 정렬순서 수정")
    @PutMapping("/groupcodes/{groupCode}/commcodes/{commCodeId}/ord/{ord}")
    public void patchCommCode(@Parameter(description = "그룹 코드", required = true)
                              @PathVariable String groupCode,
                              @Parameter(description = "수정할 공통 코드 ID", required = true)
                              @PathVariable String commCodeId,
                              @Parameter(description = "수정할 공통 코드 Ord", required = true)
                              @PathVariable Integer ord) {
        // ord is bound from the path as an Integer, so a non-numeric segment fails conversion
        // before this method runs; only the code id and the new ord are passed on.
        commCodeService.patchCommCodes(commCodeId, ord);
    }

    @Operation(summary = "공통 코드 삭제")
    @DeleteMapping("/groupcodes/{groupCode}/commcodes/{commCodeId}")
    public void deleteCommCode(@Parameter(description = "그룹 코드", required = true)
                               @PathVariable String groupCode,
                               @Parameter(description = "삭제할 공통 코드 ID", required = true)
                               @PathVariable String commCodeId) {
        // Argument order matters: the service takes the group id first and the code id second.
        commCodeService.deleteCommCodes(groupCode, commCodeId);
    }
}
