package com.samsung.workgroup;

import java.util.List;

public interface WorkgroupService {

    /**
     * 워크그룹에 롤 추가
     */
    void insertWorkgroupRoleList(String workgroupId, List<String> roleIds);

    /**
     * 워크그룹의 롤을 목록으로 교체
     */
    void updateWorkgroupRoleList(String workgroupId, List<String> roleIds);

    /**
     * 워크그룹에서 롤 삭제
     */
    void deleteWorkgroupRoleList(String workgroupId, List<String> roleIds);

    /**
     * 워크그룹에 메뉴 추가
     */
    void insertWorkgroupMenuList(String workgroupId, List<String> menuIds);

    /**
     * 워크그룹의 메뉴를 목록으로 교체
     */
    void updateWorkgroupMenuList(String workgroupId, List<String> menuIds);

    /**
     * 워크그룹에서 메뉴 삭제
     */
    void deleteWorkgroupMenuList(String workgroupId, List<String> menuIds);
}
