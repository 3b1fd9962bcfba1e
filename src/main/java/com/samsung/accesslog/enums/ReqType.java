package com.samsung.accesslog.enums;

/**
 * The enum Req type.
 *
 */
public enum ReqType {
    /**
     * Web req type.
     */
    WEB,
    /**
     * Mobile req type.
     */
    MOBILE

}
