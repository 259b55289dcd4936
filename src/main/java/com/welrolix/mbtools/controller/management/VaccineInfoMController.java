/*
 * Provides the management endpoints for vaccine records under /M/vaccine. A GET returns the
 * management/vaccine page, and four POST actions (list, add, delete, edit) exchange JSON. Each
 * action binds the request body to a VaccineInfoEntity and passes it unchanged to the vaccine
 * service, returning the service's result as the response body. list answers with grid data for
 * the page's table, and the other actions answer with a response entity.
 */
package com.welrolix.mbtools.controller.management;

import com.welrolix.mbtools.bean.GridDataResult;
import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.VaccineInfoEntity;
import com.welrolix.mbtools.service.M.impl.MVaccineInfoServiceImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/M/vaccine")
public class VaccineInfoMController {

    @Autowired
    private MVaccineInfoServiceImpl vaccineInfoService;



    @GetMapping("")
    public String page(HttpServletRequest request, HttpServletResponse response) {
        return "management/vaccine";
    }

    @PostMapping("/list")
    @ResponseBody
    public GridDataResult list(@RequestBody VaccineInfoEntity vaccineInfoEntity) {
        return vaccineInfoService.queryByCondition(vaccineInfoEntity);
    }

    @PostMapping("/add")
    @ResponseBody
    public HttpResponseEntity add(@RequestBody VaccineInfoEntity vaccineInfoEntity) {
        return vaccineInfoService.add(vaccineInfoEntity);
    }

    @PostMapping("/delete")
    @ResponseBody
    public HttpResponseEntity delete(@RequestBody VaccineInfoEntity vaccineInfoEntity) {
        // The action receives a full entity rather than an id, so the service decides which fields
        // select the row to remove.
        return vaccineInfoService.delete(vaccineInfoEntity);
    }

    @PostMapping("/edit")
    @ResponseBody
    public HttpResponseEntity edit(@RequestBody VaccineInfoEntity vaccineInfoEntity) {
        return vaccineInfoService.edit(vaccineInfoEntity);
    }

}
