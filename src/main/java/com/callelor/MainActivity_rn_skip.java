package com.callelor;

/**
 * Hands the package address ("url") the cloud switch names to the system, then closes.
 */
public class MainActivity_rn_skip extends MainActivity_web_skip2 {
}
