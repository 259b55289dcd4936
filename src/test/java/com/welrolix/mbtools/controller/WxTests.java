/*
 * Tests the mini-program endpoints and two of their services. A local HTTP server from
 * Jscode2SessionStub answers the program's jscode2session lookups. It hashes each login code into
 * a fixed openid, so the same code is the same user across requests, and c1 and c2 are two
 * different users. The server starts once per class, and its URL is passed through the
 * wx.jscode2session.url system property. Each test empties the user, link and vaccine tables,
 * seeds vaccines over JDBC, and posts JSON with the code in the query string.
 */
package com.welrolix.mbtools.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;

import com.sun.net.httpserver.HttpServer;
import com.welrolix.mbtools.model.VaccineInfoEntity;
import com.welrolix.mbtools.service.W.UserVaccineRefService;
import com.welrolix.mbtools.service.W.VaccineInfoService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

import wx.Jscode2SessionStub;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class WxTests {

    private static HttpServer jscode2session;

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private VaccineInfoService vaccineInfoService;

    @Autowired
    private UserVaccineRefService userVaccineRefService;

    @BeforeClass
    public static void startJscode2Session() throws Exception {
        jscode2session = Jscode2SessionStub.start(0);
        // start(0) binds a free port, so the real port is read back from the server's address.
        System.setProperty("wx.jscode2session.url", "http://localhost:" + jscode2session.getAddress().getPort() + "/sns/jscode2session");
    }

    @AfterClass
    public static void stopJscode2Session() {
        // Cleared before stopping, so later test classes do not see the address of a server that
        // is gone.
        System.clearProperty("wx.jscode2session.url");
        jscode2session.stop(0);
    }

    @Before
    public void emptyTables() {
        // All three tables are cleared, since users, links or vaccines left by one test would
        // change another test's lists and counts.
        jdbcTemplate.update("delete from user_info");
        jdbcTemplate.update("delete from user_vaccine_ref");
        jdbcTemplate.update("delete from vaccine_info");
    }

    /** Posts as the mini-program does: its login code in the query, JSON in and out. */
    private Map<?, ?> post(String path, String code, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A null code leaves the query out entirely, while an empty code still sends code= with no
        // value; the login test covers both cases.
        String url = code == null ? path : path + "?code=" + code;
        // Requests with no body still send an empty JSON object.
        return restTemplate.postForObject(url, new HttpEntity<>(body == null ? "{}" : body, headers), Map.class);
    }

    private String vaccine(String name) {
        // The code is the name plus -code, so tests know it without reading it back.
        String code = name + "-code";
        jdbcTemplate.update("insert into vaccine_info (vaccine_code, vaccine_name) values (?, ?)", code, name);
        return code;
    }

    private Map<String, Object> user(String nickName) {
        Map<String, Object> user = new HashMap<>();
        user.put("nickName", nickName);
        user.put("avatarUrl", "http://localhost/" + nickName + ".png");
        return user;
    }

    @Test
    public void addUserInsertsThenUpdatesTheSameRow() {
        Map<?, ?> inserted = post("/wx/userinfo/addUser", "c1", user("Tom"));
        assertThat(inserted.get("message")).isEqualTo("创建成功！");
        // The addUser reply carries the caller's openid as its data; the test then uses it to find
        // the row.
        String openid = (String) inserted.get("data");
        assertThat(openid).isNotEmpty();
        Integer id = jdbcTemplate.queryForObject("select id from user_info where user_wx_id = ?", Integer.class, openid);

        // The same code gives the same openid, so the existing row is updated and keeps its id.
        Map<?, ?> updated = post("/wx/userinfo/addUser", "c1", user("Jerry"));
        assertThat(updated.get("message")).isEqualTo("修改成功！");
        assertThat(updated.get("data")).isEqualTo(openid);
        assertThat(jdbcTemplate.queryForList("select id, nick_name from user_info"))
                .containsExactly(map("id", id, "nick_name", "Jerry"));
    }

    @Test
    public void queryUserInfoGivesTheUserOfThisOpenid() {
        post("/wx/userinfo/addUser", "c1", user("Tom"));
        assertThat(((Map<?, ?>) post("/wx/userinfo/queryUserInfo", "c1", null).get("data")).get("nickName")).isEqualTo("Tom");
        // c2 maps to another openid that has no user, which gives success code 200 with null data,
        // not an error.
        Map<?, ?> other = post("/wx/userinfo/queryUserInfo", "c2", null);
        assertThat(other.get("code")).isEqualTo("200");
        assertThat(other.get("data")).isNull();
    }

    @Test
    public void listMarksOnlyTheLinkedVaccinesChecked() {
        String bcg = vaccine("BCG");
        vaccine("Polio");
        assertThat(post("/wx/vaccineinfo/userAddCheck", "c1", map("vaccineCode", bcg)).get("message")).isEqualTo("创建成功！");
        List<?> list = (List<?>) post("/wx/vaccineinfo/list", "c1", null).get("data");
        // The linked BCG has checked 1, while the unlinked Polio has null rather than 0.
        assertThat(list).extracting("vaccineName", "checked").containsExactly(
                tuple("BCG", 1), tuple("Polio", null));
    }

    @Test
    public void userChecklistGivesTheLinkedCodes() {
        String bcg = vaccine("BCG");
        String polio = vaccine("Polio");
        post("/wx/vaccineinfo/userAddCheck", "c1", map("vaccineCode", bcg));
        post("/wx/vaccineinfo/userAddCheck", "c1", map("vaccineCode", polio));
        // c2's link to Polio must not appear in c1's list, which holds exactly the two codes c1
        // linked.
        post("/wx/vaccineinfo/userAddCheck", "c2", map("vaccineCode", polio));
        assertThat(post("/wx/vaccineinfo/userChecklist", "c1", null).get("data")).isEqualTo(Arrays.asList(bcg, polio));
    }

    @Test
    public void userDeleteCheckRemovesExactlyOneLink() {
        String bcg = vaccine("BCG");
        post("/wx/vaccineinfo/userAddCheck", "c1", map("vaccineCode", bcg));
        // c2 has no link to BCG, so its delete fails and c1's link stays.
        assertThat(post("/wx/vaccineinfo/userDeleteCheck", "c2", map("vaccineCode", bcg)).get("message")).isEqualTo("删除失败！");
        assertThat(post("/wx/vaccineinfo/userDeleteCheck", "c1", map("vaccineCode", bcg)).get("message")).isEqualTo("删除成功！");
        assertThat((List<?>) post("/wx/vaccineinfo/userChecklist", "c1", null).get("data")).isEmpty();
        // A repeated delete with no link left answers code "0".
        assertThat(post("/wx/vaccineinfo/userDeleteCheck", "c1", map("vaccineCode", bcg)).get("code")).isEqualTo("0");
    }

    @Test
    public void aRequestWithoutCodeIsNotPassedOnButAnsweredNeedLogin() {
        // A missing code and an empty code are both answered with NEED_LOGIN's 202 and its
        // message. The count check shows no user was written.
        assertThat(post("/wx/userinfo/addUser", null, user("Tom")).get("code")).isEqualTo("202");
        assertThat(post("/wx/userinfo/addUser", "", user("Tom")).get("message")).isEqualTo("未登录");
        assertThat(jdbcTemplate.queryForObject("select count(*) from user_info", Integer.class)).isZero();
    }

    @Test
    public void vaccineInsertSelectiveUpdatesAMatchKeepingItsCodeElseInserts() {
        String bcg = vaccine("BCG");
        VaccineInfoEntity same = new VaccineInfoEntity();
        same.setVaccineName("BCG");
        // A name already in the catalogue is updated rather than duplicated: the code set by
        // vaccine() stays and gmt_modify gets filled.
        assertThat(vaccineInfoService.insertSelective(same).getMessage()).isEqualTo("修改成功！");
        Map<String, Object> row = jdbcTemplate.queryForMap("select vaccine_code, gmt_modify from vaccine_info");
        assertThat(row.get("vaccine_code")).isEqualTo(bcg);
        assertThat(row.get("gmt_modify")).isNotNull();

        VaccineInfoEntity other = new VaccineInfoEntity();
        other.setVaccineName("Polio");
        assertThat(vaccineInfoService.insertSelective(other).getMessage()).isEqualTo("创建成功！");
        // An unknown name is inserted with a newly generated 32-character code.
        assertThat(jdbcTemplate.queryForObject("select vaccine_code from vaccine_info where vaccine_name = 'Polio'", String.class)).hasSize(32);
    }

    @Test
    public void deleteByPrimaryKeyRemovesTheLink() {
        // These values match no user or vaccine, since the delete goes by the row id alone.
        jdbcTemplate.update("insert into user_vaccine_ref (user_wx_id, vaccine_code) values ('o1', 'v1')");
        Integer id = jdbcTemplate.queryForObject("select id from user_vaccine_ref", Integer.class);
        assertThat(userVaccineRefService.deleteByPrimaryKey(id).getMessage()).isEqualTo("删除成功！");
        assertThat(jdbcTemplate.queryForObject("select count(*) from user_vaccine_ref", Integer.class)).isZero();
        // Deleting an id that no longer exists answers code "0".
        assertThat(userVaccineRefService.deleteByPrimaryKey(id).getCode()).isEqualTo("0");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads keys and values in pairs; an odd argument count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
