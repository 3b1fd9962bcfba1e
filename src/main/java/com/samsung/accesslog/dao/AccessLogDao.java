/*
 * Passes system usage log entities to the MyBatis mapped statements insertAccessLog and
 * updateAccessLog; the SQL is in the mapper, not here.
 */
package com.samsung.accesslog.dao;

import com.samsung.accesslog.entity.SysUseLog;

import org.apache.ibatis.session.SqlSession;
import org.springframework.stereotype.Repository;

@Repository
public class AccessLogDao {

    private final SqlSession sqlSession;

    public AccessLogDao(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * 시스템 사용 로그 등록
     */
    public void insertAccessLog(SysUseLog sysUseLog) {
        // The whole entity is the parameter, so the mapper reads its properties by name; the
        // service fills an empty id before calling here.
        sqlSession.insert("insertAccessLog", sysUseLog);
    }

    /**
     * 시스템 사용 로그 수정
     */
    public void updateAccessLog(SysUseLog sysUseLog) {
        sqlSession.update("updateAccessLog", sysUseLog);
    }
}
