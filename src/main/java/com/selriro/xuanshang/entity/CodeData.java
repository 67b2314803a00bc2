/*
 * Wraps a single CodeVO in the field sms_result with plain accessors.
 */
package com.selriro.xuanshang.entity;

public class CodeData {

    CodeVO sms_result;

    public CodeVO getSms_result() {
        return sms_result;
    }

    public void setSms_result(CodeVO sms_result) {
        this.sms_result = sms_result;
    }


}
