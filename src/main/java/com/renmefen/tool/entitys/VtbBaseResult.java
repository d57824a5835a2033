package com.renmefen.tool.entitys;

/**
 * Result envelope of the data server, parsed by Gson. code 10000 means success; data then holds
 * the payload (a URL for getOssUrlByDataId).
 */
public class VtbBaseResult {

    private int code;

    private String msg;

    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
