/*
 * Implementers supply a log tag; updateAdTag does nothing unless overridden.
 */
package com.pridelor.libbase.appbase.ad;

/**
 * A page that shows an ad tag. No ad service is in this build, so there is no tag to refresh.
 */
public interface ShowAdTagInterface {
    String getLogTag();

    default void updateAdTag() {
    }
}
