/*
 * Endpoint page names that HttpInterface appends to its base URLs; unlike the others, Paytype
 * carries no .aspx suffix.
 */
package com.example.xykjsdk.http;

/**
 * 此处存放对接口的操作选项
 *
 *
 */
public class HttpOption {

    public static final String Login="login.aspx";
    
    public static final String Reg="reg.aspx";
    
    public static final String Pay="pay.aspx";
    
    public static final String Game="game.aspx";
    
    public static final String GameName="h5.aspx";
    
    public static final String Paytype="Paytype";
    
    public static final String PayWxOrder="unifiedorder.aspx";

}
