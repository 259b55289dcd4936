/*
 * Plain bean for one vaccine catalogue entry that also carries fields only requests use. Besides
 * id, code, name and modification time, it has checked, which the wx list fills per user (tests
 * see 1 for a linked vaccine and null otherwise). pageIndex and pageSize pick a page of the
 * management list.
 */
package com.welrolix.mbtools.model;

import java.util.Date;

public class VaccineInfoEntity {

    private Integer id;
    private String vaccineCode;
    private String vaccineName;
    private Date gmtModify;
    private Integer checked;
    /**
     * Counts from 1: with three rows and pages of two, page 2 returns only the third row.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVaccineCode() {
        return vaccineCode;
    }

    public void setVaccineCode(String vaccineCode) {
        this.vaccineCode = vaccineCode;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public Date getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(Date gmtModify) {
        this.gmtModify = gmtModify;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
