package com.callelor.jishi;

/**
 * A match page: shows its "url" as WebActivity does.
 */
public class WebActivityZuQiu extends WebActivity {
}
