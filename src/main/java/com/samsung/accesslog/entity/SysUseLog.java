package com.samsung.accesslog.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.samsung.accesslog.enums.ReqType;
import com.samsung.common.entity.SysResource;
import com.samsung.user.entity.User;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, nested user and
 * sysResource included; JSON output omits null fields.
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SysUseLog {

    private String id;                  // PK

    private String logOccurId;          // 로그 발생 ID

    private String userId;              // 사용자 ID

    private String sysResourceId;       // 자원 ID

    /**
     * Start date and time are separate strings, while the end is one Date.
     */
    private String useFromDate;         // 사용 시작 일자

    private String useFromHhmmss;       // 사용 시작 시각

    private Date useThruDatetime;       // 사용 종료 일자

    private String useIp;               // 사용 IP주소

    private String description;         // 설명

    /**
     * Primitive, so never null: JSON always includes it, as 0.0 when unset.
     */
    private double responseTime;        // 응답시간

    private String responseName;        // 응답명

    private String errorName;           // 오류 내용

    private String browserTypeName;     // 브라우저 종류명

    private String url;                 // URL 주소

    private String path;                // URL 경로

    private String parameter;           // URL 파라미터

    private String batchStatusCodeId;   // 배치 상태 코드 ID

    private String batchResultCodeId;   // 배치 결과 코드 ID

    private String logFlag;             // 로그 구분

    private String nodeId;              // 노드 ID

    private String menuId;              // 메뉴 ID

    /**
     * Held as a String, not a number.
     */
    private String count;               // 카운트

    private User user;                  // 사용자 정보

    private SysResource sysResource;    // 자원 정보

    private Date firstRegDatetime;      // 최초 등록 일시

    private ReqType reqType;            // 요청 유형

    private String serverName;          // 서버 명

    private String pageId;              // 페이지 ID

    private String method;              // 요청 메서드

}
