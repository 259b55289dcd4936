/*
 * Maps GET /M/test to the management/test view template and adds no model data, so the page
 * renders from the template alone.
 */
package com.welrolix.mbtools.controller.management;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/M/test")
public class TestController {

    @GetMapping("")
    public String page(HttpServletRequest request, HttpServletResponse response) {
        return "management/test";
    }
}
