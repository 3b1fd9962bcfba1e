/*
 * Runs the MyBatis statements for user-role rows, passing the role id and the user id list as a
 * map keyed roleId and userIds.
 */
package com.samsung.role.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.springframework.stereotype.Repository;

@Repository
public class RoleDao {

    private final SqlSession sqlSession;

    public RoleDao(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * The keys must match the parameter names in the mapped SQL; a null list is put into the map
     * as is.
     */
    private static Map<String, Object> condition(String roleId, List<String> userIds) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("roleId", roleId);
        condition.put("userIds", userIds);
        return condition;
    }

    /**
     * 사용자 롤 등록
     */
    public void insertUserRoleList(String roleId, List<String> userIds) {
        // An empty list skips the insert, so no statement is sent; a null list throws a
        // NullPointerException at isEmpty.
        if (!userIds.isEmpty()) {
            sqlSession.insert("insertUserRoleList", condition(roleId, userIds));
        }
    }

    /**
     * 사용자 롤 삭제, userIds가 null이면 롤의 모든 사용자
     */
    public void deleteUserRoleList(String roleId, List<String> userIds) {
        // Sent with no empty check; the replace path in the service passes null here to clear the
        // role before inserting.
        sqlSession.delete("deleteUserRoleList", condition(roleId, userIds));
    }
}
