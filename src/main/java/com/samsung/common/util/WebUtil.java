/*
 * Resolves the client IP for a request, preferring the proxy-supplied X-Forwarded-For header over
 * the socket address.
 */
package com.samsung.common.util;

import jakarta.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class WebUtil {

    /**
     * 클라이언트 IP: X-Forwarded-For 헤더의 첫 주소, 없으면 요청의 remote address
     */
    public String getClientIp(HttpServletRequest request) {
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwardedFor)) {
            return forwardedFor.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
