package com.samsung.authorizaion.enums;

/** 롤 타입. */
public enum RoleMappingType {
  /**
   * Ordinals follow declaration order, so reordering changes ordinal() values.
   */
  USER,
  ROLE
}
