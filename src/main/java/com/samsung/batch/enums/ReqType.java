package com.samsung.batch.enums;

/** 요청 타입. */
public enum ReqType {
  /**
   * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
   */
  WEB,
  MOBILE
}
