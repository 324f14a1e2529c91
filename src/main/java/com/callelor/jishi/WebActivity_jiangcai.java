package com.callelor.jishi;

/**
 * A tip's page: shows its "url" as WebActivity does.
 */
public class WebActivity_jiangcai extends WebActivity {
}
