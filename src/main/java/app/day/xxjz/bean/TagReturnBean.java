/*
 * Shaped as a code, a message and a data list whose entries each hold one int isOpen, with getters
 * and setters throughout; the message and list stay null and the code 0 until set.
 */
package app.day.xxjz.bean;

import java.util.List;

public class TagReturnBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int isOpen;

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }
}
