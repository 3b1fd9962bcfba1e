/*
 * Builds an audit record for the web request on the current thread and writes it as one JSON line
 * to a logger the caller picks. Subclasses pass their own logger, id generator and node id into
 * writeHistoryLog. It reads the URI and HTTP method from Spring's request holder and the worker
 * from Account.currentUser, adds a new log id, the current time and the client IP, and serializes
 * the HistoryLog with Jackson.
 */
package com.samsung.aspect;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.samsung.aspect.entity.HistoryLog;
import com.samsung.authentication.Account;
import com.samsung.common.IdGenService;
import com.samsung.common.util.WebUtil;
import com.samsung.user.entity.User;

import jakarta.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.Logger;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HistoryLoggingSupport {
    /**
     * One static mapper is shared by all subclasses and all calls, since Jackson's ObjectMapper
     * can be reused across threads once configured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    protected WebUtil webUtil;



    public void writeHistoryLog(Logger logger, IdGenService idGenService, String nodeId) {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so this method works only while a web request is being handled.
        HttpServletRequest request =
                ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();

        String requestUri = request.getRequestURI();
        String requestMethod = request.getMethod();

        User user = Account.currentUser();

        // When nobody is logged in, no record is written and no id is drawn from idGenService.
        if (ObjectUtils.isNotEmpty(user)) {
            try {
                HistoryLog log = new HistoryLog();

                log.setLogId(idGenService.getNextStringId());
                log.setNodeId(nodeId);


                if (ObjectUtils.isNotEmpty(user)) {
                    log.setWorkerId(user.getUserId());
                    log.setWorkerName(user.getUserName());
                }

                log.setWorkDatetime(DateTime.now().toString());
                log.setRemoteAddr(webUtil.getClientIp(request));
                log.setRequestMethod(requestMethod);
                log.setRequestUri(requestUri);

                String jsonVal = mapper.writeValueAsString(log);

                logger.info(jsonVal);
            } catch (JsonProcessingException e) {
                // If serialization fails, the message goes to the same logger as a warning, the
                // record is dropped, and the caller never sees the exception.
                logger.warn(e.getMessage());
            }
        }
    }
}
