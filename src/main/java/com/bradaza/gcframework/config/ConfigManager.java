/*
 * Eagerly created singleton holding one string per ConfigKeys entry, with defaults put in the
 * constructor and no setter. getValue returns null for any key that was never put.
 */
package com.bradaza.gcframework.config;

import java.util.EnumMap;

/**
 * 框架配置
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    private final EnumMap<ConfigKeys, String> values = new EnumMap<>(ConfigKeys.class);

    private ConfigManager() {
        values.put(ConfigKeys.PROGRESS_MESSAGE, "正在加载...");
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getValue(ConfigKeys key) {
        return values.get(key);
    }
}
