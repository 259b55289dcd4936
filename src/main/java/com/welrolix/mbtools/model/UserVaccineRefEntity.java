/*
 * Plain bean linking a user to a vaccine: the row id, the user's WeChat id and a vaccine code. The
 * tests insert and delete rows of user_vaccine_ref by these columns.
 */
package com.welrolix.mbtools.model;

public class UserVaccineRefEntity {

    private Integer id;
    private String userWxId;
    private String vaccineCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserWxId() {
        return userWxId;
    }

    public void setUserWxId(String userWxId) {
        this.userWxId = userWxId;
    }

    public String getVaccineCode() {
        return vaccineCode;
    }

    public void setVaccineCode(String vaccineCode) {
        this.vaccineCode = vaccineCode;
    }
}
