package com.samsung.user.entity;

import lombok.Data;

@Data
public class User {
    private String userId;    // 사용자 ID
    private String userName;  // 사용자 명
    private String language;  // 사용 언어
}
