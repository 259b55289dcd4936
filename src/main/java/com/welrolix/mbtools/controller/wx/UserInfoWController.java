package com.welrolix.mbtools.controller.wx;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.UserInfoEntity;
import com.welrolix.mbtools.service.W.impl.UserInfoServiceImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wx/userinfo")
public class UserInfoWController {


    @Autowired
    private UserInfoServiceImpl userInfoService;

    @PostMapping(value="/addUser", headers = "Accept=application/json")
    public HttpResponseEntity insertSelective(@RequestBody UserInfoEntity userInfoEntity, HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // Any userWxId in the posted body is overwritten with the session openid, so a record can
        // only be inserted under the caller's own id.
        userInfoEntity.setUserWxId(openid);
        return userInfoService.insertSelective(userInfoEntity);
    }

    @PostMapping(value="/queryUserInfo", headers = "Accept=application/json")
    public HttpResponseEntity queryUserInfo(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // The lookup uses only the session openid, and the request body is ignored.
        return userInfoService.queryByWxId(openid);
    }
}
