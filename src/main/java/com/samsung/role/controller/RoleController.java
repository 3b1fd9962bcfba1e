/*
 * Exposes REST endpoints under /roles/{roleId}/users that add, replace and remove the users of a
 * role. Each handler passes the path role id and a JSON array of user ids straight to the role
 * service and adds no checks of its own. The handlers return nothing, so success is an empty 200
 * response.
 */
package com.samsung.role.controller;

import com.samsung.role.RoleService;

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
@RequestMapping("/roles/{roleId}/users")
public class RoleController {

    private final RoleService roleService;

    public RoleController(RoleService roleService) {
        this.roleService = roleService;
    }

    /**
     * POST with body ["u1","u2"] adds both users to the role; an empty array inserts nothing,
     * because the DAO skips empty lists.
     */
    @Operation(summary = "롤에 사용자 추가")
    @PostMapping
    public void insertUserRoleList(@Parameter(description = "롤 ID", required = true) @PathVariable String roleId,
                                   @RequestBody List<String> userIds) {
        roleService.insertUserRoleList(roleId, userIds);
    }

    /**
     * PUT replaces the whole membership: the service deletes every user of the role and then
     * inserts the body's list, so [] leaves the role with no users.
     */
    @Operation(summary = "롤의 사용자 교체")
    @PutMapping
    public void updateUserRoleList(@Parameter(description = "롤 ID", required = true) @PathVariable String roleId,
                                   @RequestBody List<String> userIds) {
        roleService.updateUserRoleList(roleId, userIds);
    }

    @Operation(summary = "롤에서 사용자 목록 삭제")
    @DeleteMapping
    public void deleteUserRoleList(@Parameter(description = "롤 ID", required = true) @PathVariable String roleId,
                                   @RequestBody List<String> userIds) {
        roleService.deleteUserRoleList(roleId, userIds);
    }

    /**
     * Removes the one user named in the path; the service wraps it as a one-element list.
     */
    @Operation(summary = "롤에서 사용자 삭제")
    @DeleteMapping("/{userId}")
    public void deleteUserRole(@Parameter(description = "롤 ID", required = true) @PathVariable String roleId,
                               @Parameter(description = "사용자 ID", required = true) @PathVariable String userId) {
        roleService.deleteUserRole(roleId, userId);
    }
}
