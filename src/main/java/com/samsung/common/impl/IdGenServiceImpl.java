/*
 * Hands out string ids as random version 4 UUIDs in the standard 36-character hyphenated form,
 * with no state kept between calls.
 */
package com.samsung.common.impl;

import com.samsung.common.IdGenService;

import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class IdGenServiceImpl implements IdGenService {

    @Override
    public String getNextStringId() {
        return UUID.randomUUID().toString();
    }
}
