/*
 * Exposes HTTP GET endpoints that clear either every cache or one named cache in the injected
 * CacheManager. At startup it also clears every cache, by calling the same clear-all method once
 * Spring has set up the bean.
 */
package com.samsung.cache.controller;

import io.swagger.v3.oas.annotations.Operation;

import java.util.Collection;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.cache.CacheManager;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CacheManagerController implements InitializingBean {
  private static final Logger log = LogManager.getLogger(CacheManagerController.class);
  private final CacheManager cacheManager;

  public CacheManagerController(CacheManager cacheManager) {
    this.cacheManager = cacheManager;
  }

  @Operation(summary = "모든 캐시를 초기화 함")
  @GetMapping("/caches/clear-all")
  public void clearCacheAll() {
    Collection<String> cacheNames = cacheManager.getCacheNames();
    for (String name : cacheNames) {
      // The start and end debug lines show which cache was being cleared if clear throws.
      log.debug("Cache Name {} remove start", name);
      Objects.requireNonNull(cacheManager.getCache(name)).clear();
      log.debug("Cache Name {} remove end", name);
    }
  }

  @Operation(summary = "캐시를 초기화 함")
  @GetMapping("/caches/clear/{cacheName}")
  public void clearCache(@PathVariable("cacheName") String cacheName) {
    // An unknown name makes requireNonNull throw a NullPointerException rather than doing nothing.
    Objects.requireNonNull(cacheManager.getCache(cacheName)).clear();
  }

  /**
   * Spring calls this after injecting the CacheManager, so each cache the manager knows of is
   * emptied once when the context loads.
   */
  @Override
  public void afterPropertiesSet() throws Exception {
    this.clearCacheAll();
  }
}
