/*
 * Workgroup service that wraps each DAO call in its own transaction. The two update methods
 * replace a list by deleting all current role or menu links and then inserting the given ones, so
 * a failure in the insert also undoes the delete.
 */
package com.samsung.workgroup.impl;

import com.samsung.workgroup.WorkgroupService;
import com.samsung.workgroup.dao.WorkgroupDao;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 워크그룹 Service: 변경마다 WorkgroupHistoryLoggingAspect가 이력을 남긴다.
 */
@Service
public class WorkgroupServiceImpl implements WorkgroupService {

    private final WorkgroupDao workgroupDao;

    public WorkgroupServiceImpl(WorkgroupDao workgroupDao) {
        this.workgroupDao = workgroupDao;
    }

    @Override
    @Transactional
    public void insertWorkgroupRoleList(final String workgroupId, final List<String> roleIds) {
        workgroupDao.insertWorkgroupRoleList(workgroupId, roleIds);
    }

    @Override
    @Transactional
    public void updateWorkgroupRoleList(final String workgroupId, final List<String> roleIds) {
        // Order matters: deleting after the insert would also remove the rows just added.
        workgroupDao.deleteWorkgroupRoleList(workgroupId, null);
        workgroupDao.insertWorkgroupRoleList(workgroupId, roleIds);
    }

    @Override
    @Transactional
    public void deleteWorkgroupRoleList(final String workgroupId, final List<String> roleIds) {
        workgroupDao.deleteWorkgroupRoleList(workgroupId, roleIds);
    }

    @Override
    @Transactional
    public void insertWorkgroupMenuList(final String workgroupId, final List<String> menuIds) {
        workgroupDao.insertWorkgroupMenuList(workgroupId, menuIds);
    }

    @Override
    @Transactional
    public void updateWorkgroupMenuList(final String workgroupId, final List<String> menuIds) {
        // Same delete-then-insert; an empty menuIds clears the workgroup's menus, because the
        // insert is then skipped.
        workgroupDao.deleteWorkgroupMenuList(workgroupId, null);
        workgroupDao.insertWorkgroupMenuList(workgroupId, menuIds);
    }

    @Override
    @Transactional
    public void deleteWorkgroupMenuList(final String workgroupId, final List<String> menuIds) {
        workgroupDao.deleteWorkgroupMenuList(workgroupId, menuIds);
    }
}
