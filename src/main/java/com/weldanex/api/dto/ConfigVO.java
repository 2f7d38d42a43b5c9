/*
 * Holds one configuration entry, addressed by a domain plus a key, with its value as a String. Any
 * numeric or boolean setting has to be parsed by whoever reads it.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 配置中心配置项
 */
public class ConfigVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置域 */
    private String configDomain;

    /** 配置Key */
    private String configKey;

    /** 配置值 */
    private String configValue;

    /**
     * Lookups need both the domain and the key, since only the pair identifies an entry.
     */
    public String getConfigDomain() { return configDomain; }
    public void setConfigDomain(String configDomain) { this.configDomain = configDomain; }
    public String getConfigKey() { return configKey; }
    public void setConfigKey(String configKey) { this.configKey = configKey; }
    public String getConfigValue() { return configValue; }
    public void setConfigValue(String configValue) { this.configValue = configValue; }
}
