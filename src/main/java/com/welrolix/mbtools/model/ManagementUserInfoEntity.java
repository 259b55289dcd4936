/*
 * Plain bean for a management account: numeric id, account name and password. Each field is read
 * and written through a getter and setter pair with no checks.
 */
package com.welrolix.mbtools.model;

public class ManagementUserInfoEntity {

    private Integer id;
    private String account;
    private String password;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
