/*
 * Declares one method that returns the next identifier as a string.
 */
package com.samsung.common;

public interface IdGenService {
    String getNextStringId();
}
