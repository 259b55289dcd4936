/*
 * Provides mini-program endpoints for browsing vaccines and keeping a per-user checklist of them.
 * Each handler reads the openid that LoginFilter stored in the session, so every read and change
 * is tied to the current wx user. list passes the openid alongside the posted filter, and
 * userChecklist reads the user's saved vaccine links. userAddCheck and userDeleteCheck write the
 * openid onto the posted link before inserting or deleting it.
 */
package com.welrolix.mbtools.controller.wx;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.UserVaccineRefEntity;
import com.welrolix.mbtools.model.VaccineInfoEntity;
import com.welrolix.mbtools.service.W.impl.UserInfoServiceImpl;
import com.welrolix.mbtools.service.W.impl.UserVaccineRefServiceImpl;
import com.welrolix.mbtools.service.W.impl.VaccineInfoServiceImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wx/vaccineinfo")
public class VaccineInfoWController {

    @Autowired
    private UserInfoServiceImpl userInfoService;

    @Autowired
    private VaccineInfoServiceImpl vaccineInfoService;

    @Autowired
    private UserVaccineRefServiceImpl userVaccineRefService;

    @PostMapping(value="/list", headers = "Accept=application/json")
    public HttpResponseEntity list(@RequestBody VaccineInfoEntity vaccineInfoEntity, HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // The openid travels beside the posted filter, and how it affects the listing is left to
        // the service.
        return vaccineInfoService.queryByCondition(vaccineInfoEntity, openid);
    }

    @PostMapping(value="/userChecklist", headers = "Accept=application/json")
    public HttpResponseEntity userChecklist(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // Takes no body, so the checklist returned is selected by the session openid alone.
        return userVaccineRefService.queryByWxId(openid);
    }

    @PostMapping(value="/userAddCheck", headers = "Accept=application/json")
    public HttpResponseEntity userAddCheck(@RequestBody UserVaccineRefEntity userVaccineRefEntity, HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // Overwriting the body's userWxId means a link can only be added under the caller's own
        // openid.
        userVaccineRefEntity.setUserWxId(openid);
        return userVaccineRefService.insertSelective(userVaccineRefEntity);
    }

    @PostMapping(value="/userDeleteCheck", headers = "Accept=application/json")
    public HttpResponseEntity userDeleteCheck(@RequestBody UserVaccineRefEntity userVaccineRefEntity, HttpServletRequest request) {
        HttpSession session = request.getSession();
        String openid = (String) session.getAttribute("openid");
        // The delete condition always carries the session openid, so a caller can only remove rows
        // that match their own wx id.
        userVaccineRefEntity.setUserWxId(openid);
        return userVaccineRefService.deleteByCondition(userVaccineRefEntity);
    }
}
