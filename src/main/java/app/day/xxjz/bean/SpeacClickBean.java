/*
 * Holds a channel id, an id and a job id, which can be set but, with no getters, not read back.
 */
package app.day.xxjz.bean;

public class SpeacClickBean {
    private int channelId;
    private int id;
    private int jobId;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
