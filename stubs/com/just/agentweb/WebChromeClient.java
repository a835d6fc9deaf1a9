package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the chrome client a page
 * of the app extends; what it does not override is Android's.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
