/*
 * A data list whose entries each hold a job id with a contact type and contact content, all read
 * and written through plain getters and setters; data stays null until set, so getData can return
 * null.
 */
package app.day.xxjz.bean;

import java.util.List;

public class BaomingReturnBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int jobId;
        private String contactType;
        private String contactContent;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactContent() {
            return contactContent;
        }

        public void setContactContent(String contactContent) {
            this.contactContent = contactContent;
        }
    }
}
