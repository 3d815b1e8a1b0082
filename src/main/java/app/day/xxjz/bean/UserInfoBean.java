/*
 * Pairs a user id with a username, both behind plain getters and setters; the id is 0 until set.
 */
package app.day.xxjz.bean;

public class UserInfoBean {
    private int userId;
    private String username;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
