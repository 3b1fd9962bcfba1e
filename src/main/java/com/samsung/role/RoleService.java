package com.samsung.role;

import java.util.List;

public interface RoleService {

    /**
     * 롤에 사용자 추가
     */
    void insertUserRoleList(String roleId, List<String> userIds);

    /**
     * 롤의 사용자를 목록으로 교체
     */
    void updateUserRoleList(String roleId, List<String> userIds);

    /**
     * 롤에서 사용자 목록 삭제
     */
    void deleteUserRoleList(String roleId, List<String> userIds);

    /**
     * 롤에서 사용자 삭제
     */
    void deleteUserRole(String roleId, String userId);
}
