/*
 * REST endpoints under /workgroups/{workgroupId} for the roles and menus linked to a workgroup, in
 * two parallel sets. POST adds ids, PUT replaces the whole list and DELETE removes the listed ids.
 * Each handler takes the path workgroup id and a JSON array body, passes both unchanged to the
 * workgroup service, and returns an empty 200 on success.
 */
package com.samsung.workgroup.controller;

import com.samsung.workgroup.WorkgroupService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/workgroups/{workgroupId}")
public class WorkgroupController {

    private final WorkgroupService workgroupService;

    public WorkgroupController(WorkgroupService workgroupService) {
        this.workgroupService = workgroupService;
    }

    /**
     * An empty array adds nothing, because the DAO skips empty inserts.
     */
    @Operation(summary = "워크그룹에 롤 추가")
    @PostMapping("/roles")
    public void insertWorkgroupRoleList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> roleIds) {
        workgroupService.insertWorkgroupRoleList(workgroupId, roleIds);
    }

    /**
     * The current role set is dropped and replaced by the body, all inside one service
     * transaction.
     */
    @Operation(summary = "워크그룹의 롤 교체")
    @PutMapping("/roles")
    public void updateWorkgroupRoleList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> roleIds) {
        workgroupService.updateWorkgroupRoleList(workgroupId, roleIds);
    }

    /**
     * The role ids to remove come from the request body, which is required; a request without a
     * body is rejected before the service runs.
     */
    @Operation(summary = "워크그룹에서 롤 삭제")
    @DeleteMapping("/roles")
    public void deleteWorkgroupRoleList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> roleIds) {
        workgroupService.deleteWorkgroupRoleList(workgroupId, roleIds);
    }

    /**
     * Menu ids are added the same way as roles; an empty array sends no insert.
     */
    @Operation(summary = "워크그룹에 메뉴 추가")
    @PostMapping("/menus")
    public void insertWorkgroupMenuList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> menuIds) {
        workgroupService.insertWorkgroupMenuList(workgroupId, menuIds);
    }

    /**
     * For WG1 holding M1,M2, PUT ["M2","M3"] leaves M2,M3, as the history test checks.
     */
    @Operation(summary = "워크그룹의 메뉴 교체")
    @PutMapping("/menus")
    public void updateWorkgroupMenuList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> menuIds) {
        workgroupService.updateWorkgroupMenuList(workgroupId, menuIds);
    }

    /**
     * The menu ids to remove come from the required request body.
     */
    @Operation(summary = "워크그룹에서 메뉴 삭제")
    @DeleteMapping("/menus")
    public void deleteWorkgroupMenuList(@Parameter(description = "워크그룹 ID", required = true) @PathVariable String workgroupId,
                                        @RequestBody List<String> menuIds) {
        workgroupService.deleteWorkgroupMenuList(workgroupId, menuIds);
    }
}
