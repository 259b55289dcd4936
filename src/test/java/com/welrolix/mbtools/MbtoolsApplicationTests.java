/*
 * Boots the application in two ways under the test profile. The first test runs it as a Spring
 * Boot app on a random port and checks that the four tables exist. The second deploys the compiled
 * classes into an embedded Tomcat and checks the login page and a wx endpoint over HTTP. System
 * properties set for that deployment are cleared in finally so they do not carry over to other
 * tests.
 */
package com.welrolix.mbtools;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class MbtoolsApplicationTests {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    public void startsWithTheTablesCreated() {
        // contains rather than containsExactly, so extra tables do not fail the test.
        assertThat(jdbcTemplate.queryForList("show tables", String.class))
                .contains("management_user_info", "user_info", "user_vaccine_ref", "vaccine_info");
    }

    /** Deploys the compiled classes as a web application into Tomcat, as a servlet container does with the war. */
    @Test
    public void deploysIntoAServletContainer() throws Exception {
        Tomcat tomcat = new Tomcat();
        // Port 0 lets the system pick a free port; the real one is read back from the connector
        // before the requests.
        tomcat.setPort(0);
        tomcat.setBaseDir(folder.newFolder("tomcat").getPath());
        // An empty context path mounts the app at the root, so the request URLs carry no prefix.
        Context context = tomcat.addContext("", folder.newFolder("docBase").getPath());
        ContextConfig config = new ContextConfig();
        // Skips Tomcat's default web.xml, so the servlets that file would declare are not added.
        config.setDefaultWebXml(tomcat.noDefaultWebXmlPath());
        context.addLifecycleListener(config);
        ((StandardJarScanner) context.getJarScanner()).setScanClassPath(false);
        WebResourceRoot resources = new StandardRoot(context);
        // Maps target/classes onto /WEB-INF/classes so the container treats the compiled classes
        // as the web app's own; the main code must be compiled before this test runs.
        resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes", new File("target/classes").getAbsolutePath(), "/"));
        context.setResources(resources);
        // Makes the deployed context also start under the test profile.
        System.setProperty("spring.profiles.active", "test");
        // Leaves this JVM's logging to the test's own context when the deployed one closes.
        System.setProperty(LoggingSystem.SYSTEM_PROPERTY, LoggingSystem.NONE);
        try {
            tomcat.start();
            TestRestTemplate client = new TestRestTemplate();
            String root = "http://localhost:" + tomcat.getConnector().getLocalPort();
            assertThat(client.getForObject(root + "/M/login", String.class)).contains("ajaxLogin");
            // The container registers the wx login filter: without a code it answers "not logged in".
            assertThat(client.postForObject(root + "/wx/userinfo/queryUserInfo", null, String.class)).contains("\"code\":\"202\"");
        } finally {
            // Runs even when start or an assertion fails, so neither the profile nor the logging
            // override is left set for later tests.
            System.clearProperty("spring.profiles.active");
            System.clearProperty(LoggingSystem.SYSTEM_PROPERTY);
            tomcat.stop();
            tomcat.destroy();
        }
    }
}
