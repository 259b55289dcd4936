/*
 * Status codes used in HttpResponseEntity replies, each a string code paired with a Chinese
 * description. SUCCESS supplies both the code and the default message of the success factories.
 */
package com.welrolix.mbtools.bean;

public enum ResponseCode {
    SUCCESS("200", "操作成功"),
    ERROR("201", "无数据"),
    NEED_LOGIN("202", "未登录"),
    ILLEGAL_ARGUMENT("203", "参数异常"),
    NO_DATA("204", "无数据"),
    TEAM_EXISTENCE("205", "当前用户已经接受其它团队的邀请"),
    INVITATION_INVALID("206", "组队邀请已经失效"),
    DOC_COMMENT("207", "文档已经点评，不允许删除");

    private final String code;
    private final String desc;

    ResponseCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }
}
