/*
 * Role membership service whose methods each run in one transaction and forward to the DAO.
 * Replacement is built as delete-all then insert, and the shared transaction makes the two steps
 * atomic: if the insert fails, the delete is rolled back too.
 */
package com.samsung.role.impl;

import com.samsung.role.RoleService;
import com.samsung.role.dao.RoleDao;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 롤 Service: 변경마다 RoleHistoryLoggingAspect가 이력을 남긴다.
 */
@Service
public class RoleServiceImpl implements RoleService {

    private final RoleDao roleDao;

    public RoleServiceImpl(RoleDao roleDao) {
        this.roleDao = roleDao;
    }

    @Override
    @Transactional
    public void insertUserRoleList(final String roleId, final List<String> userIds) {
        roleDao.insertUserRoleList(roleId, userIds);
    }

    @Override
    @Transactional
    public void updateUserRoleList(final String roleId, final List<String> userIds) {
        // Passes null, not the new list, so every current user is removed first; with u1,u2 stored
        // and new list [u2,u3], the result is u2,u3.
        roleDao.deleteUserRoleList(roleId, null);
        roleDao.insertUserRoleList(roleId, userIds);
    }

    @Override
    @Transactional
    public void deleteUserRoleList(final String roleId, final List<String> userIds) {
        roleDao.deleteUserRoleList(roleId, userIds);
    }

    @Override
    @Transactional
    public void deleteUserRole(final String roleId, final String userId) {
        // List.of rejects a null userId with a NullPointerException.
        roleDao.deleteUserRoleList(roleId, List.of(userId));
    }
}
