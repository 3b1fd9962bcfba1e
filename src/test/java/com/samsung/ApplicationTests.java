/*
 * Starts the full application context and checks that the node-id property is set and the
 * messageSource bean from Application is registered.
 */
package com.samsung;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest
class ApplicationTests {

    @Autowired
    private ApplicationContext context;

    @Test
    void contextStartsWithRealConfiguration() {
        assertThat(context.getEnvironment().getProperty("node-id")).isNotBlank();
        // Looked up by bean name, which is the name of the @Bean method, messageSource.
        assertThat(context.getBean("messageSource")).isNotNull();
    }
}
