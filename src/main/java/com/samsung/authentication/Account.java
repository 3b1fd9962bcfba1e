package com.samsung.authentication;

import com.samsung.common.util.LabelUtil;
import com.samsung.user.entity.User;

public class Account {

  /**
   * Values are per thread, so on pooled threads clear() must run after each request or the next
   * request on that thread sees the previous user.
   */
  private static final ThreadLocal<User> CURRENT_ACCOUNT = new ThreadLocal<>();
  private static final ThreadLocal<User> ORIGINAL_ACCOUNT = new ThreadLocal<>();

  private Account() {}

  /** 현재 사용자 객체 반환 */
  public static User currentUser() {
    return currentAccount();
  }

  /** 현재 계정 */
  public static User currentAccount() {
    return CURRENT_ACCOUNT.get();
  }

  /** 원본 계정 */
  public static User originalAccount() {
    return ORIGINAL_ACCOUNT.get();
  }

  /** 현재 계정 업데이트 및 언어 설정 */
  public static void updateCurrentAccount(User account) {
    CURRENT_ACCOUNT.set(account);
    // The account must be non-null; a null sets the current account and then throws
    // NullPointerException here.
    LabelUtil.setCurrentLanguage(account.getLanguage());
  }

  /** 원본 계정 설정 */
  public static void updateOriginalAccount(User account) {
    ORIGINAL_ACCOUNT.set(account);
  }

  /** 계정 정보 정리 */
  public static void clear() {
    // Both are removed together so a reused thread starts with neither account.
    CURRENT_ACCOUNT.remove();
    ORIGINAL_ACCOUNT.remove();
  }
}
