/*
 * MyBatis access for a workgroup's role and menu links, using one parameter shape for both: a map
 * with workgroupId and ids. Inserts go through a helper that sends nothing for an empty list,
 * while deletes are always sent as given, including the null list the service's replace path
 * passes.
 */
package com.samsung.workgroup.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.springframework.stereotype.Repository;

@Repository
public class WorkgroupDao {

    private final SqlSession sqlSession;

    public WorkgroupDao(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * Role and menu statements both read the list under the same key, ids, unlike RoleDao's
     * userIds.
     */
    private static Map<String, Object> condition(String workgroupId, List<String> ids) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("workgroupId", workgroupId);
        condition.put("ids", ids);
        return condition;
    }

    /**
     * Guard shared by both inserts: an empty list sends no statement, and a null list throws a
     * NullPointerException at isEmpty.
     */
    private void insertList(String statement, String workgroupId, List<String> ids) {
        if (!ids.isEmpty()) {
            sqlSession.insert(statement, condition(workgroupId, ids));
        }
    }

    /**
     * 워크그룹 롤 등록
     */
    public void insertWorkgroupRoleList(String workgroupId, List<String> roleIds) {
        insertList("insertWorkgroupRoleList", workgroupId, roleIds);
    }

    /**
     * 워크그룹 롤 삭제, roleIds가 null이면 워크그룹의 모든 롤
     */
    public void deleteWorkgroupRoleList(String workgroupId, List<String> roleIds) {
        // Sent even for an empty list; the service's replace path passes null here.
        sqlSession.delete("deleteWorkgroupRoleList", condition(workgroupId, roleIds));
    }

    /**
     * 워크그룹 메뉴 등록
     */
    public void insertWorkgroupMenuList(String workgroupId, List<String> menuIds) {
        insertList("insertWorkgroupMenuList", workgroupId, menuIds);
    }

    /**
     * 워크그룹 메뉴 삭제, menuIds가 null이면 워크그룹의 모든 메뉴
     */
    public void deleteWorkgroupMenuList(String workgroupId, List<String> menuIds) {
        // Sent even for an empty list; the service's replace path passes null here.
        sqlSession.delete("deleteWorkgroupMenuList", condition(workgroupId, menuIds));
    }
}
