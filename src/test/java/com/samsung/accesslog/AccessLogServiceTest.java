/*
 * Tests the access log service against the real context. One test inserts a log without an id,
 * reads the row back through JDBC, updates it and reads it again. The other captures console
 * output and checks the single JSON line written for one access. The startOfRequest helper builds
 * the same request-start entity for both tests.
 */
package com.samsung.accesslog;

import static org.assertj.core.api.Assertions.assertThat;

import com.samsung.accesslog.entity.SysUseLog;
import com.samsung.accesslog.enums.ReqType;
import com.samsung.batch.enums.LogFlag;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class AccessLogServiceTest {

    @Autowired
    private AccessLogService accessLogService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Leaves id unset on purpose, so insertAccessLog must generate it.
     */
    private static SysUseLog startOfRequest() {
        SysUseLog log = new SysUseLog();
        log.setUserId("user-1");
        log.setUrl("/commcode/menu-use-period");
        log.setMethod("GET");
        log.setLogFlag(LogFlag.ACCESS_LOG.getValue());
        log.setReqType(ReqType.WEB);
        return log;
    }

    @Test
    void logWithoutIdIsStoredAndThenUpdated() {
        SysUseLog log = startOfRequest();
        accessLogService.insertAccessLog(log);

        // The generated id is written into the same object, which is how the test finds the row.
        assertThat(log.getId()).isNotBlank();
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM SYS_USE_LOG WHERE ID = ?", log.getId());
        assertThat(row).containsEntry("USER_ID", "user-1").containsEntry("REQ_TYPE", "WEB").containsEntry("LOG_FLAG", "4");

        log.setUseThruDatetime(new Date());
        log.setResponseName("OK");
        log.setResponseTime(12.5);
        // The update reuses the same object, so it targets the row by the id generated above.
        accessLogService.updateAccessLog(log);

        row = jdbcTemplate.queryForMap("SELECT * FROM SYS_USE_LOG WHERE ID = ?", log.getId());
        assertThat(row.get("USE_THRU_DATETIME")).isNotNull();
        assertThat(row).containsEntry("RESPONSE_NAME", "OK").containsEntry("RESPONSE_TIME", 12.5);
    }

    @Test
    void accessIsLoggedAsOneJsonLineWithoutNulls(CapturedOutput output) {
        accessLogService.logAccess(startOfRequest());

        // Filters on the logger name followed by a space and expects exactly one such line for one
        // logAccess call.
        assertThat(output.getOut().lines().filter(line -> line.contains("AccessLog "))).singleElement().satisfies(line -> {
            assertThat(line).contains("\"userId\":\"user-1\"", "\"reqType\":\"WEB\"", "\"responseTime\":0.0");
            // The test expects fields that were never set to be left out of the JSON rather than
            // written as null.
            assertThat(line).doesNotContain("null");
        });
    }
}
