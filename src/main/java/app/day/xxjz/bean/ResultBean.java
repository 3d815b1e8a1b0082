/*
 * Holds two int flags, isUpdate and isWap, and two address strings, updateUrl and wapUrl, each
 * with a plain getter and setter; the flags are 0 and the strings null until set.
 */
package app.day.xxjz.bean;

public class ResultBean {
    private int isUpdate;
    private int isWap;
    private String wapUrl;
    private String updateUrl;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIsWap() {
        return isWap;
    }

    public void setIsWap(int isWap) {
        this.isWap = isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
