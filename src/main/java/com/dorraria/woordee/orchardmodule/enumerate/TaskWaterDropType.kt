/*
 * Lists task kinds, each tied to the fixed string held in value.
 */
package com.dorraria.woordee.orchardmodule.enumerate

enum class TaskWaterDropType(val value: String) {

    SIGN("sign"), //签到任务
    REGULAR("regular"), //日常任务
    RESUME("resume"),//简历任务
    BINDWECHAT("bindWechat"),//个人微信
    ENTERPRISEWECHAT("enterpriseWechat"),//企业微信
    MPWECHAT("mpWechat"),//公共微信
    SHARE("share"),
    INVITE("invite"),
    /**
     * Its value is the uppercase "DNA", unlike the lowercase or camelCase values of the other
     * constants.
     */
    DNA("DNA"),
    CORPUS("corpus"),//语库任务
    WOODEEPETASK("woodeePeTask"),//授权校对任务
    WOODEEAUDITTASK("woodeeAuditTask"),//授权审核任务
    WOODEEMARKTASK("woodeeMarkTask"),//授权标绩任务
    ADDRESS("address"),
    DEFAULT("default")
}
