/*
 * Records changes to the roles and menus attached to workgroups. It advises six
 * WorkgroupServiceImpl methods: insert, update and delete, each for a role list and for a menu
 * list. After any of them finishes, it writes a history entry through the inherited
 * writeHistoryLog. The entry goes to the logger named WorkgroupHistoryLog.
 */
package com.samsung.aspect;

import com.samsung.common.IdGenService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class WorkgroupHistoryLoggingAspect extends HistoryLoggingSupport {
    private final static Logger log = LogManager.getLogger(WorkgroupHistoryLoggingAspect.class);
    /**
     * The entries go to the logger named WorkgroupHistoryLog. Which file or appender receives them
     * is decided by the Log4j configuration, not here.
     */
    private static final Logger WORKGROUP_HISTORY_LOG = LogManager.getLogger("WorkgroupHistoryLog");

    /**
     * Read from the node-id property, the same key the role aspect uses, so both kinds of entry
     * carry the same node id.
     */
    @Value("${node-id}")
    private String nodeId;

    private final IdGenService idGenService;

    public WorkgroupHistoryLoggingAspect(IdGenService idGenService) {
        this.idGenService = idGenService;
    }

    /**
     * Each pointcut names one method, and (..) accepts any arguments. Renaming a service method
     * silently stops its logging.
     */
    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.insertWorkgroupRoleList(..))")
    public void insertWorkgroupRoleList() {
    }

    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.insertWorkgroupMenuList(..))")
    public void insertWorkgroupMenuList() {
    }

    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.updateWorkgroupRoleList(..))")
    public void updateWorkgroupRoleList() {
    }

    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.updateWorkgroupMenuList(..))")
    public void updateWorkgroupMenuList() {
    }

    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.deleteWorkgroupRoleList(..))")
    public void deleteWorkgroupRoleList() {
    }

    @Pointcut(value = "execution(* com.samsung.workgroup.impl.WorkgroupServiceImpl.deleteWorkgroupMenuList(..))")
    public void deleteWorkgroupMenuList() {
    }

    @After(value = "insertWorkgroupRoleList() || insertWorkgroupMenuList() || " +
            "updateWorkgroupRoleList() || updateWorkgroupMenuList() || " +
            "deleteWorkgroupRoleList() || deleteWorkgroupMenuList()")
    public void writeWorkgroupHistoryLog() {
        writeHistoryLog(WORKGROUP_HISTORY_LOG, idGenService, nodeId);
    }
}
