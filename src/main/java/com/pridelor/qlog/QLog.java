package com.pridelor.qlog;

/**
 * The logger under the name the player module calls.
 */
public class QLog extends Logger {
}
