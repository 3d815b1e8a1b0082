/*
 * The job list that TypeActivity.getWorkList parses with fastjson: a data list of jobs, each with
 * an id, title, pay fields, address, company and a postion index.
 */
package app.day.xxjz.bean;

import java.util.List;

public class workListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Passed on as the "id" extra when a list row is tapped, and then sent by JzxqActivity as
         * searchParams.id.
         */
        private int id;
        private String title;
        /**
         * JzxqActivity shows salary directly followed by payUnit as one string, so a null in
         * either prints as "null".
         */
        private String salary;
        private String payUnit;
        private String payType;
        private String address;
        private String company;
        /**
         * TypeActivity.initDate sets this to the job's index in the reply, for example 0 for the
         * first job, and overwrites any value the parse put there.
         */
        private int postion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getPayUnit() {
            return payUnit;
        }

        public void setPayUnit(String payUnit) {
            this.payUnit = payUnit;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }
}
