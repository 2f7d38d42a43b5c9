package com.weldanex.api;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Joins the library as a consuming service does: scans com.weldanex.api and enables its clients.
 */
@SpringBootApplication(scanBasePackages = "com.weldanex.api")
@EnableFeignClients(basePackages = "com.weldanex.api.client")
public class ClientTestApplication {
}
