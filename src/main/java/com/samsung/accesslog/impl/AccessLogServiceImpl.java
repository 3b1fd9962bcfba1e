/*
 * Records system usage logs in two ways. Database rows go through the DAO: a row is inserted at
 * the start and later updated with end time, response and error fields. A single JSON line goes to
 * the logger named AccessLog. An insert gives the entity a random UUID id when it has none and
 * writes that id back into the caller's object, so the later update can find the same row.
 */
package com.samsung.accesslog.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.samsung.accesslog.AccessLogService;
import com.samsung.accesslog.dao.AccessLogDao;
import com.samsung.accesslog.entity.SysUseLog;
import com.samsung.common.IdGenService;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 접근 로그 Service
 */
@Service
public class AccessLogServiceImpl implements AccessLogService {

    /**
     * Looked up by the name AccessLog rather than by this class, so its lines carry that logger
     * name; the tests match on it.
     */
    private static final Logger ACCESS_LOG = LogManager.getLogger("AccessLog");
    /**
     * Shared across calls, which Jackson's ObjectMapper allows from many threads once it is
     * configured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private final AccessLogDao accessLogDao;
    private final IdGenService idGenService;

    public AccessLogServiceImpl(AccessLogDao accessLogDao, IdGenService idGenService) {
        this.accessLogDao = accessLogDao;
        this.idGenService = idGenService;
    }

    /**
     * 접근 로그 등록, id가 없으면 새 id를 준다.
     */
    @Override
    @Transactional
    public void insertAccessLog(final SysUseLog sysUseLog) {
        // isEmpty treats both null and an empty string as missing; an id that is already set is
        // kept.
        if (StringUtils.isEmpty(sysUseLog.getId())) {
            sysUseLog.setId(idGenService.getNextStringId());
        }
        accessLogDao.insertAccessLog(sysUseLog);
    }

    /**
     * 접근 로그 수정 (종료 일시, 응답 시간, 응답명, 오류 등)
     */
    @Override
    @Transactional
    public void updateAccessLog(final SysUseLog sysUseLog) {
        accessLogDao.updateAccessLog(sysUseLog);
    }

    /**
     * 접근 로그를 JSON 한 줄로 AccessLog logger에 남긴다.
     */
    @Override
    public void logAccess(final SysUseLog sysUseLog) {
        try {
            ACCESS_LOG.info(mapper.writeValueAsString(sysUseLog));
        } catch (JsonProcessingException e) {
            // A serialization failure is logged as a warning with only its message and is not
            // rethrown, so the caller carries on.
            ACCESS_LOG.warn(e.getMessage());
        }
    }
}
