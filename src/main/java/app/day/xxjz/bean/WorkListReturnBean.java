/*
 * Request body for an unfiltered job list, as TypeActivity.initDate fills it: channel, page and
 * limit, with no search params.
 */
package app.day.xxjz.bean;

public class WorkListReturnBean {
    private int channelId;
    private int page;
    private int limit;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
