/*
 * Boots the Spring application with caching and scheduling switched on, and registers the message
 * source that reads UTF-8 message bundles from the classpath.
 */
package com.samsung;

import java.nio.charset.StandardCharsets;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableCaching
@EnableScheduling
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    /**
     * Message Bundle. MessageBundleServiceImpl은 basename에서 "classpath:/"를 떼어 ResourceBundle로 같은 파일을 읽는다.
     */
    @Bean
    public ReloadableResourceBundleMessageSource messageSource() {
        ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
        // Locale variants are looked up as this basename plus a locale suffix, e.g.
        // messages/message_en_US.properties for en-US.
        messageSource.setBasename("classpath:/messages/message");
        // UTF-8 lets the bundles hold Korean text directly, without escapes.
        messageSource.setDefaultEncoding(StandardCharsets.UTF_8.name());
        return messageSource;
    }
}
