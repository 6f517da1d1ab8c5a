/*
 * A plain holder for one payment method's id, name, number and platform, all strings. They are
 * exposed both as public fields and through matching getters and setters, so either path reads and
 * writes the same value.
 */
package com.example.xykjsdk.domain.base;

public class Paytype{

    public String method_id;
    public String methodname;
    public String methodnumber;
    public String methodplatform;

    public String getMethod_id() {
        return method_id;
    }

    public void setMethod_id(String method_id) {
        this.method_id = method_id;
    }

    public String getMethodname() {
        return methodname;
    }

    public void setMethodname(String methodname) {
        this.methodname = methodname;
    }

    public String getMethodnumber() {
        return methodnumber;
    }

    public void setMethodnumber(String methodnumber) {
        this.methodnumber = methodnumber;
    }

    public String getMethodplatform() {
        return methodplatform;
    }

    public void setMethodplatform(String methodplatform) {
        this.methodplatform = methodplatform;
    }
}
