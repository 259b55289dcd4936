package com.welrolix.mbtools;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.boot.web.support.SpringBootServletInitializer;

@SpringBootApplication
@ServletComponentScan
public class MbtoolsApplication extends SpringBootServletInitializer {
    public static void main(String[] args) {
        SpringApplication.run(MbtoolsApplication.class, args);
    }

    /**
     * A container that deploys the app as a WAR calls this instead of main, so it must name the
     * same source class.
     */
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        return application.sources(MbtoolsApplication.class);
    }
}
