/*
 * Clears a configured list of caches on a cron schedule, only while the local profile is active;
 * the cache names and the cron expression both come from properties.
 */
package com.samsung.cache;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.CacheManager;
import org.springframework.context.annotation.Profile;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Profile("local")
@Component
public class CacheEvict {

  @Value("${cache.evict.names}")
  private List<String> cacheNames;

  private final CacheManager cacheManager;

  public CacheEvict(CacheManager cacheManager) {
    this.cacheManager = cacheManager;
  }

  @Scheduled(cron = "${cache.evict.cron}")
  public void cacheEvict() {
    for (String cacheName : cacheNames) {
      // If a configured name has no cache, requireNonNull throws, so the names after it are not
      // cleared in that run.
      Objects.requireNonNull(cacheManager.getCache(cacheName)).clear();
    }
  }
}
