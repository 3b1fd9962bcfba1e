/*
 * Exercises the common code REST API end to end through MockMvc, with no account headers. Group
 * codes are created, read, searched with paging, checked for duplicates and updated. Codes inside
 * a group are created, listed in order, reordered, updated and deleted together with a child. A
 * deleted group drops out of the lists but is still reported by the duplicate check, and
 * reordering a missing code fails. The send helper hides the request plumbing, and codeId turns a
 * code into the generated id that per-code URLs need.
 */
package com.samsung.code;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CommCodeControllerTest {

    private static final String GROUPS = "/commcode/groupcodes";

    @Autowired
    private MockMvc mvc;

    /**
     * Only POST and PUT are handled; any other method string is sent as PUT. Every call must
     * answer 200.
     */
    private void send(String method, String url, String json) throws Exception {
        mvc.perform((method.equals("POST") ? post(url) : put(url))
                .contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    /**
     * A JSONPath filter returns a list of the codeIds whose code matches; get(0) throws if the
     * code is absent.
     */
    private String codeId(String group, String code) throws Exception {
        String body = mvc.perform(get(GROUPS + "/" + group + "/commcodes")).andReturn().getResponse().getContentAsString();
        List<String> ids = JsonPath.read(body, "$[?(@.code == '" + code + "')].codeId");
        return ids.get(0);
    }

    @Test
    void groupCodeIsCreatedReadSearchedAndUpdated() throws Exception {
        // Group codes are keyed by commCodeTypeCode, so later URLs address the group as
        // BAT_RESULT.
        send("POST", GROUPS, "{\"commCodeTypeCode\":\"BAT_RESULT\",\"label\":\"배치 결과\",\"description\":\"배치 결과 test\"}");

        mvc.perform(get(GROUPS + "/BAT_RESULT")).andExpect(jsonPath("$.label").value("배치 결과"));
        mvc.perform(get(GROUPS + "/all-groupcodes")).andExpect(jsonPath("$[*].commCodeTypeCode", hasItem("BAT_RESULT")));
        // The keyword is a substring of the description. orderBy holds a value that is not a plain
        // column name, and the search must still answer with exactly the one match.
        mvc.perform(get("/commcode/groupcodes-with-paging").param("searchCondition", "description")
                        .param("searchKeyword", "결과 te").param("orderBy", "LABEL; DROP TABLE COMM_CODE"))
                .andExpect(jsonPath("$.totalCount").value(1))
                .andExpect(jsonPath("$.list[0].commCodeTypeCode").value("BAT_RESULT"));
        // The duplicate check returns the existing group's record, not a boolean.
        mvc.perform(get(GROUPS + "/BAT_RESULT/check-duplicate")).andExpect(jsonPath("$.commCodeTypeCode").value("BAT_RESULT"));

        // The PUT body omits commCodeTypeCode, because the path names the group.
        send("PUT", GROUPS + "/BAT_RESULT", "{\"label\":\"결과\",\"description\":\"changed\"}");
        mvc.perform(get(GROUPS + "/BAT_RESULT"))
                .andExpect(jsonPath("$.label").value("결과"))
                .andExpect(jsonPath("$.description").value("changed"));
    }

    @Test
    void commCodesAreCreatedListedReorderedUpdatedAndDeletedWithChildren() throws Exception {
        send("POST", GROUPS, "{\"commCodeTypeCode\":\"COLOR\",\"label\":\"색상\"}");
        send("POST", GROUPS + "/COLOR/commcodes", "{\"code\":\"RED\",\"label\":\"빨강\",\"ord\":1}");
        send("POST", GROUPS + "/COLOR/commcodes", "{\"code\":\"BLUE\",\"label\":\"파랑\",\"ord\":2}");
        // Hamcrest contains checks exact order, so codes come back sorted by ord: RED at 1 before
        // BLUE at 2.
        mvc.perform(get(GROUPS + "/COLOR/commcodes")).andExpect(jsonPath("$[*].code", contains("RED", "BLUE")));

        String red = codeId("COLOR", "RED");
        mvc.perform(get(GROUPS + "/COLOR/commcodes/" + red)).andExpect(jsonPath("$.label").value("빨강"));

        // Moves RED to ord 3, after BLUE at 2, so the next list is BLUE then RED.
        mvc.perform(put(GROUPS + "/COLOR/commcodes/" + red + "/ord/3")).andExpect(status().isOk());
        mvc.perform(get(GROUPS + "/COLOR/commcodes")).andExpect(jsonPath("$[*].code", contains("BLUE", "RED")));

        send("PUT", GROUPS + "/COLOR/commcodes/" + red, "{\"code\":\"RED\",\"label\":\"적색\",\"ord\":3}");
        mvc.perform(get(GROUPS + "/COLOR/commcodes/" + red)).andExpect(jsonPath("$.label").value("적색"));

        // DARK_RED points to RED through upperCodeId, which makes it a child of RED.
        send("POST", GROUPS + "/COLOR/commcodes", "{\"code\":\"DARK_RED\",\"ord\":4,\"upperCodeId\":\"" + red + "\"}");
        mvc.perform(delete(GROUPS + "/COLOR/commcodes/" + red)).andExpect(status().isOk());
        // Deleting RED also removed its child DARK_RED, leaving only BLUE.
        mvc.perform(get(GROUPS + "/COLOR/commcodes")).andExpect(jsonPath("$[*].code", contains("BLUE")));
    }

    @Test
    void deletedGroupLeavesListsButIsStillFoundAsDuplicate() throws Exception {
        send("POST", GROUPS, "{\"commCodeTypeCode\":\"OLD_GROUP\",\"label\":\"old\"}");
        send("POST", GROUPS + "/OLD_GROUP/commcodes", "{\"code\":\"OLD_CODE\",\"ord\":1}");

        // The group is flagged rather than removed, so the duplicate check below still finds it
        // with deleted true.
        mvc.perform(delete(GROUPS + "/OLD_GROUP")).andExpect(status().isOk());

        mvc.perform(get(GROUPS + "/all-groupcodes")).andExpect(jsonPath("$[*].commCodeTypeCode", not(hasItem("OLD_GROUP"))));
        // Codes of a deleted group are also left out of the all-codes list.
        mvc.perform(get(GROUPS + "/all-commcodes")).andExpect(jsonPath("$[*].code", not(hasItem("OLD_CODE"))));
        mvc.perform(get(GROUPS + "/OLD_GROUP/check-duplicate")).andExpect(jsonPath("$.deleted").value(true));
    }

    @Test
    void menuUsePeriodsAreListed() throws Exception {
        // Relies on menu use period data that exists before the test, with M01 first.
        mvc.perform(get("/commcode/menu-use-period")).andExpect(jsonPath("$[0].menuUsePeriodCode").value("M01"));
    }

    @Test
    void reorderingAnUnknownCodeFails() {
        // Reordering an unknown code id does not come back as an error status; perform throws an
        // exception whose root cause is a NullPointerException.
        assertThatThrownBy(() -> mvc.perform(put(GROUPS + "/COLOR/commcodes/no-such-code/ord/1")))
                .hasRootCauseInstanceOf(NullPointerException.class);
    }
}
