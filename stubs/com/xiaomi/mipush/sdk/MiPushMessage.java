package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Stand-in for the message of the Xiaomi push SDK (not served): the push content that a
 * notification hands to an activity as the serializable extra "key_message".
 */
public class MiPushMessage implements Serializable {

    /**
     * The only field kept here; the SDK's MiPushMessage also carries a title, a description and
     * extras.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
