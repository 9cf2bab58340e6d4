/*
 * Wraps the dream book list as sent. The list is null when the reply omits it.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of dreamBook/findDreamBook.
 */
public class DreamContainerEntity {

    private List<DreamlandEntity> list;

    public List<DreamlandEntity> getList() {
        return list;
    }

    public void setList(List<DreamlandEntity> list) {
        this.list = list;
    }
}
