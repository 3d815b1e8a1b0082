/*
 * Carries a channel id that can be set but has no getter.
 */
package app.day.xxjz.bean;

public class OpenTagBean {
    private int channelId;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
