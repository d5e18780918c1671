package com.daltavia.sdk;

/**
 * result is a FosResult code; privilege is reported as Login reports it.
 */
public class LoginResult {
    public int result;
    public int privilege;
}
