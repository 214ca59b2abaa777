/*
 * Holds the server base addresses that the API paths build on.
 */
package com.dordelio.post.api;

public class BaseClient {
    /**
     * 正式服务器
     */
    public static String accessURLHead = "https://api.sample-shop.example/";
    /**
     * 测试服务器
     */
    public static String TestaccessURLHead = "http://api-test.sample-shop.example/";
    /**
     * Computed once when the class loads, so later changes to accessURLHead do not reach it.
     */
    public static String accessURL = accessURLHead + "api/v1/";
    public static String LogisticsURL ="http://www.kuaidi100.com/query?&type=" ;
}
