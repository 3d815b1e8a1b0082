/*
 * Request body for a filtered job list, as JzxqActivity builds it: channel, page, limit, and a
 * nested searchParams with a user id and a job id. Most fields have setters only, because Gson
 * serializes the fields directly.
 */
package app.day.xxjz.bean;

public class CollectBean {
    private int channelId;
    private int page;
    private int limit;
    private SearchParamsBean searchParams;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public SearchParamsBean getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
    }

    public static class SearchParamsBean {
        private int userId;
        private int id;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
