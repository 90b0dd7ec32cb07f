/*
 * Stand-in for the unserved library com.ihsanbal.logging (LoggingInterceptor): how much of each
 * request and response is logged.
 */
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
