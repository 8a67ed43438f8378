/*
 * Stand-in for the vivo ad SDK, which no registry serves: not the real SDK. It shows no ad.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    final String url;
    final String buttonText;

    public BackUrlInfo(String url, String buttonText) {
        this.url = url;
        this.buttonText = buttonText;
    }
}
