/*
 * Keys for the framework's string settings held by ConfigManager.
 */
package com.bradaza.gcframework.config;

/**
 * 配置项
 */
public enum ConfigKeys {
    PROGRESS_MESSAGE
}
