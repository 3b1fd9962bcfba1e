package com.samsung.menu.entity;

import com.samsung.common.entity.SysResource;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper is false, so equality and hash use only the fields below and ignore SysResource
 * fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class Api extends SysResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apiId;  //API Id
    private String apiName;  //API 명
    private String apiUrl;  //API URL
    private String apiPath;  //API Path
    private String apiParameters;  //API 파라미터
    private String httpMethod;  //HTTP Method
    private String serverId;  //대상 서버
    private boolean used;  //사용여부
}
