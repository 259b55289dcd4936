/*
 * Serves the management login page and checks the account and password posted from it. ajaxLogin
 * builds a probe entity from the two form fields and asks the user service for a matching record.
 * On a match it puts the record's id into the session as "userId" and returns code 0 with the
 * user. On a miss it returns an error result.
 */
package com.welrolix.mbtools.controller.management;

import com.welrolix.mbtools.bean.AjaxResult;
import com.welrolix.mbtools.model.ManagementUserInfoEntity;
import com.welrolix.mbtools.service.M.impl.MUserInfoServiceImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/M/login")
public class LoginMController {


    @Autowired
    private MUserInfoServiceImpl userInfoService;

    @GetMapping("")
    public String login(HttpServletRequest request, HttpServletResponse response) {
        // This is a view name handed to the view resolver, not a response body.
        return "login";
    }

    @PostMapping("/ajaxLogin")
    @ResponseBody
    public AjaxResult ajaxLogin(String username, String password, HttpServletRequest request) {
        AjaxResult json = new AjaxResult();
        ManagementUserInfoEntity entity = new ManagementUserInfoEntity();
        entity.setAccount(username);
        entity.setPassword(password);
        // The probe carries both account and password, and a null result is treated as a failed
        // login.
        ManagementUserInfoEntity has = userInfoService.queryOne(entity);
        if (has != null) {
            HttpSession session = request.getSession();
            // Keeps the logged-in user's id in the session so later management requests in the
            // same session can identify the user.
            session.setAttribute("userId", has.getId());
            json.put("msg", "操作成功");
            json.put("code", 0);
            json.put("sysUser", has);
        } else {
            // Returns early with a fresh error result, so the json object built above goes unused
            // on this path.
            return AjaxResult.error("用户或密码错误");
        }
        return json;
    }

}
