/*
 * Holds one drawable resource id, which ImageAdapter shows as a banner page.
 */
package app.day.xxjz.bean;

public class DateBean {
    private int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
