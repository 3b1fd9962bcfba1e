/*
 * Lombok bean holding one cache's settings: its name, idle and live times in seconds, heap and
 * disk entry limits, eviction policy, size and a list of extra properties.
 */
package com.samsung.cache.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ToString
@EqualsAndHashCode
@Data
public class CacheConfigrationDto {
    private static final Logger log = LogManager.getLogger(CacheConfigrationDto.class);
    private String name;
    private long timeToIdleSeconds;
    private long timeToLiveSeconds;
    private long maxEntriesLocalHeap;
    private long maxEntriesLocalDisk;
    private String memoryStoreEvictionPolicy;
    private int size;
    private List<String> properties;
    
    /**
     * Starts properties as an empty list so callers can add to it without a null check.
     */
    public CacheConfigrationDto(){
        this.properties = new ArrayList<>();
    }
}
