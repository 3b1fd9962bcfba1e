/*
 * Declares operations that insert, update or record access using one system usage-log entry.
 */
package com.samsung.accesslog;

import com.samsung.accesslog.entity.SysUseLog;

public interface AccessLogService {

    void insertAccessLog(final SysUseLog sysUseLog);

    void updateAccessLog(final SysUseLog sysUseLog);

    void logAccess(final SysUseLog sysUseLog);

}
