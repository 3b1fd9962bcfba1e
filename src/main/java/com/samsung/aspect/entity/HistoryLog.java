package com.samsung.aspect.entity;

import lombok.Data;

@Data
public class HistoryLog {
    private String logId; // seq id
    private String nodeId; // 시스템 노드
    private String workerId; // 로그인한 작업자 아이디
    private String workerName; // 로그인한 작업자 이름
    private String workDatetime; // 작업 일시
    private String remoteAddr; // 작업자 아이피
    private String requestMethod; // request method(get, patch, delete, put)
    private String requestUri; // request uri
    private String queryString; // 쿼리스트링 파라미터
    private Object apiResult; // api 결과(별도 설정되면)
}
