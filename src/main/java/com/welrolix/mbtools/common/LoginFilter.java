package com.welrolix.mbtools.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.bean.ResponseCode;
import com.welrolix.mbtools.constant.WxConstant;
import com.welrolix.mbtools.utils.HttpUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

@WebFilter(filterName = "wxLoginFilter", urlPatterns = "/wx/*")
public class LoginFilter implements Filter {

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        // getSession() makes a session when there is none, so the openid below always has a place
        // to be stored.
        HttpSession session = request.getSession();
        String jscode = request.getParameter("code");
        // Exchange the mini-program login code for the user's openid
        String result = HttpUtils.sendGet(System.getProperty("wx.jscode2session.url", "https://api.weixin.qq.com/sns/jscode2session"), "appid=" + WxConstant.APP_ID + "&secret=" + WxConstant.APP_SECRET + "&js_code="+jscode+ "&grant_type=authorization_code");
        // Stays null when the reply is empty, and that case falls through to the error reply.
        JSONObject jsonObject = null;
        if(StringUtils.isNotEmpty(result)){
            jsonObject = JSON.parseObject(result);
            // getString gives null for a missing key, and isNotEmpty is false for both null and
            // "", so an error reply without an openid lands in the failure branch.
            if(StringUtils.isNotEmpty(jsonObject.getString("openid"))){
                session.setAttribute("openid", jsonObject.get("openid"));
                filterChain.doFilter(request, response);
                // Returning here keeps the error body below from being written after the
                // controller has already answered.
                return;
            }
        }
        // Reached on an empty reply or a missing openid, and the chain is not called.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(HttpResponseEntity.createByErrorCodeMessage(ResponseCode.NEED_LOGIN.getCode(), ResponseCode.NEED_LOGIN.getDesc())));
    }

    public void destroy() {

    }

}
