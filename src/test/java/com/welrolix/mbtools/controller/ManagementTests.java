/*
 * Drives the management endpoints over HTTP against the running app and checks both the replies
 * and the vaccine_info table. Each test starts with an empty catalogue. The helpers post form or
 * JSON bodies and read each reply as a map. rows() reads the table back ordered by id, so tests
 * can compare it with what they posted. Login relies on an admin account seeded under the test
 * profile.
 */
package com.welrolix.mbtools.controller;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class ManagementTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Before
    public void emptyCatalogue() {
        // Only the catalogue is cleared; the management accounts stay, so the seeded admin login
        // keeps working.
        jdbcTemplate.update("delete from vaccine_info");
    }

    private Map<?, ?> post(String url, Object body) {
        return restTemplate.postForObject(url, body, Map.class);
    }

    private Map<?, ?> login(String username, String password) {
        // A MultiValueMap body makes RestTemplate send form fields rather than JSON.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("username", username);
        form.add("password", password);
        return post("/M/login/ajaxLogin", form);
    }

    private Map<?, ?> add(String name) {
        // The JSON body carries only the name; the tests expect the server to generate a
        // 32-character vaccine code.
        return post("/M/vaccine/add", Collections.singletonMap("vaccineName", name));
    }

    private List<Map<String, Object>> rows() {
        // The aliases turn column names into the bean's property names, so a row read here can be
        // posted back to edit unchanged.
        return jdbcTemplate.queryForList("select id, vaccine_code as vaccineCode, vaccine_name as vaccineName from vaccine_info order by id");
    }

    @Test
    public void pagesRender() {
        assertThat(restTemplate.getForObject("/M/login", String.class)).contains("/M/login/ajaxLogin", "name=\"password\"");
        assertThat(restTemplate.getForObject("/M/vaccine", String.class)).contains("/M/vaccine/list", "/M/vaccine/delete");
        assertThat(restTemplate.getForEntity("/M/test", String.class).getStatusCodeValue()).isEqualTo(200);
    }

    @Test
    public void loginMatchesTheSeededAccountOnly() {
        Map<?, ?> ok = login("admin", "admin123");
        // AjaxResult success is code 0, and a successful reply also carries the account under
        // sysUser.
        assertThat(ok.get("code")).isEqualTo(0);
        assertThat(((Map<?, ?>) ok.get("sysUser")).get("account")).isEqualTo("admin");
        Map<?, ?> wrong = login("admin", "wrong");
        assertThat(wrong.get("msg")).isEqualTo("用户或密码错误");
        assertThat(wrong.get("code")).isNotEqualTo(0);
        // A missing password must be refused as well, not only a wrong one.
        assertThat(login("admin", null).get("code")).isNotEqualTo(0);
    }

    @Test
    public void listGivesOnePageAndTheTotal() {
        add("A");
        add("B");
        add("C");
        Map<String, Object> page = new HashMap<>();
        // Three rows in pages of two: page 2 holds only the third row, C, while total still counts
        // all three.
        page.put("pageIndex", 2);
        page.put("pageSize", 2);
        Map<?, ?> result = post("/M/vaccine/list", page);
        assertThat(result.get("total")).isEqualTo(3);
        assertThat((List<?>) result.get("data")).hasSize(1);
        assertThat(((Map<?, ?>) ((List<?>) result.get("data")).get(0)).get("vaccineName")).isEqualTo("C");
    }

    @Test
    public void addRefusesAnExistingName() {
        assertThat(add("BCG").get("message")).isEqualTo("创建成功！");
        // The same name a second time is refused, and the row count confirms nothing was added.
        assertThat(add("BCG").get("message")).isEqualTo("已存在！");
        assertThat(rows()).hasSize(1);
        assertThat((String) rows().get(0).get("vaccineCode")).hasSize(32);
    }

    @Test
    public void editUpdatesTheWholeRowById() {
        add("Polio");
        Map<String, Object> row = rows().get(0);
        row.put("vaccineName", "IPV");
        assertThat(post("/M/vaccine/edit", row).get("message")).isEqualTo("修改成功！");
        // Comparing the whole row shows that id and code stayed the same and only the name
        // changed.
        assertThat(rows()).containsExactly(row);
    }

    @Test
    public void deleteRemovesTheRowById() {
        add("Polio");
        Map<?, ?> id = Collections.singletonMap("id", rows().get(0).get("id"));
        assertThat(post("/M/vaccine/delete", id).get("message")).isEqualTo("删除成功！");
        assertThat(rows()).isEmpty();
        // Deleting the same id again finds no row and reports failure.
        assertThat(post("/M/vaccine/delete", id).get("message")).isEqualTo("删除失败！");
    }
}
