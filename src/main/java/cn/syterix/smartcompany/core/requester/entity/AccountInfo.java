/*
 * Mutable holder that is filled through setters; loginDate is an int, unlike the string dates in
 * the JSON entities.
 */
package cn.syterix.smartcompany.core.requester.entity;

/**
 * 记住的登录账号(t_account_info 表的一行)
 */
public class AccountInfo {

    private String username;
    private String password;
    private int loginDate;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginDate(int loginDate) {
        this.loginDate = loginDate;
    }
}
