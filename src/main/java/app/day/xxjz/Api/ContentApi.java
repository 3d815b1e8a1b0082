/*
 * Shared constants; the endpoint prefix ends in a query mark, so callers append request parameters
 * directly.
 */
package app.day.xxjz.Api;

public class ContentApi {
    /**
     * 接口地址
     */
    public static final String Url ="http://app.backend.example/app.ashx?";
    public static final String SP = "XXJZ";
}
