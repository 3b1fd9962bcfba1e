package com.samsung.authentication;

import com.samsung.common.util.LabelUtil;
import com.samsung.user.entity.User;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the sign-in service: sign-in is not done here. The sign-in service in front of
 * this back end forwards the signed-in user with each request in the headers X-User-Id and
 * X-User-Name; the user's language is the request's locale (Accept-Language). A request without
 * X-User-Id has no current account.
 */
@Component
public class AccountFilter extends OncePerRequestFilter {

    public static final String USER_ID_HEADER = "X-User-Id";
    public static final String USER_NAME_HEADER = "X-User-Name";

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        String userId = request.getHeader(USER_ID_HEADER);
        try {
            if (userId != null) {
                User user = new User();
                user.setUserId(userId);
                user.setUserName(request.getHeader(USER_NAME_HEADER));
                user.setLanguage(request.getLocale().getLanguage());
                Account.updateCurrentAccount(user);
                Account.updateOriginalAccount(user);
            }
            filterChain.doFilter(request, response);
        } finally {
            // 요청이 끝나면 thread의 계정과 언어를 정리
            Account.clear();
            LabelUtil.setCurrentLanguage(null);
        }
    }
}
