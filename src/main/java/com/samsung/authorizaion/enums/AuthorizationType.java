/*
 * Lists the four permission kinds: read, update, execute and download.
 */
package com.samsung.authorizaion.enums;

/** 권한 타입. */
public enum AuthorizationType {
  READ,
  UPDATE,
  EXECUTE,
  DOWNLOAD
}
