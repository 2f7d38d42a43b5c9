/*
 * Requests that a list of items be imported into one user's personal library.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 转存到个人文库：自动导入请求
 */
public class PersonalDocAutoImportRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String userId;

    /** 导入记录 */
    private List<PersonalDocAutoImportItemDTO> items;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * The getter returns the stored list itself, and an empty or null list is kept as given.
     */
    public List<PersonalDocAutoImportItemDTO> getItems() { return items; }
    public void setItems(List<PersonalDocAutoImportItemDTO> items) { this.items = items; }
}
