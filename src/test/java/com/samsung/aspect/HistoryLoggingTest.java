/*
 * Drives the role and workgroup endpoints through MockMvc with the real filters and database, then
 * checks both the stored rows and the history lines in captured output. Signed-in requests carry
 * the user id, name and forwarded-address headers. A request without them must still change data
 * but produce no history line. One test also checks that the thread's account is cleared once the
 * request ends.
 */
package com.samsung.aspect;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.samsung.authentication.Account;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class HistoryLoggingTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private static MockHttpServletRequestBuilder signedIn(MockHttpServletRequestBuilder request) {
        return request.header("X-User-Id", "admin").header("X-User-Name", "Admin").header("X-Forwarded-For", "10.1.2.3");
    }

    /**
     * Counts the captured lines that contain the logger name; the capture covers everything
     * printed during the test.
     */
    private static long lines(CapturedOutput output, String logger) {
        return output.getOut().lines().filter(line -> line.contains(logger)).count();
    }

    private List<String> userIds(String roleId) {
        // Sorted by USER_ID, so containsExactly does not depend on insert order.
        return jdbcTemplate.queryForList("SELECT USER_ID FROM USER_ROLE WHERE ROLE_ID = ? ORDER BY USER_ID", String.class, roleId);
    }

    @Test
    void roleChangeBySignedInUserIsStoredAndLogged(CapturedOutput output) throws Exception {
        mvc.perform(signedIn(post("/roles/ROLE_ADMIN/users")).contentType(MediaType.APPLICATION_JSON).content("[\"u1\",\"u2\"]"))
                .andExpect(status().isOk());

        assertThat(userIds("ROLE_ADMIN")).containsExactly("u1", "u2");
        // Exactly one history line is expected for a single insert of two users.
        assertThat(lines(output, "RoleHistoryLog")).isEqualTo(1);
        // The worker fields come from the headers, remoteAddr comes from the first forwarded
        // address, and the request method and URI come from the call.
        assertThat(output.getOut()).contains("\"nodeId\":\"node-01\"", "\"workerId\":\"admin\"", "\"workerName\":\"Admin\"",
                "\"remoteAddr\":\"10.1.2.3\"", "\"requestMethod\":\"POST\"", "\"requestUri\":\"/roles/ROLE_ADMIN/users\"");
        // MockMvc runs on the test thread, so this checks that the filter's finally block cleared
        // the account after the request.
        assertThat(Account.currentAccount()).isNull();
    }

    @Test
    void roleChangeWithoutUserIsStoredButNotLogged(CapturedOutput output) throws Exception {
        // No X-User-Id header, so the filter sets no account.
        mvc.perform(post("/roles/ROLE_GUEST/users").contentType(MediaType.APPLICATION_JSON).content("[\"u3\"]"))
                .andExpect(status().isOk());

        assertThat(userIds("ROLE_GUEST")).containsExactly("u3");
        // The insert still happened, yet nothing is logged when there is no current account.
        assertThat(lines(output, "RoleHistoryLog")).isZero();
    }

    @Test
    void workgroupMenuReplacementIsStoredAndLogged(CapturedOutput output) throws Exception {
        // Seeds M1 and M2, so the PUT has links to replace.
        jdbcTemplate.update("INSERT INTO WORKGROUP_MENU (WORKGROUP_ID, MENU_ID) VALUES ('WG1', 'M1'), ('WG1', 'M2')");

        mvc.perform(signedIn(put("/workgroups/WG1/menus")).contentType(MediaType.APPLICATION_JSON).content("[\"M2\",\"M3\"]"))
                .andExpect(status().isOk());

        // M1 is gone and M3 added: the replace deleted all links and inserted the body.
        assertThat(jdbcTemplate.queryForList("SELECT MENU_ID FROM WORKGROUP_MENU WHERE WORKGROUP_ID = 'WG1' ORDER BY MENU_ID",
                String.class)).containsExactly("M2", "M3");
        // The replacement counts as one logged change even though it runs a delete and an insert.
        assertThat(lines(output, "WorkgroupHistoryLog")).isEqualTo(1);
        assertThat(output.getOut()).contains("\"requestMethod\":\"PUT\"", "\"requestUri\":\"/workgroups/WG1/menus\"");
    }
}
