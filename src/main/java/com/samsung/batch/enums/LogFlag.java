package com.samsung.batch.enums;

import lombok.Getter;

/** 로그 구분. */
@Getter
public enum LogFlag {
  /** 1 : 배치(schedule) 2 : 로그인 3 : 로그아웃 4 : 엑섹스 로그 5 : 파일 다운로드 6 : 메뉴 접근 로그 */
  BATCH("1"),
  LOGIN("2"),
  LOGOUT("3"),
  ACCESS_LOG("4"),
  FILE_DOWNLOAD("5"),
  MENU_ACCESS_LOG("6"),

  /** Impersonation 시작, 접근, 종료 로그 */
  IMPERSONATION_START("97"),
  IMPERSONATION_ACCESS("98"),
  IMPERSONATION_END("99");

  /**
   * Exposed as getValue(); this code string, not the ordinal, identifies each flag and must stay
   * unique.
   */
  private String value;

  LogFlag(String value) {
    this.value = value;
  }
}
