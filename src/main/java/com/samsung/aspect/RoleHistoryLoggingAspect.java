/*
 * Records changes to user-role assignments. When insertUserRoleList, updateUserRoleList,
 * deleteUserRoleList or deleteUserRole in RoleServiceImpl finishes, it writes a history entry
 * through the inherited writeHistoryLog. The entry goes to the logger named RoleHistoryLog.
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
public class RoleHistoryLoggingAspect extends HistoryLoggingSupport {
    private final static Logger log = LogManager.getLogger(RoleHistoryLoggingAspect.class);
    private static final Logger ROLE_HISTORY_LOG = LogManager.getLogger("RoleHistoryLog");

    /**
     * Read from the node-id property and copied into every record this aspect writes.
     */
    @Value("${node-id}")
    private String nodeId;

    private final IdGenService idGenService;

    public RoleHistoryLoggingAspect(IdGenService idGenService) {
        this.idGenService = idGenService;
    }

    /**
     * The (..) pattern matches any argument list, so every overload with this name is advised.
     */
    @Pointcut(value = "execution(* com.samsung.role.impl.RoleServiceImpl.insertUserRoleList(..))")
    public void insertUserRolePointcut() {
    }

    @Pointcut(value = "execution(* com.samsung.role.impl.RoleServiceImpl.updateUserRoleList(..))")
    public void updateUserRolePointcut() {
    }

    /**
     * The list delete and the single-item delete share one pointcut, so either one produces an
     * entry.
     */
    @Pointcut(value = "execution(* com.samsung.role.impl.RoleServiceImpl.deleteUserRoleList(..)) || " +
            "execution(* com.samsung.role.impl.RoleServiceImpl.deleteUserRole(..))")
    public void deleteUserRolePointcut() {
    }

    @After(value = "insertUserRolePointcut() || updateUserRolePointcut() || deleteUserRolePointcut()")
    public void writeRoleHistoryLog() {
        writeHistoryLog(ROLE_HISTORY_LOG, idGenService, nodeId);
    }
}
